/*
 * Binds the holder_game_detail_sub_detail layout, a LinearLayout holding a title TextView and an
 * ExpandableTextView for the description. inflate creates the layout and passes it to bind. bind
 * finds the title first, then the description, and throws NullPointerException naming whichever is
 * absent first; otherwise it returns a binding holding the root and both views.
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

import com.ll.llgame.view.widget.ExpandableTextView;
import com.ll.llgame.R;

public final class HolderGameDetailSubDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final TextView titleText;

  public HolderGameDetailSubDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull ExpandableTextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailSubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_detail_sub_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameDetailSubDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131233017;
      TextView titleText = rootView.findViewById(2131233017);
      if (titleText == null) {
        break missingId;
      }

      id = 2131233131;
      ExpandableTextView descriptionText = rootView.findViewById(2131233131);
      if (descriptionText == null) {
        break missingId;
      }

      // The constructor takes titleText before descriptionText, the reverse of the field order.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HolderGameDetailSubDetailBinding((LinearLayout) rootView, titleText,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
