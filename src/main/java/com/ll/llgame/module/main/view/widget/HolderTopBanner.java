/*
 * Shows one banner image at the top of a list and handles a tap on it. The constructor sizes the
 * root view once. setData loads the item's image with Glide and installs a click listener that
 * routes the tap and reports an analytics event. When AppConfig.appProduct is PI_XXAppStore, the
 * tap goes through handleAction, which can ask for a login before jumping. Other channels call
 * AppJumpHelper.jump directly.
 */
package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderTopBannerBinding;

import app.model.DravoNiaItem;
import app.model.ChannelType;
import app.analytics.Analytics;
import app.channel.ApiUrls;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.page.listener.PageScrollListener;
import app.page.listener.AccountManager;
import app.home.model.AdCardData;
import app.channel.AppConfig;
import app.tabs.TabManager;
import com.ll.llgame.utils.AppJumpHelper;
import account.validate.GameImageHelper;
import app.common.ScreenUtils;

public final class HolderTopBanner extends BaseViewHolder<AdCardData> {

    public final HolderTopBannerBinding binding;

    public HolderTopBanner(final View view) {
        super(view);

        binding = HolderTopBannerBinding.bind(itemView);

        // This needs the item view to already carry layout params, as it does when inflated
        // against a parent.
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // For example, on a 1080px screen at density 3, 30dp is 90px. The width is then 990px and
        // the height is (int)(990 × 0.23) = 227px.
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(mContext, 30.0f);
        layoutParams.height = (int) (layoutParams.width * 0.23f);
    }

    @Override
    public void setData(AdCardData adCardData) {

        super.setData(adCardData);
        // The root view is itself the ImageView the image loads into, and a null item hides the
        // whole banner.
        if (adCardData.getItem() != null) {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.getRoot().setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestManager requestManager = Glide.with(binding.getRoot());
            requestManager.load(adCardData.getItem().getImageUrl()).into(binding.getRoot());
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and captures that bind's adCardData, so a tap acts
        // on the item bound most recently.
        binding.getRoot().setOnClickListener(v -> {
            if (AppConfig.appProduct == ChannelType.PI_XXAppStore) {
                handleAction(adCardData.getItem());
            } else {
                AppJumpHelper.jump(mContext, adCardData.getItem());
            }
            // An event is sent, under 1631, only for a non-null item and after the jump call; the
            // URL field is added only when the action URL is non-empty.
            if (adCardData.getItem() != null) {
                Analytics.EventBuilder business = Analytics.getInstance().newEvent();
                business.put("adID", String.valueOf(adCardData.getItem().getId()));
                business.put("title", adCardData.getItem().getTitle());
                business.put("type", GameImageHelper.pageTitle(adCardData.getItem().getAction().getType()));
                if (!TextUtils.isEmpty(adCardData.getItem().getAction().getUrl())) {
                    business.put("url",
                            adCardData.getItem().getAction().getUrl());
                }
                business.report(1631);
            }
        });
    }

    /**
     * Opens a banner target, first asking for a login when the action type is 2 and its URL starts
     * with the base URL. A null banner does nothing.
     */
    public final void handleAction(DravoNiaItem banner) {
        if (banner == null) {
            return;
        }

        final DravoNiaItem item = banner;

        if (item.getAction().getType() == 2) {
            String url = item.getAction().getUrl();
            // Links into the app's own pages need a logged-in user
            if (url.startsWith(ApiUrls.ApiPaths.getBaseUrl())) {
                if (!UserInfoManager.getUserInfo().isLoggedIn()) {
                    // On the login request path the banner's own jump is skipped. The callback
                    // opens the main tab given by TabManager.tabOverride only when it is called
                    // with position 0.
                    AccountManager.Companion
                            .getInstance()
                            .requestLogin(
                                    mContext,
                                    new PageScrollListener() {
                                        @Override
                                        public void onPageScrolled(int position) {
                                            if (position == 0) {
                                                ViewJumpManager.openMainTab(mContext,
                                                            TabManager.tabOverride);
                                            }
                                        }
                                    });
                    return;
                }
            }
        }
        // This is reached for every non-null item, unless a login prompt was raised.
        AppJumpHelper.jump(mContext, item);
    }
}
