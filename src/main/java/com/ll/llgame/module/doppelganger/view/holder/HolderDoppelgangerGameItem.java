/*
 * Binds one DoppelgangerItem into a list row with an icon, a discount badge, a title, a subtitle,
 * a date line, a download progress button, and clone and uninstall buttons. The constructor sets
 * the click listeners once per holder, and they read mData when clicked, so they act on whichever
 * item setData bound last. A row tap opens the game detail, the clone button opens the prepare
 * screen, and the uninstall button passes the package name to the owning DoppelgangerAdapter's
 * listener. Each of the three reports an analytics event with the app name and game id. Title
 * width and tags are settled in a one-shot pre-draw pass after layout.
 */
package com.ll.llgame.module.doppelganger.view.holder;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderDoppelgangerGameItemBinding;
import com.ll.llgame.module.doppelganger.adapter.DoppelgangerAdapter;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

import app.ad.config.ViewJumpManager;
import shared.game.client.feature.doppelganger.model.DoppelgangerItem;
import account.validate.DiscountHelper;
import account.validate.TagViewBuilder;
import app.domain.ImageOptions;
import app.analytics.Analytics;
import app.common.ScreenUtils;
import app.common.ToastUtil;

public class HolderDoppelgangerGameItem extends BaseViewHolder<DoppelgangerItem> {

