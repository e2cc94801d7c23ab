/*
 * Binds the game detail welfare dialog layout to eleven typed child views: the coin, free-play and
 * month-card sections with their child views, a login tip and a title. The short inflate passes a
 * null parent with no attach, and the long one inflates the layout and calls bind. bind finds each
 * view under the root in a fixed order and stops at the first one that is absent. The result keeps
 * the root for getRoot and exposes the children as final public fields.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/**
 * View binding for the layout game_detail_include_welfare_dialog.
 */
public final class GameDetailIncludeWelfareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout coin;

  @NonNull
  public final ImageView coinBg;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final TextView coinDesc;

  @NonNull
  public final TextView coinStatus;

  @NonNull
  public final RelativeLayout freelyPlay;

  @NonNull
  public final TextView freelyPlayTime;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final RelativeLayout monthCard;

  @NonNull
  public final TextView monthCardTime;

  @NonNull
  public final TextView dialogTitle;

  private GameDetailIncludeWelfareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout coin, @NonNull ImageView coinBg, @NonNull TextView coinCount,
      @NonNull TextView coinDesc, @NonNull TextView coinStatus,
      @NonNull RelativeLayout freelyPlay, @NonNull TextView freelyPlayTime,
      @NonNull TextView loginTip, @NonNull RelativeLayout monthCard,
      @NonNull TextView monthCardTime, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.coin = coin;
    this.coinBg = coinBg;
    this.coinCount = coinCount;
    this.coinDesc = coinDesc;
    this.coinStatus = coinStatus;
    this.freelyPlay = freelyPlay;
    this.freelyPlayTime = freelyPlayTime;
    this.loginTip = loginTip;
    this.monthCard = monthCard;
    this.monthCardTime = monthCardTime;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailIncludeWelfareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and gets no layout parameters
    // from a parent, so it can be added anywhere afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailIncludeWelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that the attach decision stays with the check below.
    // attachToParent true with a null parent calls addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.game_detail_include_welfare_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailIncludeWelfareDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of the labeled block leaves it on the
    // first view not found. The lookups run in field order, so if both coinDesc and loginTip were
    // missing, only coinDesc's id would be reported.
    missingId: {
      id = R.id.game_detail_include_welfare_coin;
      RelativeLayout coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_coin_bg;
      ImageView coinBg = rootView.findViewById(id);
      if (coinBg == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_coin_count;
      TextView coinCount = rootView.findViewById(id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_coin_desc;
      TextView coinDesc = rootView.findViewById(id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_coin_status;
      TextView coinStatus = rootView.findViewById(id);
      if (coinStatus == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_freely_play;
      RelativeLayout freelyPlay = rootView.findViewById(id);
      if (freelyPlay == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_freely_play_time;
      TextView freelyPlayTime = rootView.findViewById(id);
      if (freelyPlayTime == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_login_tip;
      TextView loginTip = rootView.findViewById(id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_month_card;
      RelativeLayout monthCard = rootView.findViewById(id);
      if (monthCard == null) {
        break missingId;
      }

      id = R.id.game_detail_include_welfare_month_card_time;
      TextView monthCardTime = rootView.findViewById(id);
      if (monthCardTime == null) {
        break missingId;
      }

      id = R.id.game_detail_special_open_server_dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, which is what lets every
      // field carry the NonNull annotation.
      return new GameDetailIncludeWelfareDialogBinding((LinearLayout) rootView, coin, coinBg,
          coinCount, coinDesc, coinStatus, freelyPlay, freelyPlayTime, loginTip, monthCard,
          monthCardTime, dialogTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
