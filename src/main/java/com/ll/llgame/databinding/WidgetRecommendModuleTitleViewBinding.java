/*
 * Holds typed references to a title row of two icons and three texts whose root is a
 * ConstraintLayout. inflate builds the layout detached, adds it to the parent only when asked, and
 * passes the layout's own root to bind. bind finds the five views in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class WidgetRecommendModuleTitleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public WidgetRecommendModuleTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecommendModuleTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than parent, which is what
    // bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.widget_recommend_module_title_view, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecommendModuleTitleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check jumps past the return to the throw, with id naming the failed
    // lookup.
    missingId: {
      id = R.id.first_icon;
      ImageView firstIcon = rootView.findViewById(R.id.first_icon);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = rootView.findViewById(R.id.second_icon);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView firstText = rootView.findViewById(R.id.tv_first);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView secondText = rootView.findViewById(R.id.tv_second);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView thirdText = rootView.findViewById(R.id.tv_third);
      if (thirdText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and this
      // happens only after every lookup has already succeeded.
      return new WidgetRecommendModuleTitleViewBinding((ConstraintLayout) rootView, firstIcon,
          secondIcon, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
