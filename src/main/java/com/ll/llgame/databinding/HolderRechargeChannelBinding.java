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

/** Binding for holder_recharge_channel: one pay channel of the recharge screen. */
public final class HolderRechargeChannelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView channelIcon;
    @NonNull
    public final TextView channelName;

    private HolderRechargeChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView channelIcon, @NonNull TextView channelName) {
        this.rootView = rootView;
        this.channelIcon = channelIcon;
        this.channelName = channelName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderRechargeChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderRechargeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_recharge_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderRechargeChannelBinding bind(@NonNull View rootView) {
        return new HolderRechargeChannelBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.channel_icon),
                rootView.findViewById(R.id.channel_name));
    }
}
