/*
 * Binds a LinearLayout row with a game icon and a title. inflate builds the view tree from a
 * layout resource, optionally attaches it to a parent, and passes the root to bind. bind finds
 * both children in order and throws a NullPointerException naming the first absent id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderMajiaHotGameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  public HolderMajiaHotGameItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView gameIcon, @NonNull TextView gameTitle) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMajiaHotGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A given parent still
    // supplies layout params for the root, and inflate returns the new root rather than the
    // parent, so bind receives the right view.
    View root = inflater.inflate(2131427613, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to the parent. If a child is missing, the exception
    // is thrown with the view already attached.
    return bind(root);
  }

  @NonNull
  public static HolderMajiaHotGameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so if both views are absent, the icon's id is the one reported.
      id = 2131231309;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = 2131232930;
      TextView gameTitle = rootView.findViewById(id);
      if (gameTitle == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout throws ClassCastException at this cast, after both
      // lookups succeeded.
      return new HolderMajiaHotGameItemBinding((LinearLayout) rootView, gameIcon, gameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
