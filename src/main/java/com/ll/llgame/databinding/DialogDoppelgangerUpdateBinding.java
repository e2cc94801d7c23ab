package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

/** Binding for dialog_doppelganger_update: the box-app update prompt of DownloadUpdateDialog. */
public final class DialogDoppelgangerUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView cancelButton;

  private DialogDoppelgangerUpdateBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView actionButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the prompt into parent (the DownloadUpdateDialog itself). */
  @NonNull
  public static DialogDoppelgangerUpdateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.dialog_doppelganger_update, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogDoppelgangerUpdateBinding bind(@NonNull View rootView) {
    return new DialogDoppelgangerUpdateBinding((LinearLayout) rootView, rootView.findViewById(R.id.progress_bar),
        rootView.findViewById(R.id.action_button), rootView.findViewById(R.id.cancel_button));
  }
}
