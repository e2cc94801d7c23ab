/*
 * Wraps one inflated account-detail information layout and keeps typed references to its root
 * LinearLayout and to fourteen child views, so callers do not have to call findViewById again. A
 * caller either inflates the layout with one of the two inflate methods, which both end in bind,
 * or passes an already inflated view straight to bind. bind looks up every child by resource ID in
 * a fixed order and builds the object only when all of them are present. Otherwise it throws
 * NullPointerException naming the first ID it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.PriceTextView;
import com.veltevio.basic_lib.widget.CommonImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout holder_account_detail_information (fields named as its users read them). */
public final class HolderAccountDetailInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the view with ID header_icon.
   */
  @NonNull
  public final ImageView badge;

  /**
   * Bound to the view with ID header_text.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * Bound to the view with ID image_3.
   */
  @NonNull
  public final ImageView image;

  /**
   * Bound to the view with ID price_2, which must be a PriceTextView for the lookup in bind to
   * succeed.
   */
  @NonNull
  public final PriceTextView price;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView extra;

  /**
   * Bound to the CommonImageView found under ID icon.
   */
  @NonNull
  public final CommonImageView accountDetailInformationTopDesc;

  /**
   * Holds the TextView found under ID counter_offer, while the view with ID icon goes to
   * accountDetailInformationTopDesc.
   */
  @NonNull
  public final TextView icon;

  /**
   * Private, so instances come only from bind, which has checked every view before this runs.
   */
  private HolderAccountDetailInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge, @NonNull TextView title, @NonNull LinearLayout container, @NonNull TextView label, @NonNull TextView value, @NonNull TextView date, @NonNull TextView name, @NonNull ImageView image, @NonNull PriceTextView price, @NonNull TextView note, @NonNull LinearLayout row, @NonNull TextView extra, @NonNull CommonImageView accountDetailInformationTopDesc, @NonNull TextView icon) {
    this.rootView = rootView;
    this.badge = badge;
    this.title = title;
    this.container = container;
    this.label = label;
    this.value = value;
    this.date = date;
    this.name = name;
    this.image = image;
    this.price = price;
    this.note = note;
    this.row = row;
    this.extra = extra;
    this.accountDetailInformationTopDesc = accountDetailInformationTopDesc;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params by a container.
   */
  @NonNull
  public static HolderAccountDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, and is added afterwards.
   * This way the parent only supplies layout params, and bind always gets the layout's own root,
   * not the parent that inflate would return otherwise.
   */
  @NonNull
  public static HolderAccountDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_account_detail_information, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so a break out of the missingId block leaves id on the
   * view that was absent. Lookups run in field order and stop at the first miss. For example, if
   * both date and note are missing, the exception names date.
   */
  @NonNull
  public static HolderAccountDetailInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_icon;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }
      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.image_3;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.price_2;
      PriceTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }
      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }
      id = R.id.row;
      LinearLayout row = rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }
      id = R.id.extra;
      TextView extra = rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }
      id = R.id.icon;
      CommonImageView accountDetailInformationTopDesc = rootView.findViewById(id);
      if (accountDetailInformationTopDesc == null) {
        break missingId;
      }
      id = R.id.counter_offer;
      TextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      // The cast runs only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-view message.
      return new HolderAccountDetailInformationBinding((LinearLayout) rootView, badge, title, container, label, value, date, name, image, price, note, row, extra, accountDetailInformationTopDesc, icon);
    }
    // Reached only through a break. getResourceName turns the stored ID into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
