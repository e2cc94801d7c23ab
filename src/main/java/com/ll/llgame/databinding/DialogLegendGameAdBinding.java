/*
 * Binds the legend-game ad dialog layout to final typed fields: a FrameLayout root with many
 * image, text, layout and list children. The three-argument inflate creates the tree and passes it
 * to bind. bind resolves the children one by one, in the same order as the constructor's
 * parameters, and builds the binding only when all are found. Callers then reach every view
 * through these fields instead of calling findViewById. A layout that lacks a child, or whose root
 * is not a FrameLayout, cannot be bound.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;

public final class DialogLegendGameAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CommonImageView commonImageView;

  /**
   * A FrameLayout found under the root by its own id, held apart from rootView.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Held as the library FlowLayout type, so the view with this id must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayout;

  /**
   * imageView3 to imageView6 are declared after the two layouts, matching the order in which bind
   * looks them up and the constructor takes them.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /** The game's name; its width sizes the tag row beside it. */
  @NonNull
  public final TextView tvGameName;

  /**
   * Takes the root plus one argument per field, in field order. Several consecutive arguments
   * share a type (ImageView, TextView), so swapped arguments compile without error and bind the
   * wrong views.
   */
  public DialogLegendGameAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull CommonImageView commonImageView,
      @NonNull FrameLayout frameLayout, @NonNull FlowLayout flowLayout,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.commonImageView = commonImageView;
    this.frameLayout = frameLayout;
    this.flowLayout = flowLayout;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegendGameAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching is done separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_legend_game_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegendGameAdBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the sixteen lookups, so the exception names the exact view that
    // was missing. When several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.image_view1);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.image_view2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.common_image_view;
      // Assigned to a CommonImageView variable, so the view under this id must be of that type for
      // the lookup's result to be accepted.
      CommonImageView commonImageView = ViewBindings.findChildViewById(rootView, R.id.common_image_view);
      if (commonImageView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, R.id.flow_layout);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.image_view3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.image_view4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.image_view5);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.image_view6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, R.id.image_view6);
      if (imageView6 == null) {
        break missingId;
      }

      // The list is checked between the image views and the text views, so if it and a text view
      // are both missing, recycler_view is the one reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.text_view1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.text_view3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.text_view4);
      if (textView4 == null) {
        break missingId;
      }

      // tv_game_name is the last lookup, so it is named only when every earlier child was found.
      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, R.id.tv_game_name);
      if (tvGameName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogLegendGameAdBinding((FrameLayout) rootView, imageView1, imageView2,
          commonImageView, frameLayout, flowLayout, imageView3, imageView4, imageView5, imageView6,
          recyclerView, textView1, textView2, textView3, textView4, tvGameName);
    }
    // The message carries the full resource name, for instance "com.ll.llgame:id/text_view2" when
    // that text view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
