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
import app.dravonia.model.RecommendAccountData;
import app.data.model.GoodsItem;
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
     * Opens the purchase detail of the card's account (its sale: app id when set, else the goods
     * id). checkNotNull throws NullPointerException when the item is null.
     */
    public static void onActionClick(RecommendAccountData data, View clickedView) {
        GoodsItem goods = data.getItem();
        Intrinsics.checkNotNull(goods);
        ViewJumpManager.openAccountDetailPurchase(goods.getAppId() != 0 ? goods.getAppId() : goods.getId(), false);
    }

    /**
     * Runs on the main thread because it touches views: a video pause pauses this card's player
     * when it shows one (the recommended-account answer carries no per-card video id).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceiveVideoPauseEvent(ReceiveVideoPauseEvent event) {
        if (binding.videoContainer.getVisibility() == View.VISIBLE) {
            binding.videoContainer.pause();
        }
    }

    /**
     * One recommended account of DravoNiaPresenter (app.dravonia.model.RecommendAccountData: a
     * GoodsItem): game icon and name, the sale's title and price. The answer has no video, so the
     * video container stays GONE.
     */
    @Override
    public void setData(RecommendAccountData data) {
        super.setData(data);

        GoodsItem goods = data.getItem();
        Intrinsics.checkNotNull(goods);
        SoftData softData = goods.getSoftData();
        binding.image.loadImage(softData.getBase().getIcon().getUrl(), ImageOptions.defaultOptions());
        binding.subtitle.setText(softData.getBase().getAppName());
        // Stores the video container as the root's tag, so the player can be reached from the item
        // view alone.
        binding.getRoot().setTag(binding.videoContainer);
        binding.videoContainer.setVisibility(View.GONE);

        binding.title.setText(goods.getTitle());
        binding.price.setRMBSymbolSize(mContext.getResources().getDimensionPixelSize(R.dimen.px_29));
        binding.price.setText(mContext.getString(R.string.app_price_format, NumberUtils.format(goods.getPrice(), 2)));

        // The whole card opens the purchase detail with the same arguments as the cost cards.
        binding.getRoot().setOnClickListener(inputView -> {
            onActionClick(data, inputView);
        });
    }

}
