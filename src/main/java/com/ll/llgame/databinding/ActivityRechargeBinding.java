/*
 * Binds a layout whose LinearLayout root is itself one of the bound views, with typed fields for a
 * list, a scrolling container, a title bar, a text input with a clear control and nine text views.
 * Both inflate overloads end in bind, which looks up eleven children by id in order, casts the
 * root, then looks up two more. The first absent child ends the block and is reported by resource
 * name in a NullPointerException. The constructor takes its arguments in lookup order, not field
 * order, and assigns each by name.
 */
package com.ll.llgame.databinding;

// Field names follow RechargeActivity (its only user); the layout ids are unchanged.

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.EditTextWithClear;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * rootView and secondaryLayout hold the same LinearLayout object. Every field is non-null after
 * bind, and getRoot returns that shared view.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextWithClear inputView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * All nine text fields are TextView, so the compiler cannot catch two of them swapped in the
   * constructor call; each is matched to its id only by argument position there.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  public ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull TextView seventhText,
      @NonNull GPGameTitleBar titleBar, @NonNull EditTextWithClear inputView,
      @NonNull LinearLayout secondaryLayout, @NonNull TextView eighthText,
      @NonNull TextView ninthText) {
    // Assignments follow field declaration order rather than parameter order; only the parameter
    // names tie each argument to its field.
    this.rootView = rootView;
    this.inputView = inputView;
    this.recyclerView = recyclerView;
    this.secondaryLayout = secondaryLayout;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only shapes the root's LayoutParams here, and attaching
    // happens by hand below.
    View root = inflater.inflate(2131427425, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after an early break it names the missing view.
    int id;
    missingId: {
      // Lookups run in this order through inputView; the first one that returns null stops the
      // block with id still set to it.
      id = 2131230940;
      RecyclerView recyclerView = rootView.findViewById(2131230940);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131230941;
      NestedScrollView scrollView = rootView.findViewById(2131230941);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131230942;
      TextView firstText = rootView.findViewById(2131230942);
      if (firstText == null) {
        break missingId;
      }

      id = 2131230943;
      TextView secondText = rootView.findViewById(2131230943);
      if (secondText == null) {
        break missingId;
      }

      id = 2131230944;
      TextView thirdText = rootView.findViewById(2131230944);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131230945;
      TextView fourthText = rootView.findViewById(2131230945);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131230946;
      TextView fifthText = rootView.findViewById(2131230946);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131230947;
      TextView sixthText = rootView.findViewById(2131230947);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131230948;
      TextView seventhText = rootView.findViewById(2131230948);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131230949;
      GPGameTitleBar titleBar = rootView.findViewById(2131230949);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131231399;
      EditTextWithClear inputView = rootView.findViewById(2131231399);
      if (inputView == null) {
        break missingId;
      }

      // the root view itself is bound as secondaryLayout
      LinearLayout secondaryLayout = (LinearLayout) rootView;

      // These two lookups come after the root cast, so a root that is not a LinearLayout throws
      // ClassCastException before eighthText or ninthText is checked. A missing earlier view is
      // still reported first, as NullPointerException.
      id = 2131232996;
      TextView eighthText = rootView.findViewById(2131232996);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131232997;
      TextView ninthText = rootView.findViewById(2131232997);
      if (ninthText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as secondaryLayout. Changing the root's type in
      // the layout therefore affects both fields. The earlier cast throws ClassCastException if
      // that root is not a LinearLayout.
      return new ActivityRechargeBinding(secondaryLayout, recyclerView, scrollView,
          firstText, secondText, thirdText, fourthText, fifthText,
          sixthText, seventhText, titleBar, inputView, secondaryLayout,
          eighthText, ninthText);
    }
    // getResourceName maps the id to its package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
