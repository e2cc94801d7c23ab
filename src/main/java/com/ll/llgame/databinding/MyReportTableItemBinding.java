/*
 * Binds a table-row view whose root is a FrameLayout holding five column TextViews, a
 * RelativeLayout row and a LinearLayout footer. There is no inflate method here, so callers
 * inflate the row themselves and pass its root to bind. bind resolves the children in the order
 * column1, column2, column3, row, column4, footer, column5 and throws a NullPointerException
 * naming the first one missing.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MyReportTableItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  @NonNull
  public final TextView column4;

  @NonNull
  public final TextView column5;

  @NonNull
  public final RelativeLayout row;

  /** The result area of the row: the state line and the result line. (the holder shows and hides it) */
  @NonNull
  public final LinearLayout footer;

  /**
   * The parameter order follows the lookups in bind, not the field order: row comes between
   * column3 and column4, and footer between column4 and column5, so positional calls must keep
   * that sequence.
   */
  public MyReportTableItemBinding(@NonNull FrameLayout rootView, @NonNull TextView column1,
      @NonNull TextView column2, @NonNull TextView column3, @NonNull RelativeLayout row,
      @NonNull TextView column4, @NonNull LinearLayout footer, @NonNull TextView column5) {
    this.rootView = rootView;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column5 = column5;
    this.row = row;
    this.footer = footer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Any inflated root is accepted as long as it is a FrameLayout containing all seven ids;
   * otherwise the null checks below or the final cast fail.
   */
  @NonNull
  public static MyReportTableItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131232248;
      TextView column1 = rootView.findViewById(id);
      if (column1 == null) {
        break missingId;
      }

      id = 2131232249;
      TextView column2 = rootView.findViewById(id);
      if (column2 == null) {
        break missingId;
      }

      id = 2131232250;
      TextView column3 = rootView.findViewById(id);
      if (column3 == null) {
        break missingId;
      }

      id = 2131232251;
      RelativeLayout row = rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }

      id = 2131232252;
      TextView column4 = rootView.findViewById(id);
      if (column4 == null) {
        break missingId;
      }

      id = 2131232253;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = 2131232254;
      TextView column5 = rootView.findViewById(id);
      if (column5 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds, so a missing child is
      // reported before a root type mismatch.
      return new MyReportTableItemBinding((FrameLayout) rootView, column1, column2, column3, row,
          column4, footer, column5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
