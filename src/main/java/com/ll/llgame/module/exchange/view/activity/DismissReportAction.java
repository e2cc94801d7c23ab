/*
 * Stateless no-argument callback that reports analytics event 2978 when invoked and returns Unit;
 * PayAccountActivity uses the shared INSTANCE as the discount confirm dialog's cancel action.
 */
package com.ll.llgame.module.exchange.view.activity;

import app.analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissReportAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DismissReportAction INSTANCE = new DismissReportAction();

    public DismissReportAction() {
        super(0);
    }

    public final void reportEvent() {
        Analytics.getInstance().newEvent().report(2978);
    }

    @Override
    public Unit invoke() {
        reportEvent();
        return Unit.INSTANCE;
    }
}
