/*
 * Binds the text views of an open-server dialog whose root is a LinearLayout. inflate creates the
 * layout and hands its root to bind, which finds eight text views by id in a fixed order and
 * throws a NullPointerException naming the first one that is absent. The title id comes from the
 * com.sdk R class, the three lookups after it name com.ll.llgame.R in full, and the rest are
 * literals, so one layout draws its ids from more than one resource set.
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

import com.sdk.R;

public final class GameDetailSpecialOpenServerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView serverInfoText;

  @NonNull
  public final TextView openServerButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView title;

  /**
   * aboutText through title come before serverInfoText, openServerButton and shareButton. This
   * matches the order in which bind finds them, not the order of the fields.
   */
  public GameDetailSpecialOpenServerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutText, @NonNull TextView accountText, @NonNull TextView passwordText,
      @NonNull TextView tipsText, @NonNull TextView title, @NonNull TextView serverInfoText, @NonNull TextView openServerButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.serverInfoText = serverInfoText;
    this.openServerButton = openServerButton;
    this.shareButton = shareButton;
    this.aboutText = aboutText;
    this.accountText = accountText;
    this.passwordText = passwordText;
    this.tipsText = tipsText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailSpecialOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailSpecialOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when requested, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(2131427526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static GameDetailSpecialOpenServerDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = 2131231354;
      TextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = 2131231420;
      TextView accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = 2131231519;
      TextView passwordText = rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = 2131231520;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // This id is resolved through the imported com.sdk.R, which is the only R class this file
      // imports.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This id and the two after it use the fully qualified app R class, because the simple name
      // R already refers to com.sdk.R.
      id = com.ll.llgame.R.id.server_info_text;

      TextView serverInfoText = rootView.findViewById(id);

      if (serverInfoText == null) {

        break missingId;

      }


      id = com.ll.llgame.R.id.open_server_button;

      TextView openServerButton = rootView.findViewById(id);

      if (openServerButton == null) {

        break missingId;

      }


      id = com.ll.llgame.R.id.share_button;

      TextView shareButton = rootView.findViewById(id);

      if (shareButton == null) {

        break missingId;

      }


      // The root is cast to LinearLayout only after all eight lookups succeed.
      return new GameDetailSpecialOpenServerDialogBinding((LinearLayout) rootView, aboutText,
          accountText, passwordText, tipsText, title, serverInfoText, openServerButton, shareButton);
    }
    // The message carries the resource name of whichever lookup last reassigned id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
