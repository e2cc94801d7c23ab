/*
 * Wraps the chat group session layout, whose root is a LinearLayout, in an object of typed final
 * references to views found inside it plus one nested binding for the bottom input area. inflate
 * builds the view tree from R.layout.chat_group_session_activity and hands it to bind. bind looks
 * each required child up by id in a fixed order and wraps the bottom subtree through
 * ChatMessageActivityBottomLayoutBinding.bind. It constructs the instance only after every lookup
 * succeeds; the first missing view ends binding with a NullPointerException naming its id.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.llgame.view.widget.ScrollTextView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.KouLingScrollBannerView;

public final class ChatGroupSessionActivityBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; the root field below holds the same object, since bind
   * passes rootView for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chatContactService;

  @NonNull
  public final TextView chatMessageNotice;

  @NonNull
  public final TextView chatMessageRules;

  @NonNull
  public final ImageView chatSessionBack;

  @NonNull
  public final ImageView chatSessionGiftGuide;

  /**
   * Bound from R.id.chat_session_more, not from an id matching this field's name, so look for
   * chat_session_more when changing the layout.
   */
  @NonNull
  public final ImageView chatSessionSetting;

  @NonNull
  public final ScrollTextView chatSessionTitle;

  @NonNull
  public final LinearLayout chatSessionTitleRoot;

  /**
   * Same LinearLayout as rootView: bind casts the root view and stores it in both fields.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout messageActivityListViewContainer;

  @NonNull
  public final RecyclerView messageListView;

  /**
   * Bound from R.id.red_package_scroll_banner; the field name does not follow that id.
   */
  @NonNull
  public final KouLingScrollBannerView kouLingBanner;

  @NonNull
  public final LinearLayout ruleAnnounceRoot;

  /**
   * Nested binding over the subtree found at R.id.session_fragment_bottom_layout, so those views
   * are reached through this object, for example sessionFragmentBottomLayout.chatMessageEdit, not
   * as fields here.
   */
  @NonNull
  public final ChatMessageActivityBottomLayoutBinding sessionFragmentBottomLayout;

  @NonNull
  public final TextView tvMessageAnchor;

  /**
   * Stores each reference as given with no checks; bind is the path that ensures every argument is
   * a non-null view of the declared type.
   */
  public ChatGroupSessionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatContactService, @NonNull TextView chatMessageNotice,
      @NonNull TextView chatMessageRules, @NonNull ImageView chatSessionBack,
      @NonNull ImageView chatSessionGiftGuide, @NonNull ImageView chatSessionSetting,
      @NonNull ScrollTextView chatSessionTitle, @NonNull LinearLayout chatSessionTitleRoot,
      @NonNull LinearLayout root, @NonNull LinearLayout messageActivityListViewContainer,
      @NonNull RecyclerView messageListView, @NonNull KouLingScrollBannerView kouLingBanner,
      @NonNull LinearLayout ruleAnnounceRoot,
      @NonNull ChatMessageActivityBottomLayoutBinding sessionFragmentBottomLayout,
      @NonNull TextView tvMessageAnchor) {
    this.rootView = rootView;
    this.chatContactService = chatContactService;
    this.chatMessageNotice = chatMessageNotice;
    this.chatMessageRules = chatMessageRules;
    this.chatSessionBack = chatSessionBack;
    this.chatSessionGiftGuide = chatSessionGiftGuide;
    this.chatSessionSetting = chatSessionSetting;
    this.chatSessionTitle = chatSessionTitle;
    this.chatSessionTitleRoot = chatSessionTitleRoot;
    this.root = root;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageListView = messageListView;
    this.kouLingBanner = kouLingBanner;
    this.ruleAnnounceRoot = ruleAnnounceRoot;
    this.sessionFragmentBottomLayout = sessionFragmentBottomLayout;
    this.tvMessageAnchor = tvMessageAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the binding for a freshly inflated tree; parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ChatGroupSessionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.chat_group_session_activity, parent, false);
    // Attaching by hand keeps that return value; a null parent here makes parent.addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception comes after the view is
    // already in parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every id below among its descendants; the casts throw
   * ClassCastException otherwise, and a view of the wrong class at an id fails the same way when
   * assigned.
   */
  @NonNull
  public static ChatGroupSessionActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each step stores the id before its lookup, so after any break id names the view not found,
    // and the block's only normal exit is the return at its end. Example: if chat_message_rules is
    // absent, the first two lookups pass, id stays at R.id.chat_message_rules and the message ends
    // with that resource's name.
    missingId: {
      id = R.id.chat_contact_service;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when nothing matches.
      TextView chatContactService = ViewBindings.findChildViewById(rootView, id);
      if (chatContactService == null) {
        break missingId;
      }

      id = R.id.chat_message_notice;
      TextView chatMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageNotice == null) {
        break missingId;
      }

      id = R.id.chat_message_rules;
      TextView chatMessageRules = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRules == null) {
        break missingId;
      }

      id = R.id.chat_session_back;
      ImageView chatSessionBack = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionBack == null) {
        break missingId;
      }

      id = R.id.chat_session_gift_guide;
      ImageView chatSessionGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionGiftGuide == null) {
        break missingId;
      }

      id = R.id.chat_session_more;
      // The view at chat_session_more fills chatSessionSetting.
      ImageView chatSessionSetting = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionSetting == null) {
        break missingId;
      }

      id = R.id.chat_session_title;
      ScrollTextView chatSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionTitle == null) {
        break missingId;
      }

      id = R.id.chat_session_title_root;
      LinearLayout chatSessionTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionTitleRoot == null) {
        break missingId;
      }

      // No lookup is needed for root; it is the binding's own root view cast to LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.message_activity_list_view_container;
      LinearLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.red_package_scroll_banner;
      KouLingScrollBannerView kouLingBanner = ViewBindings.findChildViewById(rootView, id);
      if (kouLingBanner == null) {
        break missingId;
      }

      id = R.id.rule_announce_root;
      LinearLayout ruleAnnounceRoot = ViewBindings.findChildViewById(rootView, id);
      if (ruleAnnounceRoot == null) {
        break missingId;
      }

      id = R.id.session_fragment_bottom_layout;
      View sessionFragmentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionFragmentBottomLayout == null) {
        break missingId;
      }
      // Binds the bottom subtree at once, so a view missing inside it throws from the nested bind
      // with its own id, before tv_message_anchor is checked.
      ChatMessageActivityBottomLayoutBinding sessionFragmentBottomLayoutBinding =
          ChatMessageActivityBottomLayoutBinding.bind(sessionFragmentBottomLayout);

      id = R.id.tv_message_anchor;
      TextView tvMessageAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAnchor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the rootView field
      // while root fills the root field.
      return new ChatGroupSessionActivityBinding((LinearLayout) rootView, chatContactService,
          chatMessageNotice, chatMessageRules, chatSessionBack, chatSessionGiftGuide,
          chatSessionSetting, chatSessionTitle, chatSessionTitleRoot, root,
          messageActivityListViewContainer, messageListView, kouLingBanner,
          ruleAnnounceRoot, sessionFragmentBottomLayoutBinding, tvMessageAnchor);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
