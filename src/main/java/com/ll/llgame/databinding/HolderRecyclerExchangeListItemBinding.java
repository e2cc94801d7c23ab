/*
 * Binds an exchange list row whose root is a LinearLayout. bind looks up four child views in order
 * and throws on the first one absent. Otherwise it builds the binding, whose fields give callers
 * the title, icon image and price views together with the root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class HolderRecyclerExchangeListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CommonImageView iconImage;

  @NonNull
  public final TextView priceText;

  /**
   * Takes views in the order bind finds them and performs no lookup or runtime check of its own.
   */
  public HolderRecyclerExchangeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull LinearLayout iconLayout,
      @NonNull CommonImageView iconImage, @NonNull TextView priceText,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * All four lookups, including the container at the second id, must succeed before a binding is
   * made. For example, a row missing only its price view passes three checks, fails on the last
   * one, and reports that id.
   */
  @NonNull
  public static HolderRecyclerExchangeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131231821;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231822;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131231826;
      CommonImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131231827;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast once, and that same LinearLayout is passed as both the first and the last
      // constructor argument. The cast throws ClassCastException if the root is another type.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new HolderRecyclerExchangeListItemBinding(rootLayout, titleText, iconLayout,
          iconImage, priceText, rootLayout);
    }
    // Turns the id kept from the failed step into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
