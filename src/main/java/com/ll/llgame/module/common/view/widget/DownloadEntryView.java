/*
 * Shows a download icon with a red dot in its top-end corner that follows InstallManager's red-dot
 * state. The view observes InstallManager from construction, drops the observer on detach and
 * registers again on attach, and every install state change re-reads the dot state. A click hides
 * the dot and forwards the click to the listener set by setClickListener.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ll.llgame.R;

import app.install.manager.InstallManager;
import app.common.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 下载消息tab元素
 */
public final class DownloadEntryView extends FrameLayout implements View.OnClickListener,
		InstallManager.InstallObserver {

	/**
	 * Created in initViews, which the constructor calls, so it is non-null from then on.
	 */
	public ImageView redDotView;
	public OnClickListener clickListener;

	public DownloadEntryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DownloadEntryView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkNotNullParameter(context, "context");
		initViews(context);
	}

	@Override
	public void onStateChanged(String packageName, int installState) {
		// The package and state arguments are not used; the dot depends only on InstallManager's
		// global dot state.
		updateRedDot();
	}

	/**
	 * Setting the listener also syncs the dot.
	 */
	public final void setClickListener(OnClickListener listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		clickListener = listener;
		updateRedDot();
	}

	public final void initViews(Context context) {
		ImageView itemView = new ImageView(context);
		itemView.setImageResource(R.drawable.ic_download);
		FrameLayout.LayoutParams itemViewParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A 3dp margin on each side of the icon leaves room for the dot, which is added after the
		// icon so it draws on top.
		itemViewParams.leftMargin = ScreenUtils.dipToPxInt(context, 3);
		itemViewParams.rightMargin = ScreenUtils.dipToPxInt(context, 3);
		itemViewParams.topMargin = ScreenUtils.dipToPxInt(context, 3);
		itemViewParams.bottomMargin = ScreenUtils.dipToPxInt(context, 3);
		addView(itemView, itemViewParams);
		redDotView = new ImageView(context);
		redDotView.setImageResource(R.drawable.ll_red_circle_textview_background);
		FrameLayout.LayoutParams redDotParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		redDotParams.gravity = Gravity.END | Gravity.TOP;
		addView(redDotView, redDotParams);
		redDotView.setVisibility(GONE);

		setOnClickListener(this);
		// Registered per view. It is removed on detach and registered again on attach.
		InstallManager.companion.getInstance().addObserver(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first keeps a single registration when the constructor has already added this
		// view.
		InstallManager.companion.getInstance().removeObserver(this);
		InstallManager.companion.getInstance().addObserver(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		InstallManager.companion.getInstance().removeObserver(this);
		super.onDetachedFromWindow();
	}

	/**
	 * State 1 shows the dot. Any other state hides it.
	 */
	public final void updateRedDot() {
		if (InstallManager.companion.getInstance().getRedDotState() == 1) {
			redDotView.setVisibility(VISIBLE);
		} else {
			redDotView.setVisibility(GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the view is hidden and InstallManager's dot state is untouched, so the next
		// updateRedDot may show the dot again.
		redDotView.setVisibility(GONE);
		if (clickListener != null) {
			// Without a listener, a click still clears the dot.
			clickListener.onClick(v);
		}
	}

}
