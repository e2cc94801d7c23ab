/*
 * Shows a horizontal row with a subtitle on the left and, on the right, either a text or the
 * user's avatar, plus an optional arrow, badge and divider. initAttributes picks one of these
 * modes in a fixed order; when both a title and showAvatar are set, showAvatar runs last and hides
 * the title. The registered flag marks avatar mode, and onAttachedToWindow and
 * onDetachedFromWindow use it to register with AccountManager and unregister from it. Each page
 * refresh then reloads the avatar from UserInfoManager.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ll.llgame.R;
import com.ll.llgame.databinding.WidgetTextIndicateViewBinding;

import app.common.ScreenUtils;
import app.page.listener.AccountManager;
import app.page.listener.PageRefreshListener;
import app.ad.config.UserInfoManager;

/**
 * <pre>
 *   水平布局，左边显示标题，右边显示图片或者文字的view
 *   图片默认为头像图片
 *   可直接拿来放入layout，无需‘include’
 * </pre>
 */
public class TextIndicateView extends RelativeLayout implements PageRefreshListener {

  public WidgetTextIndicateViewBinding binding;
  /**
   * True only in avatar mode; it decides whether attaching and detaching touch AccountManager.
   */
  public boolean registered;

  public TextIndicateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TextIndicateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initBinding(context);

    initAttributes(context, attrs);
  }

  /**
   * The status value is not used; every refresh reloads the avatar, or falls back to the default
   * icon when logged out.
   */
  @Override
  public void onPageRefresh(int status) {
    if (UserInfoManager.getUserInfo().isLoggedIn()) {
      binding.image.setImage(UserInfoManager.getUserInfo().getHeadImgUrl(),
          R.drawable.icon_default_avatar);
    } else {
      binding.image.setImageResource(R.drawable.icon_default_avatar);
    }
  }

  /**
   * Clears the flag as well as unregistering, so a later attach does not register again.
   */
  public void hideAvatar() {
    AccountManager.getInstance().unregister(this);
    registered = false;
    binding.image.setVisibility(View.GONE);
  }

  /**
   * Does nothing when the binding holds no secondIcon.
   */
  public void hideBadge() {
    if (binding.secondIcon != null) {
      binding.secondIcon.setVisibility(View.GONE);
    }
  }

  public final void initAttributes(Context context, AttributeSet attrs) {
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextIndicateView);

    // The subtitle attribute goes to setTitle, which fills the left-side subtitle view.
    String subtitle = typedArray.getString(R.styleable.TextIndicateView_tiv_subtitle);
    if (!TextUtils.isEmpty(subtitle)) {
      setTitle(subtitle);
    }

    boolean hasNext = typedArray.getBoolean(R.styleable.TextIndicateView_tiv_hasNext, false);
    if (hasNext) {
      setNextVisibility(VISIBLE);
    } else {
      setNextVisibility(GONE);
    }

    boolean hasDivider = typedArray.getBoolean(R.styleable.TextIndicateView_tiv_hasDivider, false);
    if (hasDivider) {
      setDividerVisibility(VISIBLE);
    } else {
      setDividerVisibility(GONE);
    }

    // The title attribute feeds showText, the right-side text, and highlightText picks its color.
    String title = typedArray.getString(R.styleable.TextIndicateView_tiv_title);
    boolean highlightText = typedArray.getBoolean(R.styleable.TextIndicateView_tiv_highlightText, false);
    if (!TextUtils.isEmpty(title)) {
      showText(title, highlightText);
    }

    boolean showAvatar = typedArray.getBoolean(R.styleable.TextIndicateView_tiv_showAvatar, false);
    if (showAvatar) {
      showAvatar();
    } else {
      hideAvatar();
    }

    boolean showBadge = typedArray.getBoolean(R.styleable.TextIndicateView_tiv_showBadge, false);
    if (showBadge) {
      showBadge();
    } else {
      hideBadge();
    }

    // Read with getInt, so it is a plain number defaulting to 15, which setPaddingHorizontal
    // converts.
    int padding = typedArray.getInt(R.styleable.TextIndicateView_tiv_padding, 15);
    setPaddingHorizontal(padding);
    typedArray.recycle();
  }

  public final void initBinding(Context context) {
    binding = WidgetTextIndicateViewBinding.inflate(LayoutInflater.from(context), this, true);
  }

  /**
   * Hides the avatar image but leaves registered as it was.
   */
  public void showText(CharSequence text, boolean highlight) {
    binding.image.setVisibility(GONE);
    binding.title.setVisibility(VISIBLE);
    binding.title.setTextColor(highlight ? ContextCompat.getColor(getContext(), R.color.text_color_primary_dark) : ContextCompat.getColor(getContext(), R.color.tag_text_default));
    binding.title.setText(text);
  }

  /**
   * Only sets the flag; registration with AccountManager happens in onAttachedToWindow.
   */
  public void showAvatar() {
    registered = true;
    binding.title.setVisibility(GONE);
    binding.image.setVisibility(VISIBLE);

    // Loads the current avatar at once so the row does not wait for the first page refresh.
    if (UserInfoManager.getUserInfo().isLoggedIn()) {
      binding.image.setImage(UserInfoManager.getUserInfo().getHeadImgUrl(),
          R.drawable.icon_default_avatar);
    } else {
      binding.image.setImageResource(R.drawable.icon_default_avatar);
    }
  }

  public void showBadge() {
    if (binding.secondIcon != null) {
      binding.secondIcon.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Registers on each attach and unregisters on each detach, so a view only receives refreshes
   * while it is attached to a window.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (registered) {
      AccountManager.getInstance().register(this);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (registered) {
      AccountManager.getInstance().unregister(this);
    }
  }

  public void setDividerVisibility(int visible) {
    binding.divider.setVisibility(visible);
  }

  public void setNextVisibility(int visible) {
    binding.firstIcon.setVisibility(visible);
  }

  /**
   * The same value goes to left and right padding after ScreenUtils.dipToPxInt; top and bottom
   * padding are reset to 0.
   */
  public void setPaddingHorizontal(int padding) {
    binding.container.setPadding(ScreenUtils.dipToPxInt(getContext(), padding), 0,
        ScreenUtils.dipToPxInt(getContext(), padding), 0);
  }

  public void setTitle(@StringRes int resource) {
    binding.subtitle.setText(resource);
  }

  public void setTitle(CharSequence text) {
    binding.subtitle.setText(text);
  }

  /**
   * The height is used as given, with no unit conversion, and the cast needs the container's
   * params to be RelativeLayout.LayoutParams.
   */
  public void setViewHeight(int height) {
    LayoutParams lParams = (LayoutParams) binding.container.getLayoutParams();
    lParams.height = height;
    binding.container.setLayoutParams(lParams);
  }
}
