/*
 * Holds typed references to the views of the holder_game_detail_game_param layout, so callers can
 * reach them without repeated lookups. Callers either call inflate, which creates the layout and
 * hands its root to bind, or call bind directly on a root that is already inflated. bind looks up
 * each required child by ID in a fixed order and stops at the first one that is absent, reporting
 * it by resource name. Only when all are found does it build the instance through the constructor.
 * After that the object only exposes its final fields and the root through getRoot.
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

import com.ll.llgame.R;

public final class HolderGameDetailGameParamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView supplierContent;

  @NonNull
  public final TextView gameRecordNum;

  @NonNull
  public final TextView organizerName;

  @NonNull
  public final LinearLayout extraLayout1;

  @NonNull
  public final LinearLayout extraLayout2;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  // otherLayout1, otherLayout2 and otherLayout3 are looked up but not kept
  public HolderGameDetailGameParamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoText1, @NonNull LinearLayout extraLayout1, @NonNull TextView infoText2,
      @NonNull TextView infoText3, @NonNull TextView infoText4, @NonNull TextView nameText,
      @NonNull LinearLayout extraLayout2, @NonNull LinearLayout footerLayout,
      @NonNull TextView valueText1, @NonNull LinearLayout otherLayout1,
      @NonNull LinearLayout otherLayout2, @NonNull TextView valueText2,
      @NonNull TextView valueText3, @NonNull LinearLayout infoLayout, @NonNull TextView valueText4,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout otherLayout3, @NonNull TextView supplierContent, @NonNull TextView gameRecordNum, @NonNull TextView organizerName) {
    // Constructor parameters arrive in the order bind looks the views up, which differs from the
    // field order. Most parameters are TextView or LinearLayout, so a swapped argument in bind
    // would still compile and silently bind the wrong view.
    this.rootView = rootView;
    this.supplierContent = supplierContent;
    this.gameRecordNum = gameRecordNum;
    this.organizerName = organizerName;
    this.extraLayout1 = extraLayout1;
    this.extraLayout2 = extraLayout2;
    this.footerLayout = footerLayout;
    this.infoLayout = infoLayout;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.nameText = nameText;
    this.nameLayout = nameLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind obtained by casting the view it was given, so it is the
    // same object the binding was built from.
    return rootView;
  }

  @NonNull
  public static HolderGameDetailGameParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view. The add happens below only when requested, and the result is
    // bound either way.
    View root = inflater.inflate(R.layout.holder_game_detail_game_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameDetailGameParamBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the error path. Each ID is
    // stored in id before its lookup, so id names the lookup that failed. For example, if the
    // first two lookups succeed and the third returns null, id is 2131231563 when control leaves
    // the block.
    missingId: {
      id = 2131230975;
      TextView infoText1 = rootView.findViewById(2131230975);
      if (infoText1 == null) {
        break missingId;
      }

      id = 2131230977;
      LinearLayout extraLayout1 = rootView.findViewById(2131230977);
      if (extraLayout1 == null) {
        break missingId;
      }

      id = 2131231563;
      TextView infoText2 = rootView.findViewById(2131231563);
      if (infoText2 == null) {
        break missingId;
      }

      id = 2131231564;
      TextView infoText3 = rootView.findViewById(2131231564);
      if (infoText3 == null) {
        break missingId;
      }

      id = 2131231565;
      TextView infoText4 = rootView.findViewById(2131231565);
      if (infoText4 == null) {
        break missingId;
      }

      id = 2131231570;
      TextView nameText = rootView.findViewById(2131231570);
      if (nameText == null) {
        break missingId;
      }

      id = 2131231572;
      LinearLayout extraLayout2 = rootView.findViewById(2131231572);
      if (extraLayout2 == null) {
        break missingId;
      }

      id = 2131232353;
      LinearLayout footerLayout = rootView.findViewById(2131232353);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131232354;
      TextView valueText1 = rootView.findViewById(2131232354);
      if (valueText1 == null) {
        break missingId;
      }

      id = 2131232367;
      LinearLayout otherLayout1 = rootView.findViewById(2131232367);
      if (otherLayout1 == null) {
        break missingId;
      }

      id = 2131232368;
      LinearLayout otherLayout2 = rootView.findViewById(2131232368);
      if (otherLayout2 == null) {
        break missingId;
      }

      id = 2131232386;
      TextView valueText2 = rootView.findViewById(2131232386);
      if (valueText2 == null) {
        break missingId;
      }

      id = 2131232417;
      TextView valueText3 = rootView.findViewById(2131232417);
      if (valueText3 == null) {
        break missingId;
      }

      id = 2131232418;
      LinearLayout infoLayout = rootView.findViewById(2131232418);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131232755;
      TextView valueText4 = rootView.findViewById(2131232755);
      if (valueText4 == null) {
        break missingId;
      }

      id = 2131232756;
      LinearLayout nameLayout = rootView.findViewById(2131232756);
      if (nameLayout == null) {
        break missingId;
      }

      id = 2131233058;
      LinearLayout otherLayout3 = rootView.findViewById(2131233058);
      if (otherLayout3 == null) {
        break missingId;
      }

      // From here the IDs come from R.id constants, but the check is unchanged: findViewById
      // searches rootView and its descendants, and null means the layout lacks that view.
      id = R.id.supplier_content;
      TextView supplierContent = rootView.findViewById(id);
      if (supplierContent == null) {
        break missingId;
      }

      id = R.id.game_record_num;
      TextView gameRecordNum = rootView.findViewById(id);
      if (gameRecordNum == null) {
        break missingId;
      }

      id = R.id.organizer_name;
      TextView organizerName = rootView.findViewById(id);
      if (organizerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which is separate
      // from the missing-view error below. The arguments must follow the constructor's parameter
      // order.
      return new HolderGameDetailGameParamBinding((LinearLayout) rootView, infoText1,
          extraLayout1, infoText2, infoText3, infoText4, nameText, extraLayout2, footerLayout,
          valueText1, otherLayout1, otherLayout2, valueText2, valueText3, infoLayout, valueText4,
          nameLayout, otherLayout3, supplierContent, gameRecordNum, organizerName);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the message
    // identifies the missing view, then throws instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
