/*
 * Shows one fuzzy-matched name; tapping it posts a KeywordEvent carrying that name on the default
 * EventBus and reports event 1204 with the same name.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFuzzySearchNameBinding;

import app.analytics.Analytics;
import app.search.event.KeywordEvent;
import app.search.item.FuzzyNameItem;

import org.greenrobot.eventbus.EventBus;

public final class HolderFuzzyName extends BaseViewHolder<FuzzyNameItem> {

    private final HolderFuzzySearchNameBinding binding;

    public HolderFuzzyName(@NonNull View itemView) {
        super(itemView);

        this.binding = HolderFuzzySearchNameBinding.bind(itemView);
    }

    @Override
    public void setData(@NonNull final FuzzyNameItem data) {
        super.setData(data);

        binding.name.setText(data.getName());
        // Set on each bind so the closure captures the item now shown rather than one from an
        // earlier use of the recycled row.
        itemView.setOnClickListener(v -> {
            KeywordEvent event = new KeywordEvent();
            event.setKeyword(data.getName());
            EventBus.getDefault().post(event);

            Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
            eventBuilder.put("name", data.getName());
            eventBuilder.report(1204);
        });
    }
}
