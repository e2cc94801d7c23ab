/*
 * Wraps an inflated welfare-card pop-up whose root is a LinearLayout, holding a typed reference to
 * each of its 23 required child views. Callers either use inflate, which inflates the layout
 * detached, optionally adds it to the parent and then passes the root to bind, or call bind
 * directly on a tree they already have. bind looks the children up by resource id in a fixed
 * order. The first lookup that returns null ends in a NullPointerException naming that id. Only
 * when every lookup succeeds is the constructor called, so a binding never exists with a child
 * missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.R;

/**
 * {@link ViewBinding} for {@code layout/view_game_welfare_card_pop_up}.
 */
public final class ViewGameWelfareCardPopUpBinding implements ViewBinding {
  /**
   * The view getRoot returns. bind casts the view it is given to LinearLayout only after all child
   * lookups succeed, so a layout with another root type fails with a ClassCastException at that
   * point.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of the ten card and login views that bind finds with View.findViewById rather than
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public final FrameLayout monthCard;

  @NonNull
  public final TextView monthCardState;

  @NonNull
  public final FrameLayout playFreelyCard;

  @NonNull
  public final TextView playFreelyState;

  @NonNull
  public final FrameLayout welfareCoinCard;

  @NonNull
  public final TextView welfareCoinState;

  @NonNull
  public final TextView welfareCoinAmount;

  @NonNull
  public final FrameLayout changeGameCard;

  @NonNull
  public final TextView changeGameState;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvActionButton;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final FrameLayout tvRemainingContainer;

  @NonNull
  public final TextView tvRemainingLabel;

  @NonNull
  public final TextView tvRemainingValue;

  @NonNull
  public final FrameLayout tvRightAction;

  @NonNull
  public final TextView tvRightPrimary;

  @NonNull
  public final TextView tvRightSecondary;

  @NonNull
  public final ImageView tvSpecialTime;

  @NonNull
  public final ImageView tvValidTime;

  /**
   * Parameters follow the order of the lookups in bind, not the order the fields are declared: the
   * thirteen icon, package, remaining, right-action and time views come first, then the ten card
   * and login views. Many of them share the type TextView or FrameLayout, so arguments passed in
   * the wrong order would still compile and bind the wrong views.
   */
  public ViewGameWelfareCardPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnContainer, @NonNull ImageView ivIcon, @NonNull TextView tvActionButton,
      @NonNull TextView tvPackage, @NonNull TextView tvPackageName,
      @NonNull FrameLayout tvRemainingContainer, @NonNull TextView tvRemainingLabel,
      @NonNull TextView tvRemainingValue, @NonNull FrameLayout tvRightAction,
      @NonNull TextView tvRightPrimary, @NonNull TextView tvRightSecondary,
      @NonNull ImageView tvSpecialTime, @NonNull ImageView tvValidTime, @NonNull FrameLayout monthCard, @NonNull TextView monthCardState, @NonNull FrameLayout playFreelyCard, @NonNull TextView playFreelyState, @NonNull FrameLayout welfareCoinCard, @NonNull TextView welfareCoinState, @NonNull TextView welfareCoinAmount, @NonNull FrameLayout changeGameCard, @NonNull TextView changeGameState, @NonNull TextView loginButton) {
    // Arguments are stored as given with no null check here, so the @NonNull guarantee depends on
    // callers such as bind.
    this.rootView = rootView;
    this.monthCard = monthCard;
    this.monthCardState = monthCardState;
    this.playFreelyCard = playFreelyCard;
    this.playFreelyState = playFreelyState;
    this.welfareCoinCard = welfareCoinCard;
    this.welfareCoinState = welfareCoinState;
    this.welfareCoinAmount = welfareCoinAmount;
    this.changeGameCard = changeGameCard;
    this.changeGameState = changeGameState;
    this.loginButton = loginButton;
    this.btnContainer = btnContainer;
    this.ivIcon = ivIcon;
    this.tvActionButton = tvActionButton;
    this.tvPackage = tvPackage;
    this.tvPackageName = tvPackageName;
    this.tvRemainingContainer = tvRemainingContainer;
    this.tvRemainingLabel = tvRemainingLabel;
    this.tvRemainingValue = tvRemainingValue;
    this.tvRightAction = tvRightAction;
    this.tvRightPrimary = tvRightPrimary;
    this.tvRightSecondary = tvRightSecondary;
    this.tvSpecialTime = tvSpecialTime;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, narrowing ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that the call returns the layout's own root, which bind
   * needs for its lookups and cast, rather than the parent. The parent only supplies layout
   * params. When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ViewGameWelfareCardPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_game_welfare_card_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewGameWelfareCardPopUpBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block works like a jump. Each failed lookup breaks out with id still holding the
    // id that failed, and the code after the block turns that into the error. The success path
    // returns from inside the block, so reaching its end always means a child was missing.
    missingId: {
      // These thirteen lookups use ViewBindings.findChildViewById, which searches the subtrees of
      // the root's children but not the root itself, and returns null when the root is not a
      // ViewGroup.
      id = R.id.btn_container;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_action_button;
      TextView tvActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_remaining_container;
      FrameLayout tvRemainingContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingContainer == null) {
        break missingId;
      }

      id = R.id.tv_remaining_label;
      TextView tvRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingLabel == null) {
        break missingId;
      }

      id = R.id.tv_remaining_value;
      TextView tvRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingValue == null) {
        break missingId;
      }

      id = R.id.tv_right_action;
      FrameLayout tvRightAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAction == null) {
        break missingId;
      }

      id = R.id.tv_right_primary;
      TextView tvRightPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPrimary == null) {
        break missingId;
      }

      id = R.id.tv_right_secondary;
      TextView tvRightSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSecondary == null) {
        break missingId;
      }

      id = R.id.tv_special_time;
      ImageView tvSpecialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTime == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      ImageView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // From here on, lookups use View.findViewById, which also checks the root's own id before
      // its descendants. A null result takes the same break path.
      id = R.id.month_card;
      FrameLayout monthCard = rootView.findViewById(id);
      if (monthCard == null) {
        break missingId;
      }

      id = R.id.month_card_state;
      TextView monthCardState = rootView.findViewById(id);
      if (monthCardState == null) {
        break missingId;
      }

      id = R.id.play_freely_card;
      FrameLayout playFreelyCard = rootView.findViewById(id);
      if (playFreelyCard == null) {
        break missingId;
      }

      id = R.id.play_freely_state;
      TextView playFreelyState = rootView.findViewById(id);
      if (playFreelyState == null) {
        break missingId;
      }

      id = R.id.welfare_coin_card;
      FrameLayout welfareCoinCard = rootView.findViewById(id);
      if (welfareCoinCard == null) {
        break missingId;
      }

      id = R.id.welfare_coin_state;
      TextView welfareCoinState = rootView.findViewById(id);
      if (welfareCoinState == null) {
        break missingId;
      }

      id = R.id.welfare_coin_amount;
      TextView welfareCoinAmount = rootView.findViewById(id);
      if (welfareCoinAmount == null) {
        break missingId;
      }

      id = R.id.change_game_card;
      FrameLayout changeGameCard = rootView.findViewById(id);
      if (changeGameCard == null) {
        break missingId;
      }

      id = R.id.change_game_state;
      TextView changeGameState = rootView.findViewById(id);
      if (changeGameState == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      return new ViewGameWelfareCardPopUpBinding((LinearLayout) rootView, btnContainer, ivIcon,
          tvActionButton, tvPackage, tvPackageName, tvRemainingContainer, tvRemainingLabel,
          tvRemainingValue, tvRightAction, tvRightPrimary, tvRightSecondary, tvSpecialTime,
          tvValidTime, monthCard, monthCardState, playFreelyCard, playFreelyState, welfareCoinCard, welfareCoinState, welfareCoinAmount, changeGameCard, changeGameState, loginButton);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.ll.llgame:id/login_button when the last lookup failed, so the message names the exact
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
