/*
 * Binds the view_account_consume_confirm layout to typed fields: inflate builds the view tree and
 * passes it to bind, which finds the two text views by id and wraps them together with the root.
 * If either child is missing, bind throws an exception naming that view's resource id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class ViewAccountConsumeConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ViewAccountConsumeConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountConsumeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until something
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountConsumeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and only added here afterwards, so the returned
    // root is the layout itself rather than the parent; attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_account_consume_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountConsumeConfirmBinding bind(@NonNull View rootView) {
    // Remembers the id of the first view that is missing, for the error message.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so the code below runs
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ViewAccountConsumeConfirmBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
