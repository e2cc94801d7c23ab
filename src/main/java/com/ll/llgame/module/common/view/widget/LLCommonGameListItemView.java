package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.databinding.LlCommonWidgetGameListItemBinding;

import account.validate.TagViewBuilder;
import app.domain.ImageOptions;
import app.home.model.SoftItemDataHolder;
import app.model.SoftData;

/**
 * One game of a common game list (ll_common_widget_game_list_item): icon, name with its discount
 * label, tags, an info line (the holder's first tag text) and the server / hint text at the end.
 * The tags get the width the row leaves them, so they are laid out just before drawing.
 */
public class LLCommonGameListItemView extends FrameLayout {
    private final LlCommonWidgetGameListItemBinding binding;

    public LLCommonGameListItemView(@NonNull Context context) {
        this(context, null);
    }

    public LLCommonGameListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LLCommonGameListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LlCommonWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public LlCommonWidgetGameListItemBinding getBinding() {
        return binding;
    }

    public View getRoot() {
        return binding.getRoot();
    }

    public void setData(final SoftItemDataHolder data) {
        SoftData softData = data.getData();
        binding.itemCommonDlGameIv.setImage(softData.getBase().getIcon().getUrl(), ImageOptions.defaultOptions());
        binding.itemCommonDlGameName.setText(data.getAppName());
        // No score is sent with the game, so the score part stays hidden.
        binding.itemCommonDlGameScoreLayout.setVisibility(GONE);
        binding.itemCommonDlGameDiscount.bindData(softData, 1);

        if (!TextUtils.isEmpty(data.getFirstTagName())) {
            binding.itemCommonDlGameSizeTv.setText(data.getFirstTagName());
            binding.itemCommonDlGameSizeTv.setVisibility(VISIBLE);
        } else {
            binding.itemCommonDlGameSizeTv.setText("");
            binding.itemCommonDlGameSizeTv.setVisibility(GONE);
        }

        // The hint wins; else the opening time of the next server, else the server text.
        String status;
        if (!TextUtils.isEmpty(data.getHint())) {
            status = data.getHint();
        } else if (!TextUtils.isEmpty(data.getStatusDetail())) {
            status = data.getStatusDetail() + "开服";
        } else {
            status = data.getStatusText();
        }
        binding.itemCommonDlGameStatusTv.setText(status == null ? "" : status);
        binding.itemCommonDlGameStatusTv.setVisibility(TextUtils.isEmpty(status) ? GONE : VISIBLE);

        binding.fllGameTag.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.fllGameTag.getViewTreeObserver().removeOnPreDrawListener(this);
                TagViewBuilder.fillHolderTags(binding.fllGameTag, data, binding.fllGameTag.getWidth(), 0);
                return true;
            }
        });
    }
}
