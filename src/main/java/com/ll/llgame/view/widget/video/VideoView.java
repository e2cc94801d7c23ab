package com.ll.llgame.view.widget.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bun.miitmdid.R;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

import app.common.AppUtils;
import app.common.NetUtil;
import app.common.ToastUtil;

import cn.jzvd.JZUtils;

import app.ad.config.NetworkMonitor;
import app.client.core.module.common.event.NetworkChangeEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog.DialogParams;
import app.dialog.DialogUtils;

/**
 * JzvdStd view with a bottom control bar, a sound toggle saved per jzDataSource.getCurrentUrl(), and a confirmation
 * dialog before some sources play.
 */
public class VideoView extends JzvdStd {

  public FrameLayout controlLayout;
  public ImageView playPauseIcon;
  public VideoStateCallback stateCallback;
  public RCRelativeLayout rootLayout;
  public Boolean dialogShown = false;

  /**
   * video has sound or not
   */
  public boolean hasSound = true;

  public ImageView soundIcon;

  public long currentPosition = 0L;

  public boolean pauseOnFullScreen = false;

  @Override
  public int getLayoutId() {
    return R.layout.video_view_layout;
  }

  public interface VideoStateCallback {
    void onStart();

    void onPlay();

    void onPause();

    void onError();

    void onPreparing();

    void onCloseClick();

    void onMute();

    void onUnmute();
  }

