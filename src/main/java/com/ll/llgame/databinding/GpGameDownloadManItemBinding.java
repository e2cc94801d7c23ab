/*
 * Binds the views of one game download list item to its LinearLayout root. There is no inflate
 * here, so callers inflate the layout themselves and pass the root to bind. bind finds nine child
 * views by id in a fixed order and throws a NullPointerException naming the first one absent. On
 * success it passes the root both as rootView and as itemLayout.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class GpGameDownloadManItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView appPic;

  /**
   * A DownloadProgressBar, so bind's assignment casts to that class and fails with
   * ClassCastException if another view class carries this id.
   */
  @NonNull
  public final DownloadProgressBar btnDown;

  @NonNull
  public final TextView downInfo;

  @NonNull
  public final TextView firstInfoText;

  @NonNull
  public final CommonImageView gamePic;

  @NonNull
  public final TextView gameState;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * When built by bind this is the same object as rootView, so a change made through either field
   * affects one view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * The constructor stores whatever it is given. Only bind guarantees that itemLayout and rootView
   * are one object, so a direct caller can pass two different layouts.
   */
  public GpGameDownloadManItemBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull ImageView appPic, @NonNull DownloadProgressBar btnDown,
      @NonNull RelativeLayout btnDownPanel, @NonNull TextView downInfo,
      @NonNull TextView firstInfoText, @NonNull CommonImageView gamePic,
      @NonNull TextView gameState, @NonNull ProgressBar loadingView,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.appName = appName;
    this.appPic = appPic;
    this.btnDown = btnDown;
    this.downInfo = downInfo;
    this.firstInfoText = firstInfoText;
    this.gamePic = gamePic;
    this.gameState = gameState;
    this.loadingView = loadingView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpGameDownloadManItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = 2131231362;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = 2131231602;
      ImageView appPic = rootView.findViewById(id);
      if (appPic == null) {
        break missingId;
      }

      id = 2131231603;
      // The generic findViewById result is cast to DownloadProgressBar here.
      DownloadProgressBar btnDown = rootView.findViewById(id);
      if (btnDown == null) {
        break missingId;
      }

      id = 2131231604;
      // Needs only to be a RelativeLayout under this id. A null result ends binding with this id
      // in the message.
      RelativeLayout btnDownPanel = rootView.findViewById(id);
      if (btnDownPanel == null) {
        break missingId;
      }

      id = 2131231605;
      TextView downInfo = rootView.findViewById(id);
      if (downInfo == null) {
        break missingId;
      }

      id = 2131231606;
      TextView firstInfoText = rootView.findViewById(id);
      if (firstInfoText == null) {
        break missingId;
      }

      id = 2131231607;
      CommonImageView gamePic = rootView.findViewById(id);
      if (gamePic == null) {
        break missingId;
      }

      id = 2131231608;
      TextView gameState = rootView.findViewById(id);
      if (gameState == null) {
        break missingId;
      }

      id = 2131231609;
      // This is the last lookup, so reaching the return means all nine children were found.
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The root layout is also bound as the item layout.
      return new GpGameDownloadManItemBinding((LinearLayout) rootView, appName, appPic, btnDown,
          btnDownPanel, downInfo, firstInfoText, gamePic, gameState, loadingView,
          (LinearLayout) rootView);
    }
    // Reports the resource name of the first lookup that returned null, since id is never
    // reassigned after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
