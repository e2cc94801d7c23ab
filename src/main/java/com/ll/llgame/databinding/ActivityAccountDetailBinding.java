/*
 * Binds the account detail screen, whose root is a FrameLayout, to final fields. These hold a
 * title bar, a recycler view, two DownloadProgressBar views, several text views, a favorite
 * button, a bottom linear layout and a container FrameLayout. inflate creates the layout and
 * passes the root to bind, which casts the root first and then looks up each child by R.id in a
 * fixed order. The first null lookup stops the block, and a NullPointerException reports that ID's
 * resource name; otherwise bind returns a binding holding every reference.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

/**
 * View binding of layout activity_account_detail (fields named as the account detail screens
 * read them).
 */
public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as gnRootLayout, because bind passes the cast root
   * for both parameters.
   */
  @NonNull
  public final FrameLayout rootView;
  /**
   * A second reference to the root, obtained by a cast rather than findViewById, so it can never
   * be the cause of the missing-ID exception.
   */
  @NonNull
  public final FrameLayout gnRootLayout;
  @NonNull
  public final GPGameTitleBar titleBar;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * The two DownloadProgressBar fields come from different IDs, download_progress_bar and
   * download_btn_in_front, and are separate views; updating one does not change the other.
   */
  @NonNull
  public final DownloadProgressBar downloadProgressBar;
  /**
   * Typed as TextView and bound to buyers_notice_container, whatever its name suggests.
   */
  @NonNull
  public final TextView buyersNoticeContainer;
  /**
   * Bound to bottom_layout, not to an ID named after the field.
   */
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final TextView productDetailButton;
  @NonNull
  public final FavoriteBtn favoriteBtn;
  @NonNull
  public final DownloadProgressBar downloadBtnInFront;
  @NonNull
  public final TextView primaryButton;
  @NonNull
  public final TextView secondaryButton;
  /**
   * Bound to dynamic_view_container; the binding keeps only the reference, so children added to or
   * removed from it at runtime are not tracked here.
   */
  @NonNull
  public final FrameLayout dynamicViewContainer;
  /**
   * Private; bind is the only way to build an instance, so every reference is checked for null
   * beforehand.
   */
  private ActivityAccountDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout gnRootLayout, @NonNull GPGameTitleBar titleBar, @NonNull RecyclerView recyclerView, @NonNull DownloadProgressBar downloadProgressBar, @NonNull TextView buyersNoticeContainer, @NonNull LinearLayout linearLayout, @NonNull TextView productDetailButton, @NonNull FavoriteBtn favoriteBtn, @NonNull DownloadProgressBar downloadBtnInFront, @NonNull TextView primaryButton, @NonNull TextView secondaryButton, @NonNull FrameLayout dynamicViewContainer) {
    this.rootView = rootView;
    this.gnRootLayout = gnRootLayout;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.downloadProgressBar = downloadProgressBar;
    this.buyersNoticeContainer = buyersNoticeContainer;
    this.linearLayout = linearLayout;
    this.productDetailButton = productDetailButton;
    this.favoriteBtn = favoriteBtn;
    this.downloadBtnInFront = downloadBtnInFront;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dynamicViewContainer = dynamicViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root itself; any attaching to the parent
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once, before any missing child could be reported. Bindings that cast
      // only after their lookups report missing children first.
      FrameLayout gnRootLayout = (FrameLayout) rootView;
      // Order decides which ID is reported: for example, with gn_title_bar present but
      // gn_recycler_view absent, the block stops on the second lookup and the later views are
      // never searched.
      id = R.id.gn_title_bar;
      GPGameTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.gn_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.download_progress_bar;
      DownloadProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }
      id = R.id.buyers_notice_container;
      TextView buyersNoticeContainer = rootView.findViewById(id);
      if (buyersNoticeContainer == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.product_detail_button;
      TextView productDetailButton = rootView.findViewById(id);
      if (productDetailButton == null) {
        break missingId;
      }
      id = R.id.favorite_btn;
      FavoriteBtn favoriteBtn = rootView.findViewById(id);
      if (favoriteBtn == null) {
        break missingId;
      }
      id = R.id.download_btn_in_front;
      DownloadProgressBar downloadBtnInFront = rootView.findViewById(id);
      if (downloadBtnInFront == null) {
        break missingId;
      }
      id = R.id.primary_button;
      TextView primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      TextView secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.dynamic_view_container;
      FrameLayout dynamicViewContainer = rootView.findViewById(id);
      if (dynamicViewContainer == null) {
        break missingId;
      }
      // Reached only when all eleven lookups returned views; the root appears twice because both
      // rootView and gnRootLayout refer to it.
      return new ActivityAccountDetailBinding(gnRootLayout, gnRootLayout, titleBar, recyclerView, downloadProgressBar, buyersNoticeContainer, linearLayout, productDetailButton, favoriteBtn, downloadBtnInFront, primaryButton, secondaryButton, dynamicViewContainer);
    }
    // The name is looked up through the root's Resources, producing a package:type/entry string,
    // for example one ending in id/gn_recycler_view, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
