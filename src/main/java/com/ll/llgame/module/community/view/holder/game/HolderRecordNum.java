/*
 * Fills a row with a game's record details: version, update time, supplier, website and service
 * terms. It shows or hides the optional rows and links depending on which fields the SoftDataItem
 * carries. Each visible link gets a click listener that calls one of the static helpers at the
 * bottom, and each helper opens a URL through ViewJumpManager.openWebView with an empty title. A
 * null item hides the whole root view and binds nothing.
 */
package com.ll.llgame.module.community.view.holder.game;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderGameRecordNumBinding;

import app.ad.config.ViewJumpManager;
import app.item.model.SoftDataItem;

public final class HolderRecordNum extends BaseViewHolder<SoftDataItem> {

  public final HolderGameRecordNumBinding binding;

  public HolderRecordNum(View itemView) {
    super(itemView);

    binding = HolderGameRecordNumBinding.bind(itemView);
  }

  @Override
  public void setData(SoftDataItem data) {
    super.setData(data);

    if (data == null) {
      binding.getRoot().setVisibility(View.GONE);
      return;
    }

    binding.numText7.setText(data.getVersion());
    binding.numText6.setText(data.getUpdateTime());
    binding.numText4.setText(data.getSupplier());

    // An empty website hides its row. Otherwise the website text is shown, but a tap opens a fixed
    // site rather than the website value.
    if (TextUtils.isEmpty(data.getWebsite())) {
      binding.rowLayout2.setVisibility(View.GONE);
    } else {
      binding.numText5.setText(data.getWebsite());
      binding.numText5
          .setOnClickListener(view -> openBeianSite(this));
      binding.rowLayout2.setVisibility(View.VISIBLE);
    }

    // Service terms are hidden when empty or when they repeat the supplier text shown above; for
    // example, if both hold the same name, the row is skipped.
    if (TextUtils.isEmpty(data.getServiceTerms()) || data.getServiceTerms().equals(
        data.getSupplier())) {
      binding.rowLayout1.setVisibility(View.GONE);
    } else {
      binding.numText3.setText(data.getServiceTerms());
      binding.rowLayout1.setVisibility(View.VISIBLE);
    }

    if (TextUtils.isEmpty(data.getPrivacyUrl())) {
      binding.summaryText2.setVisibility(View.GONE);
    } else {
      binding.summaryText2.setVisibility(View.VISIBLE);
      binding.summaryText2.setOnClickListener(view -> openFirstLink(this, data));
    }

    if (TextUtils.isEmpty(data.getNotice())) {
      binding.summaryText1.setVisibility(View.GONE);
    } else {
      binding.summaryText1.setVisibility(View.VISIBLE);
      binding.summaryText1.setOnClickListener(view -> openSecondLink(this, data));
    }

    if (TextUtils.isEmpty(data.getAge())) {
      binding.numText1.setVisibility(View.GONE);
    } else {
      binding.numText1.setVisibility(View.VISIBLE);
      // The text is the age_text resource followed directly by the age value, with no separator
      // added here.
      binding.numText1.setText(mContext.getResources().getString(R.string.age_text) + data.getAge());

      binding.numText1.setOnClickListener(view -> openThirdLink(this, data));
    }

    // This link is controlled by the loaded flag, not by whether its URL is empty.
    if (data.isLoaded()) {
      binding.numText2.setVisibility(View.VISIBLE);
      binding.numText2.setOnClickListener(view -> openFourthLink(this, data));
    } else {
      binding.numText2.setVisibility(View.GONE);
    }
  }

  /**
   * Each helper takes the holder to reach its mContext. This one opens a fixed address; the others
   * read their URL from the item only when clicked.
   */
  private static void openBeianSite(HolderRecordNum holder) {
    ViewJumpManager.openWebView(holder.mContext, "", "https://beian.miit.gov.cn");
  }

  private static void openFirstLink(HolderRecordNum holder, SoftDataItem data) {
    ViewJumpManager.openWebView(holder.mContext, "", data.getPrivacyUrl());
  }

  private static void openSecondLink(HolderRecordNum holder, SoftDataItem data) {
    ViewJumpManager.openWebView(holder.mContext, "", data.getNotice());
  }

  private static void openThirdLink(HolderRecordNum holder, SoftDataItem data) {
    ViewJumpManager.openWebView(holder.mContext, "", data.getAgeUrl());
  }

  private static void openFourthLink(HolderRecordNum holder, SoftDataItem data) {
    ViewJumpManager.openWebView(holder.mContext, "", data.getCommunityUrl());
  }
}
