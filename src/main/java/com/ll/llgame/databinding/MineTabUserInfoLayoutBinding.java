/*
 * Binds mine_tab_user_info_layout, a ConstraintLayout holding an avatar, a name, a container, a
 * tag FlowLayout, three MineInfoItem views, a ShadowView and a nested entrance section. bind
 * resolves eleven children in a fixed order and breaks to one error path at the first null, naming
 * that id. For the entrance, which is the root of an included layout, bind builds a
 * HolderMineTabEntranceBinding from the found view, so this binding reaches the nested views
 * through that object. inflate only creates the tree, optionally attaches it and delegates to
 * bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.basic_lib.widget.shadow.ShadowView;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.MineInfoItem;

public final class MineTabUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MineInfoItem firstItem;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final HolderMineTabEntranceBinding entrance;

  @NonNull
  public final MineInfoItem secondItem;

  @NonNull
  public final MineInfoItem thirdItem;

  @NonNull
  public final ShadowView shadow;

  public MineTabUserInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageView avatar, @NonNull TextView name, @NonNull LinearLayout container,
      @NonNull ConstraintLayout mineTabUserInfoLayout,
      @NonNull ConstraintLayout mineTabUserInfoLayoutOne, @NonNull LinearLayout root,
      @NonNull MineInfoItem firstItem, @NonNull FlowLayout tagLayout,
      @NonNull HolderMineTabEntranceBinding entrance, @NonNull MineInfoItem secondItem,
      @NonNull MineInfoItem thirdItem, @NonNull ShadowView shadow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.container = container;
    this.firstItem = firstItem;
    this.tagLayout = tagLayout;
    this.entrance = entrance;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTabUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_tab_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTabUserInfoLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each id is assigned right before its lookup, so the thrown message identifies precisely the
    // first of the eleven children that is absent.
    missingId: {
      id = 2131231477;
      CommonImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131231478;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = 2131231479;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // This layout's own top-level view is taken by casting rootView instead of by lookup; a root
      // that is not a ConstraintLayout throws ClassCastException here, before any later lookups
      // run.
      ConstraintLayout mineTabUserInfoLayout = (ConstraintLayout) rootView;

      id = 2131231966;
      ConstraintLayout mineTabUserInfoLayoutOne = rootView.findViewById(id);
      if (mineTabUserInfoLayoutOne == null) {
        break missingId;
      }

      id = 2131232099;
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = 2131232116;
      MineInfoItem firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = 2131232123;
      FlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131232143;
      // The entrance is fetched as a plain View because its type is that of the included layout's
      // root; the nested binding is then built from it.
      View entrance = rootView.findViewById(id);
      if (entrance == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it never receives null, and any
      // exception thrown inside it propagates out of this method unchanged.
      HolderMineTabEntranceBinding binding_entrance = HolderMineTabEntranceBinding.bind(entrance);

      id = 2131232170;
      MineInfoItem secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = 2131232171;
      MineInfoItem thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      id = 2131233061;
      ShadowView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Several parameters share a type
      // (three MineInfoItem, two LinearLayout, two ConstraintLayout beside the root), so a swap
      // would still compile but would bind the wrong views.
      return new MineTabUserInfoLayoutBinding((ConstraintLayout) rootView, avatar, name, container,
          mineTabUserInfoLayout, mineTabUserInfoLayoutOne, root, firstItem, tagLayout,
          binding_entrance, secondItem, thirdItem, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
