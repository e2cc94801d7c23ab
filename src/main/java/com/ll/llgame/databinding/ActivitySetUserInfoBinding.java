package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Binding for activity_set_user_info: the avatar, the nickname input with its tips and save button. */
public final class ActivitySetUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GPGameTitleBar activitySetUserInfoTitleBar;
    @NonNull
    public final TextView activitySetUserInfoAvatarTitle;
    @NonNull
    public final CommonImageView imgHeadPortrait;
    @NonNull
    public final LinearLayout activitySetUserInfoContent;
    @NonNull
    public final TextView activitySetUserInfoNicknameTitle;
    @NonNull
    public final GameInputView activitySetUserInfoNickname;
    @NonNull
    public final TextView activitySetUserInfoNicknameTips;
    @NonNull
    public final TextView btnSubmitNickname;

    private ActivitySetUserInfoBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar titleBar,
            @NonNull TextView avatarTitle, @NonNull CommonImageView imgHeadPortrait,
            @NonNull LinearLayout content, @NonNull TextView nicknameTitle, @NonNull GameInputView nickname,
            @NonNull TextView nicknameTips, @NonNull TextView btnSubmitNickname) {
        this.rootView = rootView;
        this.activitySetUserInfoTitleBar = titleBar;
        this.activitySetUserInfoAvatarTitle = avatarTitle;
        this.imgHeadPortrait = imgHeadPortrait;
        this.activitySetUserInfoContent = content;
        this.activitySetUserInfoNicknameTitle = nicknameTitle;
        this.activitySetUserInfoNickname = nickname;
        this.activitySetUserInfoNicknameTips = nicknameTips;
        this.btnSubmitNickname = btnSubmitNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetUserInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_set_user_info_title_bar;
            GPGameTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            id = R.id.activity_set_user_info_avatar_title;
            TextView avatarTitle = rootView.findViewById(id);
            if (avatarTitle == null) break missingId;
            id = R.id.img_head_portrait;
            CommonImageView imgHeadPortrait = rootView.findViewById(id);
            if (imgHeadPortrait == null) break missingId;
            id = R.id.activity_set_user_info_content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) break missingId;
            id = R.id.activity_set_user_info_nickname_title;
            TextView nicknameTitle = rootView.findViewById(id);
            if (nicknameTitle == null) break missingId;
            id = R.id.activity_set_user_info_nickname;
            GameInputView nickname = rootView.findViewById(id);
            if (nickname == null) break missingId;
            id = R.id.activity_set_user_info_nickname_tips;
            TextView nicknameTips = rootView.findViewById(id);
            if (nicknameTips == null) break missingId;
            id = R.id.btn_submit_nickname;
            TextView btnSubmitNickname = rootView.findViewById(id);
            if (btnSubmitNickname == null) break missingId;
            return new ActivitySetUserInfoBinding((LinearLayout) rootView, titleBar, avatarTitle, imgHeadPortrait,
                    content, nicknameTitle, nickname, nicknameTips, btnSubmitNickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
