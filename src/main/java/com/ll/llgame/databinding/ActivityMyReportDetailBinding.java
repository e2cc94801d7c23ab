/*
 * Holds typed references to the views of the activity_my_report_detail layout, so callers can
 * reach them without repeating lookups. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up each required child by integer ID in a fixed order,
 * then either constructs the binding or throws an exception naming the first ID it could not find.
 * Every field is final and set once in the constructor, so a binding always refers to the tree it
 * was bound from.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityMyReportDetailBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, already cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView evidence;

  @NonNull
  public final TextView images;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView nameId;

  @NonNull
  public final TextView no;

  @NonNull
  public final FlowLayout tag;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final GPGameTitleBar titlebar;

  // contentLayout is looked up but not kept as a field
  public ActivityMyReportDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView evidence,
      @NonNull TextView images, @NonNull TextView label, @NonNull LinearLayout contentLayout,
      @NonNull TextView nameId, @NonNull TextView no, @NonNull FlowLayout tag,
      @NonNull TextView result, @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull AppCompatImageView icon, @NonNull GPGameTitleBar titlebar) {
    this.rootView = rootView;
    this.evidence = evidence;
    this.images = images;
    this.label = label;
    this.nameId = nameId;
    this.no = no;
    this.tag = tag;
    this.result = result;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.icon = icon;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityMyReportDetailBinding bind(@NonNull View rootView) {
    // i always holds the ID of the latest lookup. Each lookup is nested inside the previous one's
    // null check, so when control falls out of the nest, i names the first view that was missing.
    // For example, if label is found but contentLayout is not, i still holds contentLayout's ID at
    // the throw.
    int i;
    i = 2131232235;
    TextView evidence = (TextView) rootView.findViewById(i);
    if (evidence != null) {
      i = 2131232236;
      TextView images = (TextView) rootView.findViewById(i);
      if (images != null) {
        i = 2131232237;
        TextView label = (TextView) rootView.findViewById(i);
        if (label != null) {
          i = 2131232238;
          // contentLayout is still required: if it is missing, bind throws here, even though the
          // constructor does not keep it.
          LinearLayout contentLayout = (LinearLayout) rootView.findViewById(i);
          if (contentLayout != null) {
            i = 2131232239;
            TextView nameId = (TextView) rootView.findViewById(i);
            if (nameId != null) {
              i = 2131232240;
              TextView no = (TextView) rootView.findViewById(i);
              if (no != null) {
                i = 2131232241;
                FlowLayout tag = (FlowLayout) rootView.findViewById(i);
                if (tag != null) {
                  i = 2131232242;
                  TextView result = (TextView) rootView.findViewById(i);
                  if (result != null) {
                    i = 2131232243;
                    TextView tv = (TextView) rootView.findViewById(i);
                    if (tv != null) {
                      i = 2131232244;
                      TextView tv2 = (TextView) rootView.findViewById(i);
                      if (tv2 != null) {
                        i = 2131232245;
                        TextView tv3 = (TextView) rootView.findViewById(i);
                        if (tv3 != null) {
                          i = 2131232246;
                          AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(i);
                          if (icon != null) {
                            i = 2131232247;
                            GPGameTitleBar titlebar = (GPGameTitleBar) rootView.findViewById(i);
                            if (titlebar != null) {
                              // The cast assumes the layout root is a LinearLayout; a root of any
                              // other type fails here with ClassCastException.
                              return new ActivityMyReportDetailBinding((LinearLayout) rootView,
                                  evidence, images, label, contentLayout, nameId, no, tag, result,
                                  tv, tv2, tv3, icon, titlebar);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the exception
    // message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMyReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // bind needs that root both for its lookups and for the LinearLayout cast. The parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_report_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
