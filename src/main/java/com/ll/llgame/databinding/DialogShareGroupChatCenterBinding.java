/*
 * Holds typed references to the views of the dialog_share_group_chat_center layout. inflate builds
 * the view tree and hands its root to bind, which looks up six child views by id and stores them,
 * with the root, in final fields. A caller can also pass an already inflated root straight to
 * bind. Either way the result is a fully populated instance, or an exception that names the first
 * id it could not find.
 */
package com.ll.llgame.databinding;

import com.ll.llgame.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;

public final class DialogShareGroupChatCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final CommonImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  /**
   * Only stores the references it is given; the non-null checks happen in bind, so a caller using
   * this constructor directly must supply the matching views itself.
   */
  public DialogShareGroupChatCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView titleText,
      @NonNull EditText inputEdit, @NonNull CommonImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareGroupChatCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root with layout
    // params from parent without adding it yet; a null parent is accepted here.
    View root = inflater.inflate(R.layout.dialog_share_group_chat_center, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareGroupChatCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so a break out of this labeled block leaves id
    // holding the view that was absent. Lookups run in field order, so the first absent one is
    // reported: if both title_text and count_text are missing, title_text is named.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CommonImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException instead of the missing-id error.
      return new DialogShareGroupChatCenterBinding((LinearLayout) rootView, frameLayout, titleText,
          inputEdit, avatarImage, nameText, countText);
    }
    // Turns the numeric id into its full resource name for the message; an id these resources do
    // not know makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
