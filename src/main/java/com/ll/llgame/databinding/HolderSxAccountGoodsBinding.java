/*
 * Holds a LinearLayout root and four children (two TextViews, a CommonImageView and a
 * PriceTextView), so a row can fill its text, image and price through fields. bind looks the
 * children up in a fixed order: title, subtitle, image, price. It stops at the first absent one
 * and throws with that ID's resource name. Only when all four exist does it cast the root and
 * construct the binding.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.PriceTextView;

public final class HolderSxAccountGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final PriceTextView price;

  public HolderSxAccountGoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull CommonImageView image, @NonNull PriceTextView price) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.image = image;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSxAccountGoodsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = 2131231583;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131231584;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131231586;
      // The cast means a view found under this ID but of another class throws ClassCastException,
      // which the labelled block does not turn into the missing-view message.
      CommonImageView image = (CommonImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131231587;
      PriceTextView price = (PriceTextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; title and subtitle share a type, so
      // swapping them here would compile yet bind the wrong views.
      return new HolderSxAccountGoodsBinding((LinearLayout) rootView, title, subtitle, image,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