  public VideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // This attaches the listener only if soundIcon is already bound by bindSoundIcon in init(). If
    // soundIcon is still null here, the icon gets no click listener.
    initSoundListener();
  }

  @Override
  public void init(Context context) {
    super.init(context);
    Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
    controlLayout = findViewById(R.id.layout_bottom);
    playPauseIcon = findViewById(R.id.bottom_play_pause);
    playPauseIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Forwards to startButton, so the bottom icon runs the same onClick path as startButton.
        startButton.performClick();
      }
    });

    rootLayout = findViewById(R.id.video_root_layout);
    bindSoundIcon();
    // Paired with EventBus.getDefault().unregister(this) in unregisterListeners.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onPrepared() {
    super.onPrepared();
    // updateVolume dereferences mediaInterface without a check, so it is skipped while mediaInterface is null.
    if (null != mediaInterface) {
      updateVolume();
    }
    setPauseOnFullScreen(false);
  }

  @Override
  public void setScreenNormal() {
    super.setScreenNormal();
    fullscreenButton.setImageResource(R.drawable.jz_enlarge);
  }

  @Override
  public void setScreenFullscreen() {
    super.setScreenFullscreen();
    fullscreenButton.setImageResource(R.drawable.jz_shrink);
  }

  public void setRootRound(int radius) {
    rootLayout.setRadius(radius);
  }

  public void setVideoStateCallback(VideoStateCallback callback) {
    stateCallback = callback;
  }

  @Override
  public void onStateAutoComplete() {
    super.onStateAutoComplete();
    if (null != controlLayout) {
      controlLayout.setVisibility(View.VISIBLE);
      startButton.setVisibility(VISIBLE);
    }

    if (null != playPauseIcon) {
      playPauseIcon.setImageResource(R.drawable.video_bottom_play);
    }

    if (null != stateCallback) {
      stateCallback.onPreparing();
    }
    setPauseOnFullScreen(false);

    VideoStateManager.saveVideoState(AppUtils.getContext(), jzDataSource.getCurrentUrl(),
        state);
  }

  @Override
  public void changeStartButtonSize(int state) {
    // Empty override, so the superclass version never runs.
    return;
  }

  @Override
  public void onStateError() {
    super.onStateError();
    if (null != stateCallback) {
      stateCallback.onError();
    }
    setPauseOnFullScreen(false);
  }

  @Override
  public void onStatePlaying() {
    super.onStatePlaying();

    if (null != stateCallback) {
      stateCallback.onPlay();
    }

    if (null != controlLayout) {
      controlLayout.setVisibility(View.GONE);
    }

    if (null != playPauseIcon) {
      playPauseIcon.setImageResource(R.drawable.video_bottom_pause);
    }
    setPauseOnFullScreen(false);

  }

  @Override
  public void onStatePause() {
    super.onStatePause();

    if (null != stateCallback) {
      stateCallback.onPause();
    }

    if (null != controlLayout) {
      controlLayout.setVisibility(View.GONE);
    }

    if (null != playPauseIcon) {
      playPauseIcon.setImageResource(R.drawable.video_bottom_play);
    }

    // pauseOnFullScreen becomes true only here, when screen == SCREEN_FULLSCREEN and state == STATE_PAUSE after super.onStatePause(). Every
    // other state hook resets it to false.
    if (screen == SCREEN_FULLSCREEN && state == STATE_PAUSE) {
      setPauseOnFullScreen(true);
    } else {
      setPauseOnFullScreen(false);
    }
  }

  @Override
  public void onStatePreparing() {
    super.onStatePreparing();

    if (null != controlLayout) {
      controlLayout.setVisibility(View.GONE);
    }
    setPauseOnFullScreen(false);
  }

  @Override
  public void updateStartImage() {
    super.updateStartImage();
    if (null == startButton) {
      return;
    }
    startButton.setImageResource(R.drawable.jz_click_play_selector);
    if (state == STATE_PLAYING) {
      startButton.setImageResource(R.drawable.jz_click_pause_selector);
      startButton.setVisibility(VISIBLE);
      replayTextView.setVisibility(GONE);
    } else if (state == STATE_ERROR) {
      startButton.setVisibility(GONE);
      replayTextView.setVisibility(GONE);
    } else if (state == STATE_AUTO_COMPLETE) {
      startButton.setVisibility(VISIBLE);
      replayTextView.setVisibility(VISIBLE);
    } else {
      replayTextView.setVisibility(GONE);
    }
  }

  @Override
  public void onClick(View v) {

    int id = v.getId();
    if (id == R.id.start) {
      Log.i("VideoView", "onClick start [" + this.hashCode() + "] ");
      if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT)
            .show();
        return;
      }
      if (state == STATE_NORMAL) {
        // Sources starting with "file" or "/" play directly. Others go through showWifiDialog() unless
        // JZUtils.isWifiConnected(...) or Jzvd.WIFI_TIP_DIALOG_SHOWED is true. Jzvd.WIFI_TIP_DIALOG_SHOWED is static and set once the dialog in showWifiDialog() is
        // confirmed, so later starts skip the dialog.
        if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
            jzDataSource.getCurrentUrl().toString().startsWith("/") &&
            !JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
          showWifiDialog();
          return;
        }
        startVideo();
      } else if (state == STATE_PLAYING) {
        Log.d("VideoView", "pauseVideo [" + this.hashCode() + "] ");
        if (mediaInterface instanceof JZMediaSystem) {
          JZMediaSystem mediaSystem = (JZMediaSystem) mediaInterface;
          // With no mediaPlayer the click is ignored and state is left as it was.
          if (mediaSystem.mediaPlayer != null) {
            mediaInterface.pause();
            onStatePause();
          }
        }
      } else if (state == STATE_PAUSE) {
        mediaInterface.start();
        onStatePlaying();
      } else if (state == STATE_AUTO_COMPLETE) {
        startVideo();
      }
    } else if (id == cn.jzvd.R.id.fullscreen) {

      Log.i("VideoView", "onClick fullscreen [" + this.hashCode() + "] ");
      // Fullscreen clicks are ignored while state == STATE_AUTO_COMPLETE.
      if (state == STATE_AUTO_COMPLETE) {
        return;
      }
      if (screen == SCREEN_FULLSCREEN) {
        Jzvd.backPress();
      } else {
        Log.d("VideoView", "toFullscreenActivity [" + this.hashCode() + "] ");
        gotoScreenFullscreen();
      }

    }

    // This chain is separate from the one above, so the v == fullscreenButton check at the end runs for every
    // click.
    if (id == R.id.thumb) {
      if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT)
            .show();
        return;
      }
      if (state == STATE_NORMAL) {
        if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
            jzDataSource.getCurrentUrl().toString().startsWith("/") &&
            !JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
          showWifiDialog();
          return;
        }
        startVideo();
      } else if (state == STATE_AUTO_COMPLETE) {
        onClickUiToggle();
      }
    } else if (id == cn.jzvd.R.id.surface_container) {
      startDismissControlViewTimer();
    } else if (id == cn.jzvd.R.id.back) {
      Jzvd.backPress();
    } else if (id == cn.jzvd.R.id.back_tiny) {
      clearFloatScreen();
    } else if (id == cn.jzvd.R.id.clarity) {

      final LinearLayout layout = (LinearLayout) ((LayoutInflater) getContext()
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
          .inflate(R.layout.jz_layout_clarity, null);

      OnClickListener listener = view -> onDefinitionSelected(layout, view);
      for (int i = 0; i < jzDataSource.urlsMap.size(); i++) {
        String key = jzDataSource.getKeyFromDataSource(i);
        TextView clarityItem =
            (TextView) View.inflate(getContext(), R.layout.jz_layout_clarity_item, null);
        clarityItem.setText(key);
        // The tag is the item's index, read back in onDefinitionSelected and passed to changeUrl(). The
        // item at index jzDataSource.currentUrlIndex is highlighted.
        clarityItem.setTag(i);
        layout.addView(clarityItem, i);
        clarityItem.setOnClickListener(listener);
        if (i == jzDataSource.currentUrlIndex) {
          clarityItem.setTextColor(Color.parseColor("#fff85959"));
        }
      }
      clarityPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      clarityPopWindow.setContentView(layout);
      clarityPopWindow.showAsDropDown(clarity);
      // The list is measured after showing so its sizes are known for update. With clarity measured at
      // 90x30 the popup moves by (-30, -10), and its width is twice the list's measured width.
      layout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
      int offsetX = clarity.getMeasuredWidth() / 3;
      int offsetY = clarity.getMeasuredHeight() / 3;
      clarityPopWindow.update(clarity, -offsetX, -offsetY, Math.round(layout.getMeasuredWidth() * 2), layout.getMeasuredHeight());

    } else if (id == R.id.retry_btn) {

      if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
        Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT)
            .show();
        return;
      }
      if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !
          jzDataSource.getCurrentUrl().toString().startsWith("/") &&
          !JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
        showWifiDialog();
        return;
      }
      // Unlike the start branch, this ignores state and calls addTextureView() then onStatePreparing() whenever the source check
      // passes.
      addTextureView();
      onStatePreparing();
    }
    if (v == fullscreenButton) {
      if (null != stateCallback) {
        stateCallback.onCloseClick();
      }
    }
  }

  public final void bindSoundIcon() {
    soundIcon = findViewById(R.id.sound_icon);
  }

  public void initSoundListener() {
    if (null != soundIcon) {
      soundIcon.setOnClickListener(v -> onSoundIconClick(v));
    }
  }

  private void onSoundIconClick(View v) {
    if (hasSound) {
      //from unmute to mute
      soundIcon.setImageResource(R.drawable.jz_close_volume);
      hasSound = false;
      if (null != stateCallback) {
        stateCallback.onMute();
      }
    } else {
      //from mute to unmute
      soundIcon.setImageResource(R.drawable.jz_add_volume);
      hasSound = true;
      if (null != stateCallback) {
        stateCallback.onUnmute();
      }
    }

    // Saved per jzDataSource.getCurrentUrl(), the same key setUp reads back through isSoundOn.
    VideoStateManager
        .saveSoundState(AppUtils.getContext(), jzDataSource.getCurrentUrl(), hasSound);

    // Applied after the icon and callback so the player matches the new flag.
    updateVolume();
  }

  /**
   * mediaInterface must be non-null; onPrepared() checks this before calling.
   */
  public final void updateVolume() {
    if (hasSound) {
      mediaInterface.setVolume(1.0f, 1.0f);
    } else {
      mediaInterface.setVolume(0.0f, 0.0f);
    }
  }

  private void resetControls() {
    bottomContainer.setVisibility(GONE);
    topContainer.setVisibility(INVISIBLE);
    startButton.setVisibility(INVISIBLE);
    if (clarityPopWindow != null) {
      clarityPopWindow.dismiss();
    }
    soundIcon.setVisibility(VISIBLE);
    if (hasSound) {
      soundIcon.setImageResource(R.drawable.jz_add_volume);
    } else {
      soundIcon.setImageResource(R.drawable.jz_close_volume);
    }
  }

  @Override
  public void changeUiToPlayingClear() {
    super.changeUiToPlayingClear();
    soundIcon.setVisibility(VISIBLE);
    if (hasSound) {
      soundIcon.setImageResource(R.drawable.jz_add_volume);
    } else {
      soundIcon.setImageResource(R.drawable.jz_close_volume);
    }
  }

  /**
   * restores the saved sound state of the video
   */
  @Override
  public void setUp(String url, String title, int screen) {
    super.setUp(url, title, screen);
    // Only sets the flag. The volume changes on the next updateVolume, and the icon on changeUiToPlayingClear or
    // resetControls.
    setHasSound(VideoStateManager
        .isSoundOn(AppUtils.getContext(), jzDataSource.getCurrentUrl()));
  }

  public void setHasSound(boolean hasSound) {
    this.hasSound = hasSound;
  }

  @Override
  public void dissmissControlView() {
    // Does not call super. resetControls is posted to run later on the view's thread, and is
    // skipped when state is STATE_ERROR, STATE_AUTO_COMPLETE or STATE_NORMAL.
    if (state != STATE_ERROR
        && state != STATE_AUTO_COMPLETE
        && state != STATE_NORMAL) {
      post(new Runnable() {
        @Override
        public void run() {
          resetControls();
        }
      });
    }
  }

  private void onDefinitionSelected(LinearLayout layout, View v) {
    changeUrl((Integer) v.getTag(), getCurrentPositionWhenPlaying());
    clarity.setText(jzDataSource.getCurrentKey().toString());
    for (int i = 0; i < layout.getChildCount(); i++) {
      if (i == jzDataSource.currentUrlIndex) {
        ((TextView) layout.getChildAt(i))
            .setTextColor(Color.parseColor("#fff85959"));
      } else {

        ((TextView) layout.getChildAt(i))
            .setTextColor(Color.parseColor("#ffffff"));
      }
    }
    if (clarityPopWindow != null) {
      clarityPopWindow.dismiss();
    }
  }

  @Override
  public void showWifiDialog() {
    // Without network only a toast is shown. Otherwise the dialog appears only when none is
    // already up (dialogShown) and Jzvd.WIFI_TIP_DIALOG_SHOWED is not yet set.
    if (!NetUtil.isNetworkAvailable(AppUtils.getContext())) {
      ToastUtil.show(R.string.common_network_error);
    } else if (!Jzvd.WIFI_TIP_DIALOG_SHOWED && !dialogShown) {
      // Anything held by Jzvd.CURRENT_JZVD with a mediaPlayer goes through Jzvd.goOnPlayOnPause() before asking.
      releaseIfPlaying();
      DialogParams dialogBuilder = new DialogParams();
      // Not cancelable, so dialogShown is cleared only by one of the two buttons. Any other
      // dismiss path would leave it true and block later prompts.
      dialogBuilder.setCancelable(false);
      dialogBuilder.setContent(getContext().getString(R.string.tips_not_wifi));
      dialogBuilder.setNegativeText(getContext().getString(R.string.tips_not_wifi_cancel));
      dialogBuilder.setPositiveText(getContext().getString(R.string.tips_not_wifi_confirm));
      dialogBuilder.setButtonListener(new DialogParams.DialogButtonListener() {
        @Override
        public void onPositiveClick(Dialog dialog, Context ctx) {
          // With state == STATE_PAUSE and a mediaPlayer in Jzvd.CURRENT_JZVD this calls Jzvd.goOnPlayOnResume(); otherwise it starts
          // through startVideo().
          if (VideoView.this.state == STATE_PAUSE) {
            Jzvd jzvd = Jzvd.CURRENT_JZVD;
            if (jzvd != null && jzvd.mediaInterface instanceof JZMediaSystem) {
              JZMediaSystem mediaSystem = (JZMediaSystem) jzvd.mediaInterface;
              if (mediaSystem.mediaPlayer != null) {
                Jzvd.goOnPlayOnResume();
              }
            }
          } else {
            VideoView.this.startVideo();
          }

          dialogShown = false;
          dialog.dismiss();
          // Static, so from now on every VideoView skips the prompt.
          Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        }

        @Override
        public void onNegativeClick(Dialog dialog, Context ctx) {
          dialogShown = false;
          dialog.dismiss();
        }
      });
      dialogShown = true;
      DialogUtils.buildDialog(getContext(), dialogBuilder);
    }
  }

  @Override
  public void startVideo() {
    super.startVideo();
    if (null != stateCallback) {
      stateCallback.onStart();
    }
    // Saved after super.startVideo(), so the stored value is state as left by it.
    VideoStateManager.saveVideoState(AppUtils.getContext(), jzDataSource.getCurrentUrl(), state);
  }

  public void releaseIfPlaying() {
    try {
      Jzvd jzvd = Jzvd.CURRENT_JZVD;

      if (null != jzvd) {
        if (jzvd.mediaInterface instanceof JZMediaSystem) {
          JZMediaSystem mediaSystem = (JZMediaSystem) jzvd.mediaInterface;

          if (mediaSystem.mediaPlayer != null) {
            Jzvd.goOnPlayOnPause();
          }
        }

      }
    } catch (Throwable e) {
      // Any Throwable is printed and swallowed so showWifiDialog() can still show the dialog.
      e.printStackTrace();
    }
  }

  public void unregisterListeners() {
    JZUtils.clearSavedProgress(getContext(), null);
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void setAllControlsVisiblity(int topCon, int bottomCon,
      int startBtn,
      int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
    super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg,
        bottomPro, retryLayout);
    if (null != bottomProgressBar) {
      bottomProgressBar.setVisibility(GONE);
    }
    soundIcon.setVisibility(GONE);
  }

  @Override
  public void onProgress(final int progress, final long position, final long duration) {
    super.onProgress(progress, position, duration);
    // getCurPosition returns this second argument from the last onProgress call.
    currentPosition = position;
  }

  public long getCurPosition() {
    return currentPosition;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNetworkChangeEvent(NetworkChangeEvent onNetWorkEvent) {
    if (onNetWorkEvent == null) {
      return;
    }
    // Network type TYPE_MOBILE while state == STATE_PLAYING goes through showWifiDialog(). That calls releaseIfPlaying and shows the
    // prompt, unless there is no network or Jzvd.WIFI_TIP_DIALOG_SHOWED is already true.
    if (onNetWorkEvent.getNetType() == NetworkMonitor.TYPE_MOBILE && state == STATE_PLAYING) {
      showWifiDialog();
    }
  }

  public void setPauseOnFullScreen(boolean pauseOnFullScreen) {
    this.pauseOnFullScreen = pauseOnFullScreen;
  }
}
