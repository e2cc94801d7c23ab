/*
 * A custom FrameLayout that inflates the game parameter panel and fills it from a GameParamData.
 * setData writes the version, update date and size, then shows or hides each optional section
 * depending on whether its strings are empty. These sections are the supplier, two links, a
 * labelled third link, the record number and the organizer. Each visible link opens a web view on
 * tap and sends an analytics event with the app and package names. Supplier, record number and
 * organizer text are shrunk by fitTextSize to fit half of the screen width minus 54dp.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.databinding.HolderGameDetailGameParamBinding;

import core.game.app.module.detail.adapter.data.GameParamData;
import app.ad.config.ViewJumpManager;
import core.game.app.utils.statistics.EventId;
import app.analytics.Analytics;
import app.common.ScreenUtils;

import java.util.Objects;

public final class GameDetailGameParamHolder extends FrameLayout {

  public final HolderGameDetailGameParamBinding binding;

  /**
   * Inflating with attachToRoot true adds the layout as this view's child, so the binding's views
   * live inside this FrameLayout.
   */
  public GameDetailGameParamHolder(Context context, AttributeSet attrs) {
    super(context, attrs);
    HolderGameDetailGameParamBinding inflate = HolderGameDetailGameParamBinding
        .inflate(LayoutInflater.from(getContext()), this, true);
    this.binding = inflate;

  }

  public final HolderGameDetailGameParamBinding getBinding() {
    return binding;
  }

  /**
   * 逐步缩小字号，直到文字能放进给定宽度
   */
  public final void fitTextSize(TextView textView, int maxTextWidth) {
    // Padding is taken off first; for example, a limit of 300px with 10px padding on each side
    // leaves 280px. Text measuring 300px at 40px is then tried at 39, 38 and so on until it fits.
    int textWidth = maxTextWidth
        - textView.getPaddingLeft()
        - textView.getPaddingRight();
    // Returns when the padding uses up the whole width, since no text size can fit into zero or
    // negative space.
    if (textWidth <= 0) {
      return;
    }
    // A copy of the paint is measured, so the view keeps its current size until the final value is
    // set.
    TextPaint textPaint = new TextPaint(textView.getPaint());
    float textSize = textPaint.getTextSize();
    String text = textView.getText().toString();
    while (textPaint.measureText(text) > textWidth) {
      textSize -= 1.0F;
      textPaint.setTextSize(textSize);
    }
    // The loop works in pixels, so the unit must be COMPLEX_UNIT_PX; the one-argument setTextSize
    // would read the value as sp.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
  }

  public final void setData(GameParamData data) {

    binding.valueText1.setText(data.getVersionName());
    binding.valueText3.setText(data.getUpdateDate());
    binding.valueText2.setText(data.getSize());

    // Every string getter here is called with length(), so GameParamData must return non-null
    // strings, with an empty string meaning absent.
    if (data.getSupplier().length() == 0) {
      // 厂商为空
      binding.footerLayout.setVisibility(View.GONE);
    } else {
      binding.footerLayout.setVisibility(View.VISIBLE);
      binding.supplierContent.setText(data.getSupplier());

      TextView textView = binding.supplierContent;
      // With a 1080px screen where 54dp is 162px, the limit is (1080 - 162) / 2 = 459px.
      int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(getContext(),
          54.0F)) / 2;
      fitTextSize(textView, width);
    }

    // The info row is hidden only when both links are empty; otherwise each link's text view is
    // shown or hidden on its own.
    if (data.getFirstLinkUrl().length() == 0
        && data.getSecondLinkUrl().length() == 0) {
      binding.infoLayout.setVisibility(View.GONE);
    } else {
      binding.infoLayout.setVisibility(View.VISIBLE);
      if ((data.getFirstLinkUrl().length() > 0)) {
        binding.infoText2.setVisibility(View.VISIBLE);

        // The listener captures this data, so a later setData that takes this branch replaces it
        // with one bound to the new item.
        binding.infoText2.setOnClickListener(v -> {
          ViewJumpManager
              .openWebView(getContext(), "", data.getFirstLinkUrl());
          Analytics.EventBuilder event = Analytics.getInstance().newEvent();
          event.addParam("appName", data.getAppName());
          event.addParam("pkgName", data.getPkgName());
          event.send(EventId.PRIVACY_PROTECTION);
        });
      } else {
        binding.infoText2.setVisibility(View.GONE);
      }

      if ((data.getSecondLinkUrl().length() > 0)) {
        binding.infoText3.setVisibility(View.VISIBLE);

        binding.infoText3.setOnClickListener(v -> {
          ViewJumpManager
              .openWebView(getContext(), "", data.getSecondLinkUrl());
          Analytics.EventBuilder event = Analytics.getInstance().newEvent();
          event.addParam("appName", data.getAppName());
          event.addParam("pkgName", data.getPkgName());
          event.send(EventId.REGISTRATION_AGREEMENT);
        });
      } else {
        binding.infoText3.setVisibility(View.GONE);
      }
    }

    // Needs both a label and a url; either one alone hides the row.
    if ((data.getThirdLinkLabel().length() > 0)
        && (data.getThirdLinkUrl().length() > 0)) {
      binding.nameLayout.setVisibility(View.VISIBLE);
      TextView textView = binding.nameText;
      textView.setText(data.getThirdLinkLabel());
      textView.setOnClickListener(v -> {
        ViewJumpManager.openWebView(textView.getContext(), "", data.getThirdLinkUrl());
        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
        event.addParam("appName", data.getAppName());
        event.addParam("pkgName", data.getPkgName());
        event.send(EventId.PRODUCT_DESCRIPTION);
      });
    } else {
      binding.nameLayout.setVisibility(View.GONE);
    }

    if ((data.getRecordNum().length() > 0)) {
      // 有备案号
      binding.extraLayout1.setVisibility(View.VISIBLE);
      binding.gameRecordNum.setText(data.getRecordNum());

      // Opens a fixed web page with an empty title and sends no analytics event, unlike the other
      // links.
      binding.gameRecordNum.setOnClickListener(v -> {
        ViewJumpManager
            .openWebView(getContext(), "", "https://beian.miit.gov.cn");
      });

      TextView textView = binding.gameRecordNum;
      int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(getContext(),
          54.0F)) / 2;
      fitTextSize(textView, width);
    } else {
      binding.extraLayout1.setVisibility(View.GONE);
    }

    if ((data.getOrganizer().length() == 0)
        || Objects.equals(data.getOrganizer(), data.getSupplier())) {
      // 运营商为空或与厂商相同时,不展示此项
      binding.extraLayout2.setVisibility(View.GONE);
    } else {
      binding.extraLayout2.setVisibility(View.VISIBLE);

      binding.organizerName.setText(data.getOrganizer());

      TextView textView = binding.organizerName;
      int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dipToPxInt(getContext(),
          54.0F)) / 2;
      fitTextSize(textView, width);
    }
  }
}
