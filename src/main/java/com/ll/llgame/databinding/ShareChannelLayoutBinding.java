/*
 * Binds the share_channel_layout view: a LinearLayout root holding five ShareItem children,
 * reached through shareItem1 to shareItem5. inflate creates the view tree without attaching it and
 * passes it to bind. bind looks each child up by its share_item_N id in ascending order. Either
 * all five are found and a binding is returned, or a NullPointerException names the first id that
 * was missing.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.share.ShareItem;

public final class ShareChannelLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field numbers match the id suffixes: shareItem1 holds the view with share_item_1, and so on
   * through 5.
   */
  @NonNull
  public final ShareItem shareItem1;

  @NonNull
  public final ShareItem shareItem2;

  @NonNull
  public final ShareItem shareItem3;

  @NonNull
  public final ShareItem shareItem4;

  @NonNull
  public final ShareItem shareItem5;

  public ShareChannelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShareItem shareItem1, @NonNull ShareItem shareItem2,
      @NonNull ShareItem shareItem3, @NonNull ShareItem shareItem4,
      @NonNull ShareItem shareItem5) {
    this.rootView = rootView;
    this.shareItem1 = shareItem1;
    this.shareItem2 = shareItem2;
    this.shareItem3 = shareItem3;
    this.shareItem4 = shareItem4;
    this.shareItem5 = shareItem5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_channel_layout, parent, false);
    // The root was inflated unattached, so it is added here. A null parent with attachToParent
    // true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareChannelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from share_item_1 upward and stop at the first gap. If items 3 and 5 are both
    // absent, the exception reports share_item_3 only.
    missingId: {
      id = R.id.share_item_1;
      ShareItem shareItem1 = rootView.findViewById(id);
      if (shareItem1 == null) {
        break missingId;
      }

      id = R.id.share_item_2;
      ShareItem shareItem2 = rootView.findViewById(id);
      if (shareItem2 == null) {
        break missingId;
      }

      id = R.id.share_item_3;
      ShareItem shareItem3 = rootView.findViewById(id);
      if (shareItem3 == null) {
        break missingId;
      }

      id = R.id.share_item_4;
      ShareItem shareItem4 = rootView.findViewById(id);
      if (shareItem4 == null) {
        break missingId;
      }

      id = R.id.share_item_5;
      ShareItem shareItem5 = rootView.findViewById(id);
      if (shareItem5 == null) {
        break missingId;
      }

      return new ShareChannelLayoutBinding((LinearLayout) rootView, shareItem1, shareItem2,
          shareItem3, shareItem4, shareItem5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
