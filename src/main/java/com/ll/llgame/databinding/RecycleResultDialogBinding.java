/*
 * Binds recycle_result_dialog, a ConstraintLayout with an icon ImageView, a title, a message, an
 * image ImageView, a FrameLayout and a button TextView. inflate creates the tree, attaches it only
 * on request, then calls bind. bind looks up the six children in a fixed order and throws a
 * NullPointerException naming the first that is missing, so a returned binding has every child
 * present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class RecycleResultDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * The parameters arrive in lookup order (icon, title, message, image, panda, button), which
   * differs from the order the fields are declared and assigned.
   */
  public RecycleResultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView message, @NonNull ImageView image,
      @NonNull FrameLayout panda, @NonNull TextView button) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding's root is the inflated ConstraintLayout itself, whether or not it was
    // added to the parent.
    View root = inflater.inflate(R.layout.recycle_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleResultDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131232531;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131232532;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131232533;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = 2131232534;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // This FrameLayout is required as well: a tree without it makes bind throw, naming this id.
      id = 2131232535;
      FrameLayout panda = rootView.findViewById(id);
      if (panda == null) {
        break missingId;
      }

      id = 2131232536;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      return new RecycleResultDialogBinding((ConstraintLayout) rootView, icon, title, message,
          image, panda, button);
    }
    // Reached only when a lookup returned null; id at that point still holds the id of the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
