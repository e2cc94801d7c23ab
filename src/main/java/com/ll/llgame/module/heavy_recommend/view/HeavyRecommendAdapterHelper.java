package com.ll.llgame.module.heavy_recommend.view;

import com.chad.library.adapter.base.status.LoadingPopup;

/** The state view (loading / empty / error) of the heavy recommend list. */
public final class HeavyRecommendAdapterHelper extends LoadingPopup {
}
