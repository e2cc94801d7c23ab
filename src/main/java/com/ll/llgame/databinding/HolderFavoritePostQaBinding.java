/*
 * Binds the item layout whose root is a ConstraintLayout holding about twenty text, image, icon
 * and container views. Its ids are read from com.sdk.R. It offers only bind, so the caller
 * supplies an already inflated root. bind resolves each child by id in declared order and stores
 * it in a final field. A missing child stops binding with a NullPointerException naming that id.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.ExpandableTextView;
import com.sdk.R;

public final class HolderFavoritePostQaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CommonImageView imageOne;

  /**
   * Not looked up by id; bind fills it with the root itself, so it and rootView refer to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final CommonImageView imageThree;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Keeps the references as passed; contentLayout is expected to be the same object as rootView
   * when the instance comes from bind.
   */
  public HolderFavoritePostQaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RelativeLayout headerLayout, @NonNull CommonImageView imageOne,
      @NonNull ConstraintLayout contentLayout, @NonNull CommonImageView imageTwo,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull CommonImageView imageThree,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
      @NonNull ImageView iconThree, @NonNull TextView timeText,
      @NonNull ExpandableTextView contentText, @NonNull LinearLayout layoutFour,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.imageOne = imageOne;
    this.contentLayout = contentLayout;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.imageThree = imageThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.iconThree = iconThree;
    this.timeText = timeText;
    this.contentText = contentText;
    this.layoutFour = layoutFour;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory here: the caller inflates the layout itself and passes the root, which must
   * be a ConstraintLayout whose descendants carry every id below.
   */
  @NonNull
  public static HolderFavoritePostQaBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it on the absent view. Checks follow
    // field order, so with both header_layout and text_four missing, header_layout is reported.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_one;
      CommonImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // This step does no lookup and cannot break; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.image_two;
      CommonImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      CommonImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // The id named time fills the timeText field; renaming either side needs the other kept in
      // step.
      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The declared type ExpandableTextView sets the lookup's inferred type, so a plain TextView
      // under this id fails with a ClassCastException.
      id = R.id.content_text;
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.layout_four;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // contentLayout and the cast root are the same object here, so both fields of the new
      // instance point at one view.
      return new HolderFavoritePostQaBinding((ConstraintLayout) rootView, titleText, subtitleText,
          headerLayout, imageOne, contentLayout, imageTwo, textOne, textTwo, imageThree, iconOne,
          iconTwo, layoutOne, layoutTwo, layoutThree, iconThree, timeText, contentText, layoutFour,
          textThree, textFour);
    }
    // Converts the failed numeric id into its resource name for the message; an id unknown to
    // these resources makes this call throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
