package com.game.box.api;

import com.data.proto.Report;
import com.data.proto.ReportRequest;

import app.channel.ApiUrls;
import app.client.main.base.BasePresenter;
import app.model.net.NetworkCallback;
import app.model.net.RequestDispatcher;

/**
 * The requests of the user's discount reports: a ReportRequest framed under code 1532 and sent to
 * the report url, answered by a ReportResponse. Returns whether the request was sent.
 */
public final class ReportApi {
    public static final int REQUEST_CODE = 1532;
    public static final int ACTION_LIST = 1;
    public static final int ACTION_SEND = 2;

    private ReportApi() {
    }

    public static boolean getReports(int start, int count, NetworkCallback callback) {
        return send(ReportRequest.newBuilder().setAction(ACTION_LIST).setStart(start).setCount(count).build(), callback);
    }

    public static boolean sendReport(Report report, NetworkCallback callback) {
        return send(ReportRequest.newBuilder().setAction(ACTION_SEND).setReport(report).build(), callback);
    }

    private static boolean send(ReportRequest request, NetworkCallback callback) {
        return RequestDispatcher.getInstance().send(ApiUrls.reportMsgUrl,
                BasePresenter.buildRequest(REQUEST_CODE, request.toByteArray()).toByteArray(), callback);
    }
}
