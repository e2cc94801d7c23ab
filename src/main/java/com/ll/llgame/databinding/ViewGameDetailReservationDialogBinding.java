package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;

/** Binding for view_game_detail_reservation_dialog (written from its callers). */
public final class ViewGameDetailReservationDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView wechatNoticeText;
    @NonNull
    public final TextView wechatBindHint;
    @NonNull
    public final TextView wechatBindButton;
    @NonNull
    public final TextView wechatNickName;
    @NonNull
    public final ImageView autoDownloadSwitch;
    @NonNull
    public final LinearLayout calendarLayout;
    @NonNull
    public final ImageView calendarSwitch;
    @NonNull
    public final TextView jumpButton;
    @NonNull
    public final TextView confirmButton;

    private ViewGameDetailReservationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView wechatNoticeText, @NonNull TextView wechatBindHint, @NonNull TextView wechatBindButton, @NonNull TextView wechatNickName, @NonNull ImageView autoDownloadSwitch, @NonNull LinearLayout calendarLayout, @NonNull ImageView calendarSwitch, @NonNull TextView jumpButton, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.wechatNoticeText = wechatNoticeText;
        this.wechatBindHint = wechatBindHint;
        this.wechatBindButton = wechatBindButton;
        this.wechatNickName = wechatNickName;
        this.autoDownloadSwitch = autoDownloadSwitch;
        this.calendarLayout = calendarLayout;
        this.calendarSwitch = calendarSwitch;
        this.jumpButton = jumpButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGameDetailReservationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameDetailReservationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_detail_reservation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameDetailReservationDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missingId;
            id = R.id.wechat_notice_text;
            TextView wechatNoticeText = rootView.findViewById(id);
            if (wechatNoticeText == null) break missingId;
            id = R.id.wechat_bind_hint;
            TextView wechatBindHint = rootView.findViewById(id);
            if (wechatBindHint == null) break missingId;
            id = R.id.wechat_bind_button;
            TextView wechatBindButton = rootView.findViewById(id);
            if (wechatBindButton == null) break missingId;
            id = R.id.wechat_nick_name;
            TextView wechatNickName = rootView.findViewById(id);
            if (wechatNickName == null) break missingId;
            id = R.id.auto_download_switch;
            ImageView autoDownloadSwitch = rootView.findViewById(id);
            if (autoDownloadSwitch == null) break missingId;
            id = R.id.calendar_layout;
            LinearLayout calendarLayout = rootView.findViewById(id);
            if (calendarLayout == null) break missingId;
            id = R.id.calendar_switch;
            ImageView calendarSwitch = rootView.findViewById(id);
            if (calendarSwitch == null) break missingId;
            id = R.id.jump_button;
            TextView jumpButton = rootView.findViewById(id);
            if (jumpButton == null) break missingId;
            id = R.id.confirm_button;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) break missingId;
            return new ViewGameDetailReservationDialogBinding((LinearLayout) rootView, titleText, wechatNoticeText, wechatBindHint, wechatBindButton, wechatNickName, autoDownloadSwitch, calendarLayout, calendarSwitch, jumpButton, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
