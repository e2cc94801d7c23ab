/*
 * Inflates the dialog_download_bottom_tip layout, or wraps an already inflated copy, and exposes
 * its child views as typed final fields. Both inflate overloads end in bind. bind looks up each
 * required id in a fixed order and throws with the resource name of the first id it cannot find.
 * When every id is present, it builds the binding around the ConstraintLayout root.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class DialogDownloadBottomTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public DialogDownloadBottomTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull CheckBox checkBox, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    // textView1, textView2 and textView3 hold the views found under R.id.download_tip_text_1,
    // download_tip_text_2 and download_tip_text_3 respectively.
    this.textView1 = textView1;
    this.checkBox = checkBox;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout parameters from any container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand because inflating with true would return the parent rather than
    // the new root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_download_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBottomTipBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was absent.
      // For example, if checkBox is missing, the exception carries the name of R.id.checkBox even
      // when later ids are also missing.
      id = R.id.download_tip_text_1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.download_tip_text_2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.download_tip_text_3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // R.id.ll_bottom must be present for bind to succeed, just like the four views before it.
      id = R.id.ll_bottom;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new DialogDownloadBottomTipBinding((ConstraintLayout) rootView, textView1, checkBox,
          textView2, textView3, linearLayout);
    }
    // getResourceName turns the numeric id into its package-qualified type/name form, which is
    // what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
