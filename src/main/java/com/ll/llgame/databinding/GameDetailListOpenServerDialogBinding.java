/*
 * Binds the open-server list dialog layout, a ConstraintLayout root with header views, several
 * text views, a server RecyclerView and three button TextViews. The inflate overloads produce the
 * tree and call bind. bind resolves twelve ids one by one, drawing some from numeric literals and
 * others from two different R classes. It builds the binding only if every lookup succeeds. The
 * first null lookup ends in a NullPointerException naming that id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sdk.R;

public final class GameDetailListOpenServerDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bindButton;

  @NonNull
  public final TextView allServerButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView serverList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow bind's lookup order; headerLayout and iconLayout must be supplied but are not
   * stored, and the three buttons come last even though their fields are declared first.
   */
  public GameDetailListOpenServerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView dateText,
      @NonNull FrameLayout iconLayout, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull TextView tipText, @NonNull RecyclerView serverList,
      @NonNull TextView titleText, @NonNull TextView bindButton, @NonNull TextView allServerButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.allServerButton = allServerButton;
    this.shareButton = shareButton;
    this.dateText = dateText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.tipText = tipText;
    this.serverList = serverList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailListOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailListOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131427522, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailListOpenServerDialogBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the id looked up last.
    int id;
    missingId: {
      id = 2131231065;
      // Every id in this chain must resolve, the header and icon containers included, or bind
      // throws before any binding exists.
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131231066;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131231067;
      FrameLayout iconLayout = (FrameLayout) rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131231068;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131231354;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131231420;
      TextView statusText = (TextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131232097;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131232331;
      // A RecyclerView is required here; the cast fails with ClassCastException if this id belongs
      // to another view type.
      RecyclerView serverList = (RecyclerView) rootView.findViewById(id);
      if (serverList == null) {
        break missingId;
      }

      // The title id comes from com.sdk.R, imported at the top, while the three button ids below
      // are qualified with com.ll.llgame.R; the layout must contain a view under each.
      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Generic findViewById infers TextView from the variable, so no explicit cast is written; a
      // wrong view type still throws ClassCastException.
      id = com.ll.llgame.R.id.bind_button;
      TextView bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      id = com.ll.llgame.R.id.all_server_button;
      TextView allServerButton = rootView.findViewById(id);
      if (allServerButton == null) {
        break missingId;
      }

      id = com.ll.llgame.R.id.share_button;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after all twelve lookups have passed.
      return new GameDetailListOpenServerDialogBinding((ConstraintLayout) rootView, headerLayout,
          dateText, iconLayout, nameText, priceText, statusText, tipText, serverList, titleText, bindButton, allServerButton, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
