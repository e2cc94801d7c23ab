/*
 * Shows one game entry as an icon, a name and at most one corner label, and opens the game's
 * detail page when tapped. setMySoftData stores the entry and draws it. refreshTag picks the label
 * from the entry's tag codes, from whether the package is installed, and from whether
 * PageStateManager has the app marked as clicked. While attached, the view listens to
 * AccountCenter and PageStateManager and redraws the label when the app id or package name of its
 * entry changes. setMySoftData must run before any click or listener callback, since those read
 * mData.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.proto.GameProtos;
import app.domain.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import app.analytics.Analytics;
import com.ll.llgame.R;
import com.ll.llgame.core.account.AccountCenter;
import app.ad.config.ViewJumpManager;
import com.ll.llgame.module.main.data.PageStateManager;
import app.domain.AppContext;
import app.common.PackageUtils;
import app.model.GameInfo;

public class MyGameItem extends FrameLayout implements View.OnClickListener,
    AccountCenter.AppStateListener, PageStateManager.TagListener {

  private CommonImageView mIcon;
  private TextView mName;
  private ImageView mTag;

  /**
   * Holds the entry last passed to setMySoftData; it is null until then.
   */
  private GameProtos.GameEntry mData;
  private Context mContext;

  public MyGameItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initView();
  }

  private void initView() {
    LayoutInflater.from(mContext).inflate(R.layout.my_game_item, this);
    mIcon = (CommonImageView) findViewById(R.id.my_game_icon);
    mName = (TextView) findViewById(R.id.my_game_name);
    mTag = (ImageView) findViewById(R.id.my_game_tag);
    setOnClickListener(this);
  }

  public void setMySoftData(GameProtos.GameEntry data) {
    mData = data;

    mIcon.setImage(mData.getGameInfo().getBase().getIcon(), ImageOptions.iconOptions());
    mName.setText(mData.getGameInfo().getBase().getAppName());

    refreshTag();
  }

  /**
   * Each tag code whose condition holds overwrites mark, so the last qualifying tag in list order
   * wins. For tags [1, 2] with the app not yet clicked and not installed, mark becomes 1 and then
   * 2, and icon_label_recommend shows. Codes other than 1, 2 and 4 are ignored, and if none
   * qualifies the label is GONE.
   */
  private void refreshTag() {
    int mark = 0;
    int tagCount = mData.getTagCount();
    for (int i = 0; i < tagCount; i++) {
      int tag = mData.getTag(i);

      switch (tag) {
        case 4: {
          // 试玩有奖
          if (!PackageUtils
              .isInstalled(mContext, mData.getGameInfo().getBase().getPackageName())) {
            mark = 4;
          }
          break;
        }

        case 1: {
          // NEW
          if (!PageStateManager.getInstance().isClicked(mData.getGameInfo().getAppId())) {
            mark = 1;
          }
          break;
        }

        case 2: {
          // 推荐
          if (!PackageUtils.isInstalled(mContext,
              mData.getGameInfo().getBase().getPackageName())) {
            mark = 2;
          }
          break;
        }

        default:
      }
    }

    if (mark == 1) {
      mTag.setVisibility(View.VISIBLE);
      mTag.setImageResource(R.drawable.icon_label_new);
    } else {
      if (mark == 4) {
        mTag.setVisibility(View.VISIBLE);
        mTag.setImageResource(R.drawable.icon_label_try_play);
      } else {
        if (mark == 2) {
          mTag.setVisibility(View.VISIBLE);
          mTag.setImageResource(R.drawable.icon_label_recommend);
        } else {
          mTag.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Returns null when the info or its base is absent.
   */
  private String getPackageName(GameInfo item) {
    if (item != null && item.getBase() != null) {
      return item.getBase().getPackageName();
    }
    return null;
  }

  @Override
  public void onClick(View v) {
    ViewJumpManager.openGameDetail(AppContext.getContext(), mData.getGameInfo().getBase().getAppName(), mData.getGameInfo().getBase().getPackageName(),
        mData.getGameInfo().getAppId());
    // Marking the app as clicked stops code 1 from qualifying in later refreshTag calls.
    PageStateManager.getInstance().markClicked(mData.getGameInfo().getAppId());

    Analytics.EventBuilder event = Analytics.getInstance().newEvent().put("appName", mData.getGameInfo().getBase().getAppName())
        .put("pkgName", mData.getGameInfo().getBase().getPackageName());
    // Only the first tag code is reported, translated by tagLabel.
    if (mData.getTagCount() > 0) {
      event.put("appTag", tagLabel(mData.getTag(0)));
    }
    event.send(1503);
  }

  @Override
  public void onTagChanged(String packageName, int tag) {
    // Only a change for this entry's package name triggers a redraw.
    if (getPackageName(mData.getGameInfo()).equals(packageName)) {
      refreshTag();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Listeners are added on attach and removed on detach, so the two singletons hold this view
    // only while it is attached.
    AccountCenter.getInstance().addListener(this);
    PageStateManager.getInstance().addListener(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    AccountCenter.getInstance().removeListener(this);
    PageStateManager.getInstance().removeListener(this);
  }

  @Override
  public void onAppIdChanged(long appId) {
    if (appId == mData.getGameInfo().getAppId()) {
      refreshTag();
    }
  }

  /**
   * Maps a tag code to the text sent with the click event; an unknown code gets a fixed fallback
   * string.
   */
  private String tagLabel(int appTag) {
    String tagLabel;
    switch (appTag) {
      case 1: {
        tagLabel = "NEW";
        break;
      }

      case 2: {
        tagLabel = "推荐";
        break;
      }

      case 4: {
        tagLabel = "试玩有奖";
        break;
      }

      default: {
        tagLabel = "未知";
      }
    }
    return tagLabel;
  }
}
