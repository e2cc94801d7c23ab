/*
 * Binds the view_base_game_detail_top_desc layout, whose RelativeLayout root has eleven looked-up
 * children: title, icon, itemContent, parentLayout and viewStub, then content_layout,
 * game_detail_top_desc_icon, scroll_text, info_layout, title_text and stub_discount. inflate
 * creates the tree unattached and bind resolves the ids in that order. bind returns a binding only
 * when every one is found; otherwise it throws a NullPointerException naming the first missing id.
 * gameDetailHcTopDescLayout is not looked up; bind passes the root itself.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.ScrollTextView;
import com.ll.llgame.R;

public final class ViewBaseGameDetailTopDescBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CommonImageView gameDetailTopDescIcon;

  @NonNull
  public final ScrollTextView scrollText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  /**
   * stubDiscount and viewStub hold ViewStub references. Once a stub is inflated it removes itself
   * from its parent, so these fields keep pointing at the stub, not at the view it produced.
   */
  @NonNull
  public final ViewStub stubDiscount;

  /**
   * When built by bind this is the root RelativeLayout, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout gameDetailHcTopDescLayout;

  @NonNull
  public final CommonImageView icon;

  @NonNull
  public final ScrollTextView itemContent;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewStub viewStub;

  /**
   * Parameters arrive in a different order from the field declarations. bind passes them in its
   * lookup order, so a direct caller must follow this parameter list, not the field list.
   */
  public ViewBaseGameDetailTopDescBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title, @NonNull CommonImageView icon,
      @NonNull RelativeLayout gameDetailHcTopDescLayout, @NonNull ScrollTextView itemContent,
      @NonNull LinearLayout parentLayout, @NonNull ViewStub viewStub, @NonNull RelativeLayout contentLayout, @NonNull CommonImageView gameDetailTopDescIcon, @NonNull ScrollTextView scrollText, @NonNull LinearLayout infoLayout, @NonNull TextView titleText, @NonNull ViewStub stubDiscount) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.gameDetailTopDescIcon = gameDetailTopDescIcon;
    this.scrollText = scrollText;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.stubDiscount = stubDiscount;
    this.gameDetailHcTopDescLayout = gameDetailHcTopDescLayout;
    this.icon = icon;
    this.itemContent = itemContent;
    this.parentLayout = parentLayout;
    this.title = title;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseGameDetailTopDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_game_detail_top_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseGameDetailTopDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      CommonImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast to RelativeLayout and reused. A root of another
      // type throws ClassCastException before the remaining ids are checked.
      RelativeLayout gameDetailHcTopDescLayout = (RelativeLayout) rootView;

      id = R.id.itemContent;
      ScrollTextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // bind expects the stub still in place. Once inflated, a ViewStub removes itself from its
      // parent, so a later bind cannot find it by this id unless the inflated view carries the
      // same id.
      id = R.id.viewStub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // The second group of lookups starts here. All five earlier ids must already be present
      // before content_layout is checked, because any earlier break skips it.
      id = R.id.content_layout;

      RelativeLayout contentLayout = rootView.findViewById(id);

      if (contentLayout == null) {

        break missingId;

      }


      id = R.id.game_detail_top_desc_icon;

      CommonImageView gameDetailTopDescIcon = rootView.findViewById(id);

      if (gameDetailTopDescIcon == null) {

        break missingId;

      }


      id = R.id.scroll_text;

      ScrollTextView scrollText = rootView.findViewById(id);

      if (scrollText == null) {

        break missingId;

      }


      id = R.id.info_layout;

      LinearLayout infoLayout = rootView.findViewById(id);

      if (infoLayout == null) {

        break missingId;

      }


      id = R.id.title_text;

      TextView titleText = rootView.findViewById(id);

      if (titleText == null) {

        break missingId;

      }


      id = R.id.stub_discount;

      ViewStub stubDiscount = rootView.findViewById(id);

      if (stubDiscount == null) {

        break missingId;

      }


      return new ViewBaseGameDetailTopDescBinding((RelativeLayout) rootView, title, icon,
          gameDetailHcTopDescLayout, itemContent, parentLayout, viewStub, contentLayout, gameDetailTopDescIcon, scrollText, infoLayout, titleText, stubDiscount);
    }
    // id still holds the last assigned constant, which is the one whose lookup returned null. For
    // example, with everything present except info_layout, the message names info_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
