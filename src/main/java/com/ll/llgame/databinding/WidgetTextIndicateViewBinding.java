/*
 * Binds a text indicator view whose root is a RelativeLayout holding a title, a subtitle, an
 * image, two icons and a divider. inflate builds the layout detached, adds it to parent when
 * asked, then calls bind. bind first takes the root itself as container, then looks up six ids in
 * order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class WidgetTextIndicateViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final CommonImageView image;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView subtitle;

  public WidgetTextIndicateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView title, @NonNull View divider,
      @NonNull CommonImageView image, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.divider = divider;
    this.image = image;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextIndicateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_text_indicate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTextIndicateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // container is the same object as rootView. This cast runs before any lookup, so a root that
      // is not a RelativeLayout throws ClassCastException before the missing-view check is
      // reached.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // This lookup and the next two pass a literal id instead of an R constant, and findViewById
      // treats it like any other id. If one fails, getResourceName resolves the number for the
      // message, or throws Resources.NotFoundException if no resource has that id.
      id = 2131233163;
      View divider = rootView.findViewById(2131233163);
      if (divider == null) {
        break missingId;
      }

      id = 2131233164;
      CommonImageView image = rootView.findViewById(2131233164);
      if (image == null) {
        break missingId;
      }

      id = 2131233165;
      ImageView firstIcon = rootView.findViewById(2131233165);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.reverse_line;
      ImageView secondIcon = rootView.findViewById(R.id.reverse_line);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = rootView.findViewById(R.id.tv_subtitle);
      if (subtitle == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the first cast already succeeded.
      return new WidgetTextIndicateViewBinding((RelativeLayout) rootView, container, title, divider,
          image, firstIcon, secondIcon, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
