package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.TextIndicateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** Binding for activity_my_info: the account screen's rows (phone, avatar, nickname, real name, security, address, sign out) and the hide-my-community switch. */
public final class ActivityMyInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GPGameTitleBar titleBar;
    @NonNull
    public final TextView loginTip;
    @NonNull
    public final TextIndicateView phonePanel;
    @NonNull
    public final TextIndicateView avatarPanel;
    @NonNull
    public final TextIndicateView nicknamePanel;
    @NonNull
    public final TextIndicateView namePanel;
    @NonNull
    public final TextIndicateView securityPanel;
    @NonNull
    public final TextIndicateView addressPanel;
    @NonNull
    public final LinearLayout hideCommunityLayout;
    @NonNull
    public final ImageView hideCommunityToggle;
    @NonNull
    public final TextIndicateView logoutTv;

    private ActivityMyInfoBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar titleBar, @NonNull TextView loginTip, @NonNull TextIndicateView phonePanel, @NonNull TextIndicateView avatarPanel, @NonNull TextIndicateView nicknamePanel, @NonNull TextIndicateView namePanel, @NonNull TextIndicateView securityPanel, @NonNull TextIndicateView addressPanel, @NonNull LinearLayout hideCommunityLayout, @NonNull ImageView hideCommunityToggle, @NonNull TextIndicateView logoutTv) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.loginTip = loginTip;
        this.phonePanel = phonePanel;
        this.avatarPanel = avatarPanel;
        this.nicknamePanel = nicknamePanel;
        this.namePanel = namePanel;
        this.securityPanel = securityPanel;
        this.addressPanel = addressPanel;
        this.hideCommunityLayout = hideCommunityLayout;
        this.hideCommunityToggle = hideCommunityToggle;
        this.logoutTv = logoutTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            GPGameTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            id = R.id.login_tip;
            TextView loginTip = rootView.findViewById(id);
            if (loginTip == null) break missingId;
            // MyInfoActivity makes phonePanel the 60dp avatar row and writes the phone number into avatarPanel
            id = R.id.avatar_iv;
            TextIndicateView phonePanel = rootView.findViewById(id);
            if (phonePanel == null) break missingId;
            id = R.id.phone_tv;
            TextIndicateView avatarPanel = rootView.findViewById(id);
            if (avatarPanel == null) break missingId;
            id = R.id.header_tv;
            TextIndicateView nicknamePanel = rootView.findViewById(id);
            if (nicknamePanel == null) break missingId;
            id = R.id.name_tv;
            TextIndicateView namePanel = rootView.findViewById(id);
            if (namePanel == null) break missingId;
            id = R.id.security_tv;
            TextIndicateView securityPanel = rootView.findViewById(id);
            if (securityPanel == null) break missingId;
            id = R.id.address_tv;
            TextIndicateView addressPanel = rootView.findViewById(id);
            if (addressPanel == null) break missingId;
            id = R.id.hide_community_layout;
            LinearLayout hideCommunityLayout = rootView.findViewById(id);
            if (hideCommunityLayout == null) break missingId;
            id = R.id.hide_community_toggle;
            ImageView hideCommunityToggle = rootView.findViewById(id);
            if (hideCommunityToggle == null) break missingId;
            id = R.id.cancel_account_tv;
            TextIndicateView logoutTv = rootView.findViewById(id);
            if (logoutTv == null) break missingId;
            return new ActivityMyInfoBinding((LinearLayout) rootView, titleBar, loginTip, phonePanel, avatarPanel, nicknamePanel, namePanel, securityPanel, addressPanel, hideCommunityLayout, hideCommunityToggle, logoutTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
