/*
 * Binds a consumption-record row with time, type and amount text views plus a nested RecyclerView,
 * all under a RelativeLayout root. bind checks each required child in order and throws with the
 * name of the first one missing. Otherwise it returns a binding whose getRoot is the row.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HolderBillConsumeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RecyclerView recordList;

  public HolderBillConsumeBinding(@NonNull RelativeLayout rootView, @NonNull TextView timeText,
      @NonNull TextView typeText, @NonNull RelativeLayout extraLayout,
      @NonNull TextView amountText, @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.typeText = typeText;
    this.amountText = amountText;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBillConsumeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131231686;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131231687;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // This layout is the root view itself, cast rather than looked up, so it has no null check
      // and can never be the reported missing view. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout extraLayout = (RelativeLayout) rootView;

      id = 2131231689;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // The record list must also be present; a row without it fails even when every text view was
      // found, and the message names the list's id.
      id = 2131232600;
      RecyclerView recordList = rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      return new HolderBillConsumeBinding((RelativeLayout) rootView, timeText, typeText,
          extraLayout, amountText, recordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
