/*
 * Binds a ranked list row inside a FrameLayout root. The row holds a rank text and rank image, an
 * app icon and name, a discount label, a hot text, a tag text and a FlowLayout of tags, plus the
 * layouts that group them. bind performs eleven lookups in a fixed order and breaks out at the
 * first null. The id it holds at that point is turned into a resource name for a
 * NullPointerException. After every lookup succeeds, the root is cast to FrameLayout, and each
 * found view is handed to the constructor, which only stores them.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;

public final class HolderLeaderBoardListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DiscountLabelView appFlagDiscount;

  @NonNull
  public final CommonImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final FrameLayout appRankInfo;

  @NonNull
  public final LinearLayout flAppRankInfo;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final TextView hotLayoutTxt;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankImg;

  @NonNull
  public final TextView teshuTagTxt0Big;

  @NonNull
  public final FlowLayout teshuTagTxt0BigTags;

  public HolderLeaderBoardListItemBinding(@NonNull FrameLayout rootView,
      @NonNull DiscountLabelView appFlagDiscount, @NonNull CommonImageView appIcon,
      @NonNull TextView appName, @NonNull FrameLayout appRankInfo,
      @NonNull LinearLayout flAppRankInfo, @NonNull ConstraintLayout flContent,
      @NonNull TextView hotLayoutTxt, @NonNull TextView rank, @NonNull ImageView rankImg,
      @NonNull TextView teshuTagTxt0Big, @NonNull FlowLayout teshuTagTxt0BigTags) {
    this.rootView = rootView;
    this.appFlagDiscount = appFlagDiscount;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appRankInfo = appRankInfo;
    this.flAppRankInfo = flAppRankInfo;
    this.flContent = flContent;
    this.hotLayoutTxt = hotLayoutTxt;
    this.rank = rank;
    this.rankImg = rankImg;
    this.teshuTagTxt0Big = teshuTagTxt0Big;
    this.teshuTagTxt0BigTags = teshuTagTxt0BigTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLeaderBoardListItemBinding bind(@NonNull View rootView) {
    // id stays in scope past the labeled block so the code after it can name the view that was
    // missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. The generic return is cast to the
      // declared local type, so a view of a different class under this id throws
      // ClassCastException instead of breaking out.
      id = 2131231547;
      DiscountLabelView appFlagDiscount = rootView.findViewById(id);
      if (appFlagDiscount == null) {
        break missingId;
      }

      id = 2131231549;
      CommonImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = 2131231550;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = 2131231551;
      FrameLayout appRankInfo = rootView.findViewById(id);
      if (appRankInfo == null) {
        break missingId;
      }

      id = 2131231553;
      LinearLayout flAppRankInfo = rootView.findViewById(id);
      if (flAppRankInfo == null) {
        break missingId;
      }

      id = 2131231554;
      // This lookup and the FrameLayout and LinearLayout ones before it must match their declared
      // container types too. A type mismatch here is not reported through the missing-id message.
      ConstraintLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = 2131231559;
      TextView hotLayoutTxt = rootView.findViewById(id);
      if (hotLayoutTxt == null) {
        break missingId;
      }

      id = 2131231568;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = 2131231569;
      ImageView rankImg = rootView.findViewById(id);
      if (rankImg == null) {
        break missingId;
      }

      id = 2131231574;
      TextView teshuTagTxt0Big = rootView.findViewById(id);
      if (teshuTagTxt0Big == null) {
        break missingId;
      }

      id = 2131231575;
      // This is the last lookup. If it alone fails, all ten earlier views were found but are
      // discarded, and this id is the one reported.
      FlowLayout teshuTagTxt0BigTags = rootView.findViewById(id);
      if (teshuTagTxt0BigTags == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found. A root that isn't a FrameLayout
      // throws ClassCastException here.
      return new HolderLeaderBoardListItemBinding((FrameLayout) rootView, appFlagDiscount, appIcon,
          appName, appRankInfo, flAppRankInfo, flContent, hotLayoutTxt, rank, rankImg,
          teshuTagTxt0Big, teshuTagTxt0BigTags);
    }
    // For example, if the rank text is missing, id holds the rank id, the rank image and tag
    // lookups never run, and the message names the rank resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
