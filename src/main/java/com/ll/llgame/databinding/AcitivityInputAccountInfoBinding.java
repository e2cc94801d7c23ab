package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.InfoInputWidget;

/**
 * View binding for one inflated layout. Every public field is a view that bind found under the
 * root, so none of them is null once an instance exists.
 */
public final class AcitivityInputAccountInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountTip;

  @NonNull
  public final ConstraintLayout acountLayout;

  @NonNull
  public final CommonImageView arrow1;

  @NonNull
  public final TextView authorized;

  @NonNull
  public final TextView authorizedTip;

  @NonNull
  public final View bg1;

  @NonNull
  public final TextView buyTime;

  @NonNull
  public final TextView buyTimeTip;

  @NonNull
  public final InfoInputWidget input1;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView levelTip;

  @NonNull
  public final InfoInputWidget inputCharacterName;

  @NonNull
  public final InfoInputWidget inputServerName;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final InfoInputWidget loginWay;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView tvAuthorized;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final FlowLayout tvFeaturesLayout;

  @NonNull
  public final LinearLayout tvLayout;

  @NonNull
  public final LinearLayout yuanBaoLayout;

  @NonNull
  public final LinearLayout yuanBaoOldLayout;

  @NonNull
  public final TextView yuanbaoNum;

  @NonNull
  public final TextView yuanbaoPrice;

  @NonNull
  public final TextView yuanbaoTip;

  @NonNull
  public final TextView yuanbaoTitle;

  @NonNull
  public final View yuanbaoView;

  @NonNull
  public final View yuanbaoView1;

  @NonNull
  public final View yuanbaoView2;

  @NonNull
  public final View yuanbaoView3;

  /**
   * Takes the views in the same order that bind looks them up. When built by bind, every argument
   * comes from the one tree under rootView.
   */
  public AcitivityInputAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView account, @NonNull TextView accountTip,
      @NonNull ConstraintLayout acountLayout, @NonNull CommonImageView arrow1,
      @NonNull TextView authorized, @NonNull LinearLayout authorizedLayout,
      @NonNull TextView authorizedTip, @NonNull View bg1, @NonNull TextView buyTime,
      @NonNull TextView buyTimeTip, @NonNull InfoInputWidget input1, @NonNull TextView level,
      @NonNull TextView levelTip, @NonNull InfoInputWidget inputCharacterName,
      @NonNull InfoInputWidget inputServerName, @NonNull TextView loginTip,
      @NonNull InfoInputWidget loginWay, @NonNull GPGameTitleBar titleBar,
      @NonNull TextView tvAuthorized, @NonNull TextView tvFeatures,
      @NonNull FlowLayout tvFeaturesLayout, @NonNull LinearLayout tvLayout,
      @NonNull LinearLayout yuanBaoLayout, @NonNull LinearLayout yuanBaoOldLayout,
      @NonNull TextView yuanbaoNum, @NonNull TextView yuanbaoPrice, @NonNull TextView yuanbaoTip,
      @NonNull TextView yuanbaoTitle, @NonNull View yuanbaoView, @NonNull View yuanbaoView1,
      @NonNull View yuanbaoView2, @NonNull View yuanbaoView3) {
    this.rootView = rootView;
    this.account = account;
    this.accountTip = accountTip;
    this.acountLayout = acountLayout;
    this.arrow1 = arrow1;
    this.authorized = authorized;
    this.authorizedTip = authorizedTip;
    this.bg1 = bg1;
    this.buyTime = buyTime;
    this.buyTimeTip = buyTimeTip;
    this.input1 = input1;
    this.level = level;
    this.levelTip = levelTip;
    this.inputCharacterName = inputCharacterName;
    this.inputServerName = inputServerName;
    this.loginTip = loginTip;
    this.loginWay = loginWay;
    this.titleBar = titleBar;
    this.tvAuthorized = tvAuthorized;
    this.tvFeatures = tvFeatures;
    this.tvFeaturesLayout = tvFeaturesLayout;
    this.tvLayout = tvLayout;
    this.yuanBaoLayout = yuanBaoLayout;
    this.yuanBaoOldLayout = yuanBaoOldLayout;
    this.yuanbaoNum = yuanbaoNum;
    this.yuanbaoPrice = yuanbaoPrice;
    this.yuanbaoTip = yuanbaoTip;
    this.yuanbaoTitle = yuanbaoTitle;
    this.yuanbaoView = yuanbaoView;
    this.yuanbaoView1 = yuanbaoView1;
    this.yuanbaoView2 = yuanbaoView2;
    this.yuanbaoView3 = yuanbaoView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static AcitivityInputAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout params from the XML have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityInputAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which bind needs. parent only supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(2131427375, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. findViewById checks rootView itself and its descendants. A
   * view of the wrong class throws ClassCastException at its assignment, not the
   * NullPointerException below.
   */
  @NonNull
  public static AcitivityInputAccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one here
      // is reported.
      id = 2131230798;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = 2131230831;
      TextView accountTip = rootView.findViewById(id);
      if (accountTip == null) {
        break missingId;
      }

      id = 2131231133;
      ConstraintLayout acountLayout = rootView.findViewById(id);
      if (acountLayout == null) {
        break missingId;
      }

      id = 2131231549;
      CommonImageView arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = 2131231786;
      TextView authorized = rootView.findViewById(id);
      if (authorized == null) {
        break missingId;
      }

      id = 2131231787;
      LinearLayout authorizedLayout = rootView.findViewById(id);
      if (authorizedLayout == null) {
        break missingId;
      }

      id = 2131231788;
      TextView authorizedTip = rootView.findViewById(id);
      if (authorizedTip == null) {
        break missingId;
      }

      id = 2131231789;
      View bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = 2131231790;
      TextView buyTime = rootView.findViewById(id);
      if (buyTime == null) {
        break missingId;
      }

      id = 2131231791;
      TextView buyTimeTip = rootView.findViewById(id);
      if (buyTimeTip == null) {
        break missingId;
      }

      id = 2131231792;
      InfoInputWidget input1 = rootView.findViewById(id);
      if (input1 == null) {
        break missingId;
      }

      id = 2131231793;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = 2131231794;
      TextView levelTip = rootView.findViewById(id);
      if (levelTip == null) {
        break missingId;
      }

      id = 2131231795;
      InfoInputWidget inputCharacterName = rootView.findViewById(id);
      if (inputCharacterName == null) {
        break missingId;
      }

      id = 2131231796;
      InfoInputWidget inputServerName = rootView.findViewById(id);
      if (inputServerName == null) {
        break missingId;
      }

      id = 2131231797;
      TextView loginTip = rootView.findViewById(id);
      if (loginTip == null) {
        break missingId;
      }

      id = 2131231798;
      InfoInputWidget loginWay = rootView.findViewById(id);
      if (loginWay == null) {
        break missingId;
      }

      id = 2131231799;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131231800;
      TextView tvAuthorized = rootView.findViewById(id);
      if (tvAuthorized == null) {
        break missingId;
      }

      id = 2131231801;
      TextView tvFeatures = rootView.findViewById(id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = 2131231802;
      FlowLayout tvFeaturesLayout = rootView.findViewById(id);
      if (tvFeaturesLayout == null) {
        break missingId;
      }

      id = 2131231803;
      LinearLayout tvLayout = rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      id = 2131232024;
      LinearLayout yuanBaoLayout = rootView.findViewById(id);
      if (yuanBaoLayout == null) {
        break missingId;
      }

      id = 2131232029;
      LinearLayout yuanBaoOldLayout = rootView.findViewById(id);
      if (yuanBaoOldLayout == null) {
        break missingId;
      }

      id = 2131233013;
      TextView yuanbaoNum = rootView.findViewById(id);
      if (yuanbaoNum == null) {
        break missingId;
      }

      id = 2131233014;
      TextView yuanbaoPrice = rootView.findViewById(id);
      if (yuanbaoPrice == null) {
        break missingId;
      }

      id = 2131233015;
      TextView yuanbaoTip = rootView.findViewById(id);
      if (yuanbaoTip == null) {
        break missingId;
      }

      id = 2131233059;
      TextView yuanbaoTitle = rootView.findViewById(id);
      if (yuanbaoTitle == null) {
        break missingId;
      }

      id = 2131233072;
      View yuanbaoView = rootView.findViewById(id);
      if (yuanbaoView == null) {
        break missingId;
      }

      id = 2131233073;
      View yuanbaoView1 = rootView.findViewById(id);
      if (yuanbaoView1 == null) {
        break missingId;
      }

      id = 2131233074;
      View yuanbaoView2 = rootView.findViewById(id);
      if (yuanbaoView2 == null) {
        break missingId;
      }

      id = 2131233082;
      View yuanbaoView3 = rootView.findViewById(id);
      if (yuanbaoView3 == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new AcitivityInputAccountInfoBinding((RelativeLayout) rootView, account, accountTip,
          acountLayout, arrow1, authorized, authorizedLayout, authorizedTip, bg1, buyTime,
          buyTimeTip, input1, level, levelTip, inputCharacterName, inputServerName, loginTip,
          loginWay, titleBar, tvAuthorized, tvFeatures, tvFeaturesLayout, tvLayout, yuanBaoLayout,
          yuanBaoOldLayout, yuanbaoNum, yuanbaoPrice, yuanbaoTip, yuanbaoTitle, yuanbaoView,
          yuanbaoView1, yuanbaoView2, yuanbaoView3);
    }
    // Reached only through a break. id then holds the missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
