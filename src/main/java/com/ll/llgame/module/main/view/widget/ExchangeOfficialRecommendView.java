package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ll.llgame.databinding.ExchangeOfficialRecommendViewBinding;

/**
 * The "official recommend" block of the account market: the exchange_official_recommend_view
 * layout inside this frame.
 */
public class ExchangeOfficialRecommendView extends FrameLayout {

    public final ExchangeOfficialRecommendViewBinding binding;

    public ExchangeOfficialRecommendView(Context context) {
        this(context, null);
    }

    public ExchangeOfficialRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ExchangeOfficialRecommendViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
