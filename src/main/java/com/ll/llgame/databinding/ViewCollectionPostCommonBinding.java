/*
 * Binds the view_collection_post_common layout: a ConstraintLayout root with a title, collapsible
 * text, rebate, VIP price and welfare views. It also has an image container that gets its own
 * nested ViewCommunityImageBinding. inflate builds the tree unattached, and bind looks the
 * children up in order, handing the image container to the nested binding's bind. Each lookup made
 * here must succeed, or bind throws a NullPointerException naming the first missing id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.module.community.view.widget.PostRebateContentView;
import com.ll.llgame.module.community.view.widget.PostVIPPriceView;
import com.ll.llgame.module.community.view.widget.PostWelfareContentView;
import com.ll.llgame.view.widget.CollapsibleTextView;

public final class ViewCollectionPostCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a view. The container's child views are reached through
   * this object, and the container itself through its getRoot.
   */
  @NonNull
  public final ViewCommunityImageBinding cvImageContainer;

  @NonNull
  public final CollapsibleTextView ctvContent;

  @NonNull
  public final PostRebateContentView prRebateContent;

  @NonNull
  public final PostVIPPriceView pvVipPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PostWelfareContentView wcWelfareContent;

  public ViewCollectionPostCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommunityImageBinding cvImageContainer,
      @NonNull CollapsibleTextView ctvContent, @NonNull PostRebateContentView prRebateContent,
      @NonNull PostVIPPriceView pvVipPrice, @NonNull TextView tvTitle,
      @NonNull PostWelfareContentView wcWelfareContent) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ctvContent = ctvContent;
    this.prRebateContent = prRebateContent;
    this.pvVipPrice = pvVipPrice;
    this.tvTitle = tvTitle;
    this.wcWelfareContent = wcWelfareContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectionPostCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionPostCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_collection_post_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectionPostCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_image_container;
      // Found as a plain View because it is only handed to the nested binding's bind. That bind
      // receives this container as its root, so its lookups search within the container rather
      // than the whole post.
      View cvImageContainer = rootView.findViewById(id);
      if (cvImageContainer == null) {
        break missingId;
      }
      // The nested bind runs before ctv_content and the other ids here are checked. Any exception
      // it throws leaves this bind before the later lookups happen.
      ViewCommunityImageBinding binding_cvImageContainer = ViewCommunityImageBinding.bind(cvImageContainer);

      id = R.id.ctv_content;
      CollapsibleTextView ctvContent = rootView.findViewById(id);
      if (ctvContent == null) {
        break missingId;
      }

      id = R.id.pr_rebate_content;
      PostRebateContentView prRebateContent = rootView.findViewById(id);
      if (prRebateContent == null) {
        break missingId;
      }

      id = R.id.pv_vip_price;
      PostVIPPriceView pvVipPrice = rootView.findViewById(id);
      if (pvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wc_welfare_content;
      PostWelfareContentView wcWelfareContent = rootView.findViewById(id);
      if (wcWelfareContent == null) {
        break missingId;
      }

      // The nested binding, not the container view, is stored. The root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ViewCollectionPostCommonBinding((ConstraintLayout) rootView,
          binding_cvImageContainer, ctvContent, prRebateContent, pvVipPrice, tvTitle,
          wcWelfareContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
