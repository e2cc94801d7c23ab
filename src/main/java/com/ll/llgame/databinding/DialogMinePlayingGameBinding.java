/*
 * Inflates the dialog_mine_playing_game layout, or wraps an existing copy, and exposes its views
 * as final typed fields on a LinearLayout root. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands the root to bind. bind checks six ids in
 * order: four text views and two plain views. It stops at the first absent id and throws with that
 * id's resource name; otherwise it builds the binding.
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

public final class DialogMinePlayingGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView textView4;

  public DialogMinePlayingGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull View view1, @NonNull View view2, @NonNull TextView textView4) {
    this.rootView = rootView;
    // textView1 to textView3 come from R.id.playing_game_text_1 to playing_game_text_3, and
    // textView4 comes from playing_game_text_4, which is looked up after the two plain views.
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    // view1 and view2 are typed as plain View, so a widget of any class carrying R.id.view_1 or
    // R.id.view_2 satisfies bind.
    this.view1 = view1;
    this.view2 = view2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinePlayingGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinePlayingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is attached separately so that bind
    // receives the inflated root itself. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_mine_playing_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinePlayingGameBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported.
    int id;
    missingId: {
      // Lookup order decides the reported id. If both playing_game_text_2 and view_1 are missing,
      // the message names playing_game_text_2, because that check runs first and breaks out.
      id = R.id.playing_game_text_1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.playing_game_text_2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.playing_game_text_3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.playing_game_text_4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogMinePlayingGameBinding((LinearLayout) rootView, textView1, textView2,
          textView3, view1, view2, textView4);
    }
    // The message carries the package-qualified resource name of the first missing id rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
