package com.veltevio.chat_lib.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veltevio.chat_lib.manager.SessionManager;

/**
 * The popup of the activity a sent message took part in (the id the server gave the message);
 * a tap opens the activity's page in the app.
 */
public class ActivePopUp extends CenterPopupView {
    private final int activeId;

    public ActivePopUp(Context context, int activeId) {
        super(context);
        this.activeId = activeId;
    }

    @Override
    protected void addInnerContent() {
        TextView view = new TextView(getContext());
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.BLACK);
        view.setPadding(40, 40, 40, 40);
        view.setText("活动 " + activeId);
        view.setOnClickListener(v -> {
            dismiss();
            SessionManager.getInstance().getRouter().open("activity://" + activeId);
        });
        getPopupContainer().addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
