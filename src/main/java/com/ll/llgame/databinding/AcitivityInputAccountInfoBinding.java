/*
 * Wraps the inflated account-info input screen so callers reach its title bar, game icon, input
 * widgets, text views, layouts and picture flow layout through typed final fields instead of
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by ID in a fixed order and builds the binding only when all are present. The first absent
 * ID stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.InfoInputWidget;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** View binding of layout acitivity_input_account_info (fields named as its users read them). */
public final class AcitivityInputAccountInfoBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind obtains it by casting the view it
   * was given, so that view must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final InfoInputWidget inputWidget3;

  /**
   * Bound to input_account_info_title. Field names here do not always follow the ID names:
   * input_description feeds descriptionInput, tv_huanshou feeds textView7 and tv_confirm feeds
   * textView4. Check bind before renaming either side.
   */
  @NonNull
  public final InfoInputWidget inputAccountInfoTitle;

  @NonNull
  public final InfoInputWidget inputWidget1;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final InfoInputWidget descriptionInput;

  @NonNull
  public final InfoInputWidget inputWidget2;

  @NonNull
  public final LinearLayout priceNotifyLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView5;

  /**
   * Typed as plain View, so bind accepts any view class under view_4, and callers must cast it if
   * they need a subtype.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FlowLayout inputAccountInfoUploadPicLayout;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores references and does no lookups of its own.
   */
  private AcitivityInputAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar titleBar, @NonNull CommonImageView gameIcon, @NonNull TextView textView2, @NonNull TextView textView1, @NonNull InfoInputWidget inputWidget3, @NonNull InfoInputWidget inputAccountInfoTitle, @NonNull InfoInputWidget inputWidget1, @NonNull TextView textView6, @NonNull InfoInputWidget descriptionInput, @NonNull InfoInputWidget inputWidget2, @NonNull LinearLayout priceNotifyLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull TextView textView8, @NonNull TextView textView5, @NonNull View view4, @NonNull LinearLayout linearLayout3, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView9, @NonNull LinearLayout linearLayout1, @NonNull FlowLayout inputAccountInfoUploadPicLayout, @NonNull TextView textView15, @NonNull LinearLayout constraintLayout, @NonNull TextView textView7, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.gameIcon = gameIcon;
    this.textView2 = textView2;
    this.textView1 = textView1;
    this.inputWidget3 = inputWidget3;
    this.inputAccountInfoTitle = inputAccountInfoTitle;
    this.inputWidget1 = inputWidget1;
    this.textView6 = textView6;
    this.descriptionInput = descriptionInput;
    this.inputWidget2 = inputWidget2;
    this.priceNotifyLayout = priceNotifyLayout;
    this.linearLayout2 = linearLayout2;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.textView5 = textView5;
    this.view4 = view4;
    this.linearLayout3 = linearLayout3;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView9 = textView9;
    this.linearLayout1 = linearLayout1;
    this.inputAccountInfoUploadPicLayout = inputAccountInfoUploadPicLayout;
    this.textView15 = textView15;
    this.constraintLayout = constraintLayout;
    this.textView7 = textView7;
    this.textView4 = textView4;
  }

  /**
   * Returns the same root instance on every call, which lets generic ViewBinding code, such as a
   * setContentView call, use this binding without knowing its layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no parent-derived layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static AcitivityInputAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityInputAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false together with a parent still lets the inflater build layout
    // params from the parent for the root's layout attributes. The returned view is then the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.acitivity_input_account_info, parent, false);
    // A true flag needs a non-null parent, because the root is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind; inflate only creates the root and, if asked, attaches it.
    return bind(root);
  }

  @NonNull
  public static AcitivityInputAccountInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the ID whose
    // lookup returned null.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are absent
      // only the earliest one in this sequence is reported. findViewById searches the root and all
      // of its descendants.
      id = R.id.title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.game_icon;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }
      id = R.id.text_view_2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.text_view_1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.input_widget_3;
      InfoInputWidget inputWidget3 = rootView.findViewById(id);
      if (inputWidget3 == null) {
        break missingId;
      }
      id = R.id.input_account_info_title;
      InfoInputWidget inputAccountInfoTitle = rootView.findViewById(id);
      if (inputAccountInfoTitle == null) {
        break missingId;
      }
      id = R.id.input_widget_1;
      InfoInputWidget inputWidget1 = rootView.findViewById(id);
      if (inputWidget1 == null) {
        break missingId;
      }
      id = R.id.text_view_6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.input_description;
      InfoInputWidget descriptionInput = rootView.findViewById(id);
      if (descriptionInput == null) {
        break missingId;
      }
      id = R.id.input_widget_2;
      InfoInputWidget inputWidget2 = rootView.findViewById(id);
      if (inputWidget2 == null) {
        break missingId;
      }
      id = R.id.price_notify_layout;
      LinearLayout priceNotifyLayout = rootView.findViewById(id);
      if (priceNotifyLayout == null) {
        break missingId;
      }
      id = R.id.linear_layout_2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }
      id = R.id.text_view_5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }
      id = R.id.linear_layout_3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }
      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }
      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }
      id = R.id.text_view_9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }
      id = R.id.linear_layout_1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }
      id = R.id.input_account_info_upload_pic_layout;
      FlowLayout inputAccountInfoUploadPicLayout = rootView.findViewById(id);
      if (inputAccountInfoUploadPicLayout == null) {
        break missingId;
      }
      id = R.id.text_view_15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }
      id = R.id.constraint_layout;
      LinearLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.tv_huanshou;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }
      id = R.id.tv_confirm;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout runs after
      // all lookups, so a root of another type throws ClassCastException only if no required view
      // is missing.
      return new AcitivityInputAccountInfoBinding((LinearLayout) rootView, titleBar, gameIcon, textView2, textView1, inputWidget3, inputAccountInfoTitle, inputWidget1, textView6, descriptionInput, inputWidget2, priceNotifyLayout, linearLayout2, textView3, textView8, textView5, view4, linearLayout3, textView10, textView11, textView9, linearLayout1, inputAccountInfoUploadPicLayout, textView15, constraintLayout, textView7, textView4);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, if
    // title_bar is found but game_icon is not, id still holds R.id.game_icon and the message ends
    // with id/game_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout missing a required view, so a layout variant
    // lacking any of these IDs cannot be bound by this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
