/*
 * Binds a SwipeRefreshLayout-rooted hierarchy with an app bar, a banner image, four icons, a list,
 * a title and a toolbar. inflate, with or without a parent, produces the root and passes it to
 * bind. bind resolves ten children by ID in sequence and uses the root itself as the refresh
 * layout. It builds the binding only when each lookup finds a view; the first null ends the search
 * and raises an exception naming that ID.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentMajiaHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonImageView bannerImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores its arguments as given. When called from bind, every view has already been found
   * non-null.
   */
  public FragmentMajiaHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout headerLayout,
      @NonNull CommonImageView bannerImage, @NonNull ImageView extraIcon,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerImage = bannerImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMajiaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMajiaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added manually, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(2131427507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMajiaHomeBinding bind(@NonNull View rootView) {
    int id;
    // If the toolbar is the only missing view, all nine earlier checks pass and id is 2131233077
    // when the break fires.
    missingId: {
      id = 2131231040;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131231082;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131231402;
      // The cast fails with ClassCastException if the view at this ID is not a CommonImageView;
      // that is a separate failure from a null result.
      CommonImageView bannerImage = (CommonImageView) rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131231752;
      ImageView extraIcon = (ImageView) rootView.findViewById(id);
      if (extraIcon == null) {
        break missingId;
      }

      id = 2131231911;
      ImageView firstIcon = (ImageView) rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131231920;
      ImageView secondIcon = (ImageView) rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131231922;
      ImageView thirdIcon = (ImageView) rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131232597;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused, so refreshLayout and rootView are the same
      // object.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = 2131232884;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131233077;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root cast throws if the inflated root is not
      // a SwipeRefreshLayout.
      return new FragmentMajiaHomeBinding((SwipeRefreshLayout) rootView, appBarLayout, headerLayout,
          bannerImage, extraIcon, firstIcon, secondIcon, thirdIcon, recyclerView, refreshLayout,
          titleText, toolbar);
    }
    // id holds the first ID whose lookup returned null, and getResourceName makes it readable in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
