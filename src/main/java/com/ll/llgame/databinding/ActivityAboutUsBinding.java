/*
 * Binds the about-us screen's title bar, record and nickname text views, icon image and version
 * text to final fields. As in the other bindings, inflate creates the layout and hands the root to
 * bind. bind looks up each child by integer resource ID and either returns a populated binding or
 * throws, naming the first missing ID. Most IDs here are written as integer literals; only the
 * nickname view's ID comes from an R class, the one imported from com.sdk.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.sdk.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar infoTitleBar;

  @NonNull
  public final TextView myAdviceRecord;

  @NonNull
  public final TextView myCommitRecord;

  @NonNull
  public final ImageView personalCenterIcon;

  @NonNull
  public final TextView personalCenterNickname;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView versionName;

  /**
   * Public, so code outside bind can build an instance directly from views it already holds. Such
   * callers must ensure every argument is non-null themselves, since no lookup checks run on that
   * path.
   */
  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull GPGameTitleBar infoTitleBar, @NonNull TextView myAdviceRecord,
      @NonNull TextView myCommitRecord, @NonNull ImageView personalCenterIcon,
      @NonNull TextView personalCenterNickname, @NonNull LinearLayout rootLayout,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.infoTitleBar = infoTitleBar;
    this.myAdviceRecord = myAdviceRecord;
    this.myCommitRecord = myCommitRecord;
    this.personalCenterIcon = personalCenterIcon;
    this.personalCenterNickname = personalCenterNickname;
    this.textView = textView;
    this.textView1 = textView1;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named by a literal resource ID, so this number must equal the ID generated for
    // this layout in the same build; the compiler cannot check it.
    View root = inflater.inflate(2131427376, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131230754;
      GPGameTitleBar infoTitleBar = rootView.findViewById(id);
      if (infoTitleBar == null) {
        break missingId;
      }

      id = 2131230755;
      TextView myAdviceRecord = rootView.findViewById(id);
      if (myAdviceRecord == null) {
        break missingId;
      }

      id = 2131230994;
      TextView myCommitRecord = rootView.findViewById(id);
      if (myCommitRecord == null) {
        break missingId;
      }

      id = 2131230995;
      ImageView personalCenterIcon = rootView.findViewById(id);
      if (personalCenterIcon == null) {
        break missingId;
      }

      // The only symbolic ID in this method, taken from the imported com.sdk.R class; the view it
      // finds is stored as personalCenterNickname.
      id = R.id.app_name;
      TextView personalCenterNickname = rootView.findViewById(id);
      if (personalCenterNickname == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a LinearLayout throws ClassCastException
      // here only after the first five views were found; if one of them is absent, the missing-ID
      // exception is thrown instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131232431;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131232879;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131233062;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, infoTitleBar, myAdviceRecord,
          myCommitRecord, personalCenterIcon, personalCenterNickname, rootLayout, textView,
          textView1, versionName);
    }
    // The root's Resources resolve the literal ID back to its resource name, so the message names
    // the entry even though the code uses only numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
