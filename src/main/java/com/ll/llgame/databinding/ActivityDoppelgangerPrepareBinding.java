/*
 * Binds a preparation screen rooted at a FrameLayout that holds a title bar, a
 * DownloadProgressBar, a DownloadUpdateDialog, several images, two LinearLayout containers, a
 * ProgressBar and five TextViews. inflate builds the tree and passes its root to bind. bind
 * resolves the fourteen children strictly in order and throws a NullPointerException naming the
 * first id that is not found. Success hands all views, in lookup order, to the constructor, which
 * stores each one in a public final field of the same name.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.doppelganger.view.dialog.DownloadUpdateDialog;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class ActivityDoppelgangerPrepareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GPGameTitleBar customBar;

  @NonNull
  public final DownloadProgressBar preparePb;

  @NonNull
  public final DownloadUpdateDialog updateDialog;

  @NonNull
  public final ImageView actionBg;

  @NonNull
  public final CommonImageView iconView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final LinearLayout footerContent;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView actionTxt;

  @NonNull
  public final TextView prepareTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView spPanelVersionName;

  @NonNull
  public final TextView hintText;

  /**
   * Parameters follow the lookup order in bind, from the title bar to the last TextView. Inserting
   * a view means updating this list, the field declarations and the call at the end of bind
   * together.
   */
  public ActivityDoppelgangerPrepareBinding(@NonNull FrameLayout rootView,
      @NonNull GPGameTitleBar customBar, @NonNull DownloadProgressBar preparePb,
      @NonNull DownloadUpdateDialog updateDialog, @NonNull ImageView actionBg,
      @NonNull CommonImageView iconView, @NonNull ImageView picture,
      @NonNull LinearLayout footerContent, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView actionTxt,
      @NonNull TextView prepareTitle, @NonNull TextView titleText,
      @NonNull TextView spPanelVersionName, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.customBar = customBar;
    this.preparePb = preparePb;
    this.updateDialog = updateDialog;
    this.actionBg = actionBg;
    this.iconView = iconView;
    this.picture = picture;
    this.footerContent = footerContent;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.actionTxt = actionTxt;
    this.prepareTitle = prepareTitle;
    this.titleText = titleText;
    this.spPanelVersionName = spPanelVersionName;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoppelgangerPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoppelgangerPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields params suited to parent while leaving the
    // root detached unless attachToParent asks for it below.
    View root = inflater.inflate(2131427394, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoppelgangerPrepareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this block, leaving id on the view that failed. If both the
    // ProgressBar and the last TextView ids were absent, only the ProgressBar's name would be
    // reported, since lookups after the first failure never run.
    missingId: {
      id = 2131231041;
      GPGameTitleBar customBar = (GPGameTitleBar) rootView.findViewById(id);
      if (customBar == null) {
        break missingId;
      }

      id = 2131231078;
      DownloadProgressBar preparePb = (DownloadProgressBar) rootView.findViewById(id);
      if (preparePb == null) {
        break missingId;
      }

      id = 2131231338;
      // DownloadUpdateDialog is fetched from the view tree like the other children, so it has to
      // appear in this layout under this id for bind to succeed.
      DownloadUpdateDialog updateDialog = (DownloadUpdateDialog) rootView.findViewById(id);
      if (updateDialog == null) {
        break missingId;
      }

      id = 2131231870;
      ImageView actionBg = (ImageView) rootView.findViewById(id);
      if (actionBg == null) {
        break missingId;
      }

      id = 2131231889;
      CommonImageView iconView = (CommonImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131231917;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = 2131232001;
      LinearLayout footerContent = (LinearLayout) rootView.findViewById(id);
      if (footerContent == null) {
        break missingId;
      }

      id = 2131232025;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131232381;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131232908;
      TextView actionTxt = (TextView) rootView.findViewById(id);
      if (actionTxt == null) {
        break missingId;
      }

      id = 2131232930;
      TextView prepareTitle = (TextView) rootView.findViewById(id);
      if (prepareTitle == null) {
        break missingId;
      }

      id = 2131232936;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131232951;
      TextView spPanelVersionName = (TextView) rootView.findViewById(id);
      if (spPanelVersionName == null) {
        break missingId;
      }

      id = 2131233012;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // Arguments follow the lookup order above; the cast requires the root passed to bind to be a
      // FrameLayout, otherwise ClassCastException is thrown.
      return new ActivityDoppelgangerPrepareBinding((FrameLayout) rootView, customBar, preparePb,
          updateDialog, actionBg, iconView, picture, footerContent, contentLayout, progressBar,
          actionTxt, prepareTitle, titleText, spPanelVersionName, hintText);
    }
    // The id left by the failed lookup is turned into its resource name for the message; an id
    // these resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