  public HolderDoppelgangerGameItem(View view) {
    super(view);

    binding = HolderDoppelgangerGameItemBinding.bind(view);
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Every listener checks the soft data first, because both the jump and the event read its
        // base fields; with no soft data it shows a toast and reports nothing.
        if (mData.getSoftData() == null) {
          ToastUtil.show("参数错误.");
          return;
        }
        ViewJumpManager.openGameDetail(v.getContext(), mData.getSoftData().getBase().getAppName(), mData.getSoftData().getBase().getPackageName(), mData.getSoftData().getBase().getGameId());
        Analytics.EventBuilder builder = Analytics.getInstance().newEventBuilder();
        builder.addParam("appName", mData.getSoftData().getBase().getAppName());
        // The game id is turned into text by concatenating it onto an empty string.
        builder.addParam("gameID", "" + mData.getSoftData().getBase().getGameId());
        builder.report(5234);
      }
    });
    binding.doppelgangerButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mData.getSoftData() == null) {
          ToastUtil.show("参数错误.");
          return;
        }
        ViewJumpManager.openDoppelgangerPrepare(v.getContext(), mData.getSoftData(), mData.getDoppelgangerData());
        Analytics.EventBuilder builder = Analytics.getInstance().newEventBuilder();
        builder.addParam("appName", mData.getSoftData().getBase().getAppName());
        builder.addParam("gameID", "" + mData.getSoftData().getBase().getGameId());
        builder.report(5231);
      }
    });
    binding.uninstallButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mData.getSoftData() == null) {
          ToastUtil.show("参数错误.");
          return;
        }
        // Uninstall is delegated: the package name is passed on only when the owning adapter is a
        // DoppelgangerAdapter with a listener set; otherwise the tap does nothing except report
        // the event below.
        if (mAdapter instanceof DoppelgangerAdapter) {
          DoppelgangerAdapter btnAdapter = (DoppelgangerAdapter) mAdapter;
          DoppelgangerAdapter.OnUninstallRequestListener listener = btnAdapter.getUninstallListener();
          if (listener != null) {
            listener.onUninstallRequest(mData.getSoftData().getBase().getPackageName());
          }
        }
        Analytics.EventBuilder builder = Analytics.getInstance().newEventBuilder();
        builder.addParam("appName", mData.getSoftData().getBase().getAppName());
        builder.addParam("gameID", "" + mData.getSoftData().getBase().getGameId());
        builder.report(5233);
      }
    });
  }

  /**
   * Called from the progress bar's click callback. Only button types 2002, 2003 and 6 map to a
   * clicktype label (download, launch and install game); any other type, or an item without soft
   * data, reports nothing.
   */
  public final void reportClickType(int clickType) {
    Analytics.EventBuilder e = null;
    if (clickType == 2002) {
      e = Analytics.getInstance().newEventBuilder();
      e.addParam("clicktype", "下载游戏");
    } else if (clickType == 2003) {
      e = Analytics.getInstance().newEventBuilder();
      e.addParam("clicktype", "启动游戏");
    } else if (clickType == 6) {
      e = Analytics.getInstance().newEventBuilder();
      e.addParam("clicktype", "安装游戏");
    }
    if (e != null) {
      if (mData.getSoftData() != null) {
        e.addParam("appName", mData.getSoftData().getBase().getAppName());
        e.addParam("gameID", mData.getSoftData().getBase().getGameId() + "");
        e.report(5232);
      }
    }
  }

  @Override
  public void setData(DoppelgangerItem item) {
    super.setData(item);

    // The soft data, its base and its thumbnail are read without null checks here, so setData
    // requires an item that carries soft data.
    binding.iconImage.loadImage(item.getSoftData().getBase().getThumbnail().getUrl(), ImageOptions.getDefault());
    DiscountHelper.instance.updateDiscountIcon(item.getSoftData(), binding.iconImage);
    binding.titleText.setText(item.getSoftData().getBase().getAppName());
    // The title stays hidden until the pre-draw pass below has clamped its width, so it never
    // appears at an unclamped width.
    binding.titleText.setVisibility(GONE);

    binding.progressBar.setButtonTextSize(11);
    binding.progressBar.setButtonHorizontalPadding(ScreenUtils.dipToPxInt(mContext, 13));
    binding.progressBar.setSoftData(item.getSoftData(), false);
    // Button clicks are forwarded to reportClickType, which reads mData, so the event describes
    // whichever item is bound at click time.
    binding.progressBar.setMDownloadClickCallback(new DownloadProgressBar.DownloadClickCallback() {
      @Override
      public void onButtonClick(int buttonType) {
        reportClickType(buttonType);
      }
    });

    // An empty description hides the subtitle and also clears its text, so a reused row keeps no
    // text from an earlier item.
    if (TextUtils.isEmpty(item.getDescription())) {
      binding.subtitleText.setVisibility(GONE);
      binding.subtitleText.setText("");
    } else {
      binding.subtitleText.setVisibility(VISIBLE);
      binding.subtitleText.setText(item.getDescription());
    }
    // The date line prefers the open-server time with a suffix, e.g. "10:00" becomes "10:00开服".
    // Without a time it falls back to the open-server description, and with neither it is hidden.
    if (TextUtils.isEmpty(item.getOpenServerTime())) {
      if (TextUtils.isEmpty(item.getOpenServerDesc())) {
        binding.dateText.setText("");
        binding.dateText.setVisibility(GONE);
      } else {
        binding.dateText.setText(item.getOpenServerDesc());
        binding.dateText.setVisibility(VISIBLE);
      }
    } else {
      binding.dateText.setText(String.format("%s开服", item.getOpenServerTime()));
      binding.dateText.setVisibility(VISIBLE);
    }
    // When both lines are shown, the subtitle gets a trailing separator before the date, e.g.
    // "RPG" becomes "RPG ·".
    if (binding.dateText.getVisibility() == VISIBLE && binding.subtitleText.getVisibility() == VISIBLE) {
      binding.subtitleText.setText(String.format("%s ·", item.getDescription()));
    }
    // With both lines hidden, the subtitle is made INVISIBLE rather than GONE, so it still takes
    // up its space in the layout.
    if (binding.subtitleText.getVisibility() == GONE && binding.dateText.getVisibility() == GONE) {
      binding.subtitleText.setVisibility(INVISIBLE);
    }

    binding.discountLabel.setVisibility(VISIBLE);
    binding.discountLabel.bindData(item.getSoftData(), 2, false);

    // widths are only known after layout, so the name and tags are sized right before drawing
    binding.infoLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The listener removes itself on its first call, so the sizing runs once per bind; each
        // bind registers a new listener.
        binding.infoLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        int containWidth = binding.infoLayout.getWidth();
        int maxWidth = containWidth;
        // The title's max width is the container width minus the discount label and a 5dp gap;
        // e.g. a 300px container, a 60px label and 5dp at 10px give 230px.
        if (binding.discountLabel.getVisibility() == VISIBLE) {
          maxWidth = containWidth - (binding.discountLabel.getWidth() + ScreenUtils.dipToPxInt(mContext, 5));
        }
        binding.titleText.setMaxWidth(maxWidth);
        binding.titleText.setVisibility(VISIBLE);

        int tagWidth = binding.tagLayout.getWidth();
        // The tags are filled only here because fillTags is given the tag layout's width, and
        // getWidth returns 0 before layout.
        TagViewBuilder.instance.fillTags(binding.tagLayout, item.getSoftData(), null, tagWidth, 1);
        // Returning true lets the current frame draw.
        return true;
      }
    });

    if (mData.canUninstall()) {
      binding.uninstallButton.setVisibility(VISIBLE);
    } else {
      binding.uninstallButton.setVisibility(GONE);
    }
  }

  /**
   * The view binding is set once in the constructor and used by setData and its pre-draw pass.
   */
  public HolderDoppelgangerGameItemBinding binding;
}
