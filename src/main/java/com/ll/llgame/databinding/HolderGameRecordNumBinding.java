/*
 * Binds an existing LinearLayout view that holds seven number texts, two summary texts and five
 * nested rows. bind checks all fourteen children in a fixed order and throws NullPointerException
 * naming the first one absent. The layout must therefore contain every one of them, even though
 * only two of the rows end up as fields. When all are present, it returns a binding whose fields
 * expose the root, the two kept rows and the nine texts.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HolderGameRecordNumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowLayout1;

  @NonNull
  public final LinearLayout rowLayout2;

  @NonNull
  public final TextView numText1;

  @NonNull
  public final TextView numText2;

  @NonNull
  public final TextView numText3;

  @NonNull
  public final TextView numText4;

  @NonNull
  public final TextView numText5;

  @NonNull
  public final TextView numText6;

  @NonNull
  public final TextView numText7;

  @NonNull
  public final TextView summaryText1;

  @NonNull
  public final TextView summaryText2;

  // layoutGray2, layoutGray4 and layoutGray6 are looked up but not kept
  public HolderGameRecordNumBinding(@NonNull LinearLayout rootView, @NonNull TextView numText1,
      @NonNull TextView numText2, @NonNull TextView numText3, @NonNull TextView numText4,
      @NonNull TextView numText5, @NonNull TextView numText6, @NonNull TextView numText7,
      @NonNull LinearLayout rowLayout1, @NonNull LinearLayout layoutGray2,
      @NonNull LinearLayout rowLayout2, @NonNull LinearLayout layoutGray4,
      @NonNull LinearLayout layoutGray6, @NonNull TextView summaryText1,
      @NonNull TextView summaryText2) {
    this.rootView = rootView;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.numText1 = numText1;
    this.numText2 = numText2;
    this.numText3 = numText3;
    this.numText4 = numText4;
    this.numText5 = numText5;
    this.numText6 = numText6;
    this.numText7 = numText7;
    this.summaryText1 = summaryText1;
    this.summaryText2 = summaryText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameRecordNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in ascending ID order, and each ID is stored in id before its lookup. For
      // example, if numText1 through numText4 are found but numText5 is not, the message names ID
      // 2131231570.
      id = 2131230976;
      TextView numText1 = rootView.findViewById(2131230976);
      if (numText1 == null) {
        break missingId;
      }

      id = 2131231083;
      TextView numText2 = rootView.findViewById(2131231083);
      if (numText2 == null) {
        break missingId;
      }

      id = 2131231561;
      TextView numText3 = rootView.findViewById(2131231561);
      if (numText3 == null) {
        break missingId;
      }

      id = 2131231567;
      TextView numText4 = rootView.findViewById(2131231567);
      if (numText4 == null) {
        break missingId;
      }

      id = 2131231570;
      TextView numText5 = rootView.findViewById(2131231570);
      if (numText5 == null) {
        break missingId;
      }

      id = 2131231577;
      TextView numText6 = rootView.findViewById(2131231577);
      if (numText6 == null) {
        break missingId;
      }

      id = 2131231578;
      TextView numText7 = rootView.findViewById(2131231578);
      if (numText7 == null) {
        break missingId;
      }

      id = 2131231953;
      LinearLayout rowLayout1 = rootView.findViewById(2131231953);
      if (rowLayout1 == null) {
        break missingId;
      }

      // layoutGray2 has no field; this lookup only makes its presence a condition for binding to
      // succeed. The same holds for layoutGray4 and layoutGray6.
      id = 2131231954;
      LinearLayout layoutGray2 = rootView.findViewById(2131231954);
      if (layoutGray2 == null) {
        break missingId;
      }

      id = 2131231955;
      LinearLayout rowLayout2 = rootView.findViewById(2131231955);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = 2131231956;
      LinearLayout layoutGray4 = rootView.findViewById(2131231956);
      if (layoutGray4 == null) {
        break missingId;
      }

      id = 2131231957;
      LinearLayout layoutGray6 = rootView.findViewById(2131231957);
      if (layoutGray6 == null) {
        break missingId;
      }

      id = 2131232387;
      TextView summaryText1 = rootView.findViewById(2131232387);
      if (summaryText1 == null) {
        break missingId;
      }

      id = 2131232419;
      TextView summaryText2 = rootView.findViewById(2131232419);
      if (summaryText2 == null) {
        break missingId;
      }

      // The constructor interleaves kept and unkept rows in the order rowLayout1, layoutGray2,
      // rowLayout2, layoutGray4, layoutGray6. All five are LinearLayout, so reordering these
      // arguments would still compile and store the wrong rows in rowLayout1 and rowLayout2.
      return new HolderGameRecordNumBinding((LinearLayout) rootView, numText1, numText2, numText3,
          numText4, numText5, numText6, numText7, rowLayout1, layoutGray2, rowLayout2,
          layoutGray4, layoutGray6, summaryText1, summaryText2);
    }
    // Reached only through a break from the block above. The cast to LinearLayout happens later,
    // so a missing child is reported before a wrong root type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
