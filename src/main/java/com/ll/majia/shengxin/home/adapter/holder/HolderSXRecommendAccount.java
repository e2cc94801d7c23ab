package com.ll.majia.shengxin.home.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderSxRecommendAccountBinding;

import app.domain.ImageOptions;
import app.client.core.module.common.event.ReceiveVideoPauseEvent;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.utils.NumberUtils;
import com.ll.llgame.view.video.model.ButtonInfo;
import app.home.data.RecommendAccountData;
import app.model.AppInfo;
import app.model.SoftData;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class HolderSXRecommendAccount extends BaseViewHolder<RecommendAccountData> {

    public final HolderSxRecommendAccountBinding binding;

    public HolderSXRecommendAccount(@NonNull View itemView) {
        super(itemView);
        binding = HolderSxRecommendAccountBinding.bind(itemView);

        // The holder is registered with EventBus only while its view is attached, so detached
        // holders get no events. The isRegistered checks matter because EventBus throws when an
        // object is registered twice.
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(HolderSXRecommendAccount.this)) {
                    EventBus.getDefault().register(HolderSXRecommendAccount.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(HolderSXRecommendAccount.this)) {
                    EventBus.getDefault().unregister(HolderSXRecommendAccount.this);
                }
            }
        });
    }

    /**
     * checkNotNull throws NullPointerException when the item is null.
     */
    public static void onActionClick(RecommendAccountData data, View clickedView) {
        AppInfo appInfo = data.getItem();
        Intrinsics.checkNotNull(appInfo);
        ViewJumpManager.openAccountDetailPurchase(appInfo.getAppId(), false);
    }

    /**
     * Runs on the main thread because it touches views. It pauses only when the event's video id
     * equals the current button info id. A null button info matches only a null video id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceiveVideoPauseEvent(ReceiveVideoPauseEvent event) {
        String videoId = event.getVideoId();
        ButtonInfo currentInfo = mData.getButtonInfo();
        if (!Intrinsics.areEqual(videoId, currentInfo == null ? null : currentInfo.getId())) {
            return;
        }

        binding.videoContainer.pause();
    }

    @Override
    public void setData(RecommendAccountData data) {
        super.setData(data);

        // The item must not be null. Each read below repeats the same check.
        AppInfo appInfo = data.getItem();
        Intrinsics.checkNotNull(appInfo);
        SoftData softData = appInfo.getSoftData();
        binding.image.loadImage(softData.getAppDetail().getIcon().getUrl(), ImageOptions.defaultOptions());
        binding.subtitle.setText(softData.getAppDetail().getName());
        // Stores the video container as the root's tag, so the player can be reached from the item
        // view alone.
        binding.getRoot().setTag(binding.videoContainer);

        // Without button info the container is GONE and setup is skipped.
        if (data.getButtonInfo() != null) {
            binding.videoContainer.setVisibility(View.VISIBLE);
            ButtonInfo buttonInfo = data.getButtonInfo();
            Intrinsics.checkNotNull(buttonInfo);
            binding.videoContainer.setup(buttonInfo, null);
        } else {
            binding.videoContainer.setVisibility(View.GONE);
        }

        AppInfo item = data.getItem();
        Intrinsics.checkNotNull(item);
        binding.title.setText(item.getSubtitle());
        binding.price.setRMBSymbolSize(mContext.getResources().getDimensionPixelSize(R.dimen.px_29));
        AppInfo appInfo1 = data.getItem();
        Intrinsics.checkNotNull(appInfo1);
        binding.price.setText(mContext.getString(R.string.app_price_format, NumberUtils.format(appInfo1.getPrice(), 2)));

        // The whole card opens the purchase detail with the same arguments as the cost cards.
        binding.getRoot().setOnClickListener(inputView -> {
            onActionClick(data, inputView);
        });
    }

}
