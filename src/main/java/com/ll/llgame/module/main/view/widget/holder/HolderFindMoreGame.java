/*
 * Builds a horizontal row of up to three category shortcuts followed by a trailing "more" entry.
 * setData hides the whole row when the list is null. Otherwise it clears the container and
 * inflates one item view per category. Each item shows the icon of its first child and the
 * category name. A tap opens the main tab for that category id and reports event 1588, and each
 * item also reports an exposure. The "more" entry opens the main tab with id 0. An empty list
 * leaves the row visible but with no items.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderFindMoreGameBinding;
import com.ll.llgame.databinding.ViewHomeFindMoreGameItemBinding;

import app.analytics.Analytics;
import app.ad.config.ActivityHolder;
import app.ad.config.ViewJumpManager;
import app.home.model.AdListItem;
import app.download.code.StatusCodes;
import app.model.AdData;
import app.common.ScreenUtils;

public final class HolderFindMoreGame extends BaseViewHolder<AdListItem> {

    public final HolderFindMoreGameBinding binding;

    public HolderFindMoreGame(View v) {
        super(v);
        this.binding = HolderFindMoreGameBinding.bind(v);
    }

    @Override
    public void setData(AdListItem data) {
        super.setData(data);

        if (data.getAdDataList() == null) {
            this.binding.getRoot().setVisibility(View.GONE);
            return;
        }
        this.binding.getRoot().setVisibility(View.VISIBLE);

        // Holders are reused, so without this clear the items from earlier binds would pile up in
        // the container.
        this.binding.container.removeAllViews();

        if (!data.getAdDataList().isEmpty()) {

            // count is the number of slots including "more", capped at 4: 2 categories give 3
            // slots, 10 give 4. margin splits the leftover width into count+1 gaps. At 1080px and
            // 3px/dp with 4 slots, that is 1080 - 90 - 120 - 864 = 6, and 6 / 5 = 1px per gap.
            int count = Math.min(4, data.getAdDataList().size() + 1);
            int margin = (ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(mContext, 15.0F) * 2 - ScreenUtils.dipToPxInt(mContext, 20.0F) * 2 - ScreenUtils.dipToPxInt(mContext, 72.0F) * count) / (count + 1);

            int i = 0;
            for (final AdData item : data.getAdDataList()) {
                // Stops after three categories so that, with the "more" entry, the row never
                // exceeds the four slots used for the margin.
                if (i == 3) {
                    break;
                }
                ViewHomeFindMoreGameItemBinding bind = ViewHomeFindMoreGameItemBinding
                        .inflate(LayoutInflater.from(mContext), this.binding.container, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(margin);
                this.binding.container.addView(bind.getRoot(), params);

                // The icon comes from the first child, a SoftData. Without children
                // the image is hidden.
                if (item.getChildCount() > 0) {
                    bind.image.setVisibility(View.VISIBLE);
                    bind.image.setImage(item.getChildren(0).getAppInfo().getIconInfo().getUrl());
                } else {
                    bind.image.setVisibility(View.GONE);
                }
                bind.text.setText(item.getName());
                // item is final per iteration, so each listener opens the main tab for its own
                // category id. The id is narrowed to int for the call.
                bind.getRoot().setOnClickListener(v -> {
                    ViewJumpManager.openMainTabAndPost(
                            ActivityHolder.Companion.getInstance().getActivity(),
                            (int) item.getId());
                    Analytics.EventBuilder clickBuilder = Analytics.getInstance().newEvent();
                    clickBuilder.put("categoryName", item.getName());
                    clickBuilder.report(1588);
                });
                i++;

                Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
                builder.put("categoryName", item.getName());
                builder.report(StatusCodes.FIND_MORE_GAME_ITEM_EXPOSURE);
            }

            ViewHomeFindMoreGameItemBinding bind = ViewHomeFindMoreGameItemBinding
                    .inflate(LayoutInflater.from(mContext), this.binding.container, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The "more" entry uses the same start margin so the gaps stay even across every slot.
            params.setMarginStart(margin);
            this.binding.container.addView(bind.getRoot(), params);
            bind.image.setImageResource(R.drawable.icon_find_more_game);
            bind.text.setText(R.string.more_game);
            bind.getRoot().setOnClickListener((view) -> {
                ViewJumpManager.openMainTabAndPost(
                        ActivityHolder.Companion.getInstance().getActivity(),
                        0);

                Analytics.EventBuilder clickBuilder = Analytics.getInstance().newEvent();
                clickBuilder.put("categoryName", "更多");
                clickBuilder.report(1588);
            });


            // Each bind also reports an exposure for the "more" entry, under the same event as the
            // categories.
            Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
            builder.put("categoryName", "更多");
            builder.report(StatusCodes.FIND_MORE_GAME_ITEM_EXPOSURE);
        }

    }
}
