/*
 * Binds a recommended app card with an optional title image, an optional header, an optional video
 * block with a button, and a column of large game rows built from the model's soft items. setData
 * settles the video block's visibility before addGameRows runs, because the first row adjusts its
 * layout only when that block is visible. Each row whose soft data and base are present reports an
 * exposure event with its name, package and the header separator as title. The root view carries
 * the video container as its tag.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderRecommendModuleBinding;
import com.ll.llgame.view.video.widget.DKVideoContainer;

import app.analytics.Analytics;
import app.model.SoftData;
import app.ad.config.ViewJumpManager;
import app.download.code.StatusCodes;
import app.home.model.AppCardModel;
import app.home.model.SoftItemBuilder;
import app.home.model.SoftItemDataHolder;
import app.home.model.TextItemBuilder;
import app.discover.widget.ListItemLargeView;
import com.ll.llgame.view.video.model.ButtonInfo;
import app.common.AppUtils;
import app.common.ScreenUtils;

import java.util.List;

public final class HolderRecommendModule extends BaseViewHolder<AppCardModel> {
    public final HolderRecommendModuleBinding binding;

    public HolderRecommendModule(View view) {
        super(view);
        HolderRecommendModuleBinding moduleBinding = HolderRecommendModuleBinding.bind(view);
        this.binding = moduleBinding;
    }

    /**
     * Opens the detail page of the card's app by name, package and id, using the holder's context
     * rather than the clicked view's.
     */
    public static final void onMoreClick(HolderRecommendModule holderRecommendModule, AppCardModel appCardModel, View view) {
        Context context = holderRecommendModule.mContext;
        ViewJumpManager.openGameDetail(context, appCardModel.getAppName(), appCardModel.getPkgName(), appCardModel.getAppId());
    }

    /**
     * Appends rows without removing existing ones. setData clears a container found by id just
     * before calling this.
     */
    public final void addGameRows(List<? extends SoftItemBuilder> list) {
        int index = 0;
        for (SoftItemBuilder next : list) {
            ListItemLargeView listItemLargeView = new ListItemLargeView(mContext);
            SoftItemDataHolder softItemDataHolder = new SoftItemDataHolder();
            SoftData softData = next.getSoftData();
            softItemDataHolder.bind(softData);
            listItemLargeView.setData(softItemDataHolder);
            listItemLargeView.setVisibility(View.VISIBLE);
            listItemLargeView.setOnClickListener(next.getClickListener());
            listItemLargeView.setDownloadClickCallback(next.getProgressCallback());
            // Only the first row adjusts, and only when the video block is visible.
            if (index == 0 && this.binding.videoContainer.getVisibility() == View.VISIBLE) {
                listItemLargeView.adjustItemLayout();
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The last row gets a 13dp bottom margin. With a single item, that row is both first
            // and last.
            if (index == list.size() - 1) {
                layoutParams.bottomMargin = ScreenUtils.dipToPxInt(mContext, 13.0f);
            }
            this.binding.layoutGameRows.addView(listItemLargeView, layoutParams);
            // The row is built and shown even without base data, but exposure is reported only
            // when soft data and base are both present.
            if (!(next.getSoftData() == null || next.getSoftData().getBase() == null)) {
                String appName = !TextUtils.isEmpty(next.getSoftData().getBase().getAppName()) ? next.getSoftData().getBase().getAppName() : "";
                String pkgName = !TextUtils.isEmpty(next.getSoftData().getBase().getPkgName()) ? next.getSoftData().getBase().getPkgName() : "";
                String title = "";
                TextItemBuilder header = mData.getHeader();
                // The title stays "" when the header is absent or its separator is empty.
                // Otherwise it is the separator.
                if (!TextUtils.isEmpty(header == null ? null : header.getSeparator())) {
                    TextItemBuilder header2 = mData.getHeader();
                    title = header2 == null ? null : header2.getSeparator();
                }
                Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();
                newEvent.addParam("appName", appName);
                newEvent.addParam("pkgName", pkgName);
                newEvent.addParam("title", title);
                newEvent.report(StatusCodes.RECOMMEND_APP_CARD_EXP);
            }
            index++;
        }
    }

    @Override
    public void setData(AppCardModel appCardModel) {
        super.setData(appCardModel);
        // The title is loaded as an image source through Glide with the application context, and
        // an empty title hides the view.
        if (!TextUtils.isEmpty(appCardModel.getTitle())) {
            this.binding.ivTitle.setVisibility(View.VISIBLE);
            Glide.with(AppUtils.getContext()).load(appCardModel.getTitle()).into(this.binding.ivTitle);
        } else {
            this.binding.ivTitle.setVisibility(View.GONE);
        }
        // When the header is null, the header view is left untouched.
        if (appCardModel.getHeader() != null) {
            this.binding.moduleHeader.setData(appCardModel.getHeader());
        }
        this.binding.getRoot().setTag(this.binding.videoContainer);
        if (appCardModel.getDownloadInfo() != null) {
            this.binding.videoContainer.setVisibility(View.VISIBLE);
            DKVideoContainer dKVideoContainer = this.binding.videoContainer;
            ButtonInfo downloadInfo = appCardModel.getDownloadInfo();
            // The listener captures this holder and this bind's model.
            dKVideoContainer.bind(downloadInfo, view -> onMoreClick(this, appCardModel, view));
        } else {
            this.binding.videoContainer.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(R.id.recommend_app_card_game_rows);
        // Cleared and shown before rows are added, so rebinding a reused holder does not stack
        // rows.
        linearLayout.removeAllViews();
        linearLayout.setVisibility(View.VISIBLE);
        addGameRows(appCardModel.getSoftItems());
    }
}
