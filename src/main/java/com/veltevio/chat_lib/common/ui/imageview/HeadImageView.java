package com.veltevio.chat_lib.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.veltevio.chat_lib.R;

import java.util.Map;

/** The portrait of a message's sender: the "avatar" picture of the sender's profile, if any. */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindMessage(IMMessage message) {
        setVisibility(VISIBLE);
        String avatar = null;
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
        if (info != null && info.getExtensionMap() != null) {
            Map<String, Object> extension = info.getExtensionMap();
            Object value = extension.get("avatar");
            avatar = value == null ? null : value.toString();
        }
        if (TextUtils.isEmpty(avatar)) {
            setImageResource(R.drawable.default_avatar);
        } else {
            Glide.with(getContext()).load(avatar).into(this);
        }
    }
}
