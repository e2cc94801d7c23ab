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

import cl.c_2;
import cl.m_2;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bun.miitmdid.R;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

import utils.AppInfoUtils;
import utils.NetworkUtils;
import utils.ToastUtils;

import e.q_2;

import event.NetworkChangeEvent;

import org.greenrobot.eventbus.ThreadMode;

import dialogs.CommonDialogBuilder;
import dialogs.DialogUtils;

/**
 * JzvdStd view with a bottom control bar, a sound toggle saved per c.d(), and a confirmation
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
    return 2131493401;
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
    // This attaches the listener only if soundIcon is already bound by bindSoundIcon in n(). If
    // soundIcon is still null here, the icon gets no click listener.
    initSoundListener();
  }

  @Override
  public void n(Context context) {
    super.n(context);
    Jzvd.setVideoImageDisplayType(0);
    controlLayout = findViewById(R.id.layout_bottom);
    playPauseIcon = findViewById(R.id.bottom_play_pause);
    playPauseIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Forwards to m, so the bottom icon runs the same onClick path as m.
        m.performClick();
      }
    });

    rootLayout = findViewById(R.id.video_root_layout);
    bindSoundIcon();
    // Paired with c_2.d().u(this) in unregisterListeners.
    c_2.d().s(this);
  }

  @Override
  public void r() {
    super.r();
    // updateVolume dereferences g without a check, so it is skipped while g is null.
    if (null != g) {
      updateVolume();
    }
    setPauseOnFullScreen(false);
  }

  @Override
  public void F() {
    super.F();
    o.setImageResource(2131231576);
  }

  @Override
  public void E() {
    super.E();
    o.setImageResource(2131231577);
  }

  public void setRootRound(int radius) {
    rootLayout.setRadius(radius);
  }

  public void setVideoStateCallback(VideoStateCallback callback) {
    stateCallback = callback;
  }

  @Override
  public void u() {
    super.u();
    if (null != controlLayout) {
      controlLayout.setVisibility(View.VISIBLE);
      m.setVisibility(VISIBLE);
    }

    if (null != playPauseIcon) {
      playPauseIcon.setImageResource(2131231575);
    }

    if (null != stateCallback) {
      stateCallback.onPreparing();
    }
    setPauseOnFullScreen(false);

    VideoStateManager.saveVideoState(AppInfoUtils.getContext(), c.d(),
        a);
  }

  @Override
  public void a0(int state) {
    // Empty override, so the superclass version never runs.
    return;
  }

  @Override
  public void v() {
    super.v();
    if (null != stateCallback) {
      stateCallback.onError();
    }
    setPauseOnFullScreen(false);
  }

  @Override
  public void y() {
    super.y();

    if (null != stateCallback) {
      stateCallback.onPlay();
    }

    if (null != controlLayout) {
      controlLayout.setVisibility(View.GONE);
    }

    if (null != playPauseIcon) {
      playPauseIcon.setImageResource(2131231574);
    }
    setPauseOnFullScreen(false);

  }

  @Override
  public void x() {
    super.x();

    if (null != stateCallback) {
      stateCallback.onPause();
    }

    if (null != controlLayout) {
      controlLayout.setVisibility(View.GONE);
    }

    if (null != playPauseIcon) {
      playPauseIcon.setImageResource(2131231575);
    }

    // pauseOnFullScreen becomes true only here, when b == 1 and a == 5 after super.x(). Every
    // other state hook resets it to false.
    if (b == 1 && a == 5) {
      setPauseOnFullScreen(true);
    } else {
      setPauseOnFullScreen(false);
    }
  }

  @Override
  public void z() {
    super.z();

    if (null != controlLayout) {
      controlLayout.setVisibility(View.GONE);
    }
    setPauseOnFullScreen(false);
  }

  @Override
  public void y0() {
    super.y0();
    if (null == m) {
      return;
    }
    m.setImageResource(2131231572);
    if (a == 4) {
      m.setImageResource(2131231573);
      m.setVisibility(VISIBLE);
      m0.setVisibility(GONE);
    } else if (a == 7) {
      m.setVisibility(GONE);
      m0.setVisibility(GONE);
    } else if (a == 6) {
      m.setVisibility(VISIBLE);
      m0.setVisibility(VISIBLE);
    } else {
      m0.setVisibility(GONE);
    }
  }

  @Override
  public void onClick(View v) {

    int id = v.getId();
    if (id == R.id.start) {
      Log.i("VideoView", "onClick start [" + this.hashCode() + "] ");
      if (c == null || c.b.isEmpty() || c.d() == null) {
        Toast.makeText(getContext(), getResources().getString(2131689950), Toast.LENGTH_SHORT)
            .show();
        return;
      }
      if (a == 0) {
        // Sources starting with "file" or "/" play directly. Others go through O() unless
        // q_2.g(...) or Jzvd.V is true. Jzvd.V is static and set once the dialog in O() is
        // confirmed, so later starts skip the dialog.
        if (!c.d().toString().startsWith("file") && !
            c.d().toString().startsWith("/") &&
            !q_2.g(getContext()) && !Jzvd.V) {
          O();
          return;
        }
        Q();
      } else if (a == 4) {
        Log.d("VideoView", "pauseVideo [" + this.hashCode() + "] ");
        if (g instanceof JZMediaSystem) {
          JZMediaSystem mediaSystem = (JZMediaSystem) g;
          // With no mediaPlayer the click is ignored and a is left as it was.
          if (mediaSystem.mediaPlayer != null) {
            g.pause();
            x();
          }
        }
      } else if (a == 5) {
        g.start();
        y();
      } else if (a == 6) {
        Q();
      }
    } else if (id == cn.jzvd.R.id.fullscreen) {

      Log.i("VideoView", "onClick fullscreen [" + this.hashCode() + "] ");
      // Fullscreen clicks are ignored while a == 6.
      if (a == 6) {
        return;
      }
      if (b == 1) {
        Jzvd.b();
      } else {
        Log.d("VideoView", "toFullscreenActivity [" + this.hashCode() + "] ");
        l();
      }

    }

    // This chain is separate from the one above, so the v == o check at the end runs for every
    // click.
    if (id == 2131298430) {
      if (c == null || c.b.isEmpty() || c.d() == null) {
        Toast.makeText(getContext(), getResources().getString(2131689950), Toast.LENGTH_SHORT)
            .show();
        return;
      }
      if (a == 0) {
        if (!c.d().toString().startsWith("file") && !
            c.d().toString().startsWith("/") &&
            !q_2.g(getContext()) && !Jzvd.V) {
          O();
          return;
        }
        Q();
      } else if (a == 6) {
        r0();
      }
    } else if (id == cn.jzvd.R.id.surface_container) {
      w0();
    } else if (id == cn.jzvd.R.id.back) {
      Jzvd.b();
    } else if (id == cn.jzvd.R.id.back_tiny) {
      e();
    } else if (id == cn.jzvd.R.id.clarity) {

      final LinearLayout layout = (LinearLayout) ((LayoutInflater) getContext()
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
          .inflate(2131493255, null);

      OnClickListener listener = view -> onDefinitionSelected(layout, view);
      for (int i = 0; i < c.b.size(); i++) {
        String key = c.e(i);
        TextView clarityItem =
            (TextView) View.inflate(getContext(), 2131493256, null);
        clarityItem.setText(key);
        // The tag is the item's index, read back in onDefinitionSelected and passed to d(). The
        // item at index c.a is highlighted.
        clarityItem.setTag(i);
        layout.addView(clarityItem, i);
        clarityItem.setOnClickListener(listener);
        if (i == c.a) {
          clarityItem.setTextColor(Color.parseColor("#fff85959"));
        }
      }
      o0 = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      o0.setContentView(layout);
      o0.showAsDropDown(n0);
      // The list is measured after showing so its sizes are known for update. With n0 measured at
      // 90x30 the popup moves by (-30, -10), and its width is twice the list's measured width.
      layout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
      int offsetX = n0.getMeasuredWidth() / 3;
      int offsetY = n0.getMeasuredHeight() / 3;
      o0.update(n0, -offsetX, -offsetY, Math.round(layout.getMeasuredWidth() * 2), layout.getMeasuredHeight());

    } else if (id == 2131298195) {

      if (c.b.isEmpty() || c.d() == null) {
        Toast.makeText(getContext(), getResources().getString(2131689950), Toast.LENGTH_SHORT)
            .show();
        return;
      }
      if (!c.d().toString().startsWith("file") && !
          c.d().toString().startsWith("/") &&
          !q_2.g(getContext()) && !Jzvd.V) {
        O();
        return;
      }
      // Unlike the start branch, this ignores a and calls a() then z() whenever the source check
      // passes.
      a();
      z();
    }
    if (v == o) {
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
      soundIcon.setImageResource(2131231437);
      hasSound = false;
      if (null != stateCallback) {
        stateCallback.onMute();
      }
    } else {
      //from mute to unmute
      soundIcon.setImageResource(2131231438);
      hasSound = true;
      if (null != stateCallback) {
        stateCallback.onUnmute();
      }
    }

    // Saved per c.d(), the same key K reads back through isSoundOn.
    VideoStateManager
        .Companion.saveSoundState(AppInfoUtils.getContext(), c.d(), hasSound);

    // Applied after the icon and callback so the player matches the new flag.
    updateVolume();
  }

  /**
   * g must be non-null; r() checks this before calling.
   */
  public final void updateVolume() {
    if (hasSound) {
      g.setVolume(1.0f, 1.0f);
    } else {
      g.setVolume(0.0f, 0.0f);
    }
  }

  private void resetControls() {
    t.setVisibility(GONE);
    s.setVisibility(INVISIBLE);
    m.setVisibility(INVISIBLE);
    if (o0 != null) {
      o0.dismiss();
    }
    soundIcon.setVisibility(VISIBLE);
    if (hasSound) {
      soundIcon.setImageResource(2131231438);
    } else {
      soundIcon.setImageResource(2131231437);
    }
  }

  @Override
  public void g0() {
    super.g0();
    soundIcon.setVisibility(VISIBLE);
    if (hasSound) {
      soundIcon.setImageResource(2131231438);
    } else {
      soundIcon.setImageResource(2131231437);
    }
  }

  /**
   * restores the saved sound state of the video
   */
  @Override
  public void K(String url, String title, int position) {
    super.K(url, title, position);
    // Only sets the flag. The volume changes on the next updateVolume, and the icon on g0 or
    // resetControls.
    setHasSound(VideoStateManager
        .Companion.isSoundOn(AppInfoUtils.getContext(), c.d()));
  }

  public void setHasSound(boolean hasSound) {
    this.hasSound = hasSound;
  }

  @Override
  public void k0() {
    // Does not call super. resetControls is posted to run later on the view's thread, and is
    // skipped when a is 7, 6 or 0.
    if (a != 7
        && a != 6
        && a != 0) {
      post(new Runnable() {
        @Override
        public void run() {
          resetControls();
        }
      });
    }
  }

  private void onDefinitionSelected(LinearLayout layout, View v) {
    d((Integer) v.getTag(), getCurrentPositionWhenPlaying());
    n0.setText(c.c().toString());
    for (int i = 0; i < layout.getChildCount(); i++) {
      if (i == c.a) {
        ((TextView) layout.getChildAt(i))
            .setTextColor(Color.parseColor("#fff85959"));
      } else {

        ((TextView) layout.getChildAt(i))
            .setTextColor(Color.parseColor("#ffffff"));
      }
    }
    if (o0 != null) {
      o0.dismiss();
    }
  }

  @Override
  public void O() {
    // Without network only a toast is shown. Otherwise the dialog appears only when none is
    // already up (dialogShown) and Jzvd.V is not yet set.
    if (!NetworkUtils.isNetworkAvailable(AppInfoUtils.getContext())) {
      ToastUtils.show(2131689744);
    } else if (!Jzvd.V && !dialogShown) {
      // Anything held by Jzvd.M with a mediaPlayer goes through Jzvd.j() before asking.
      releaseIfPlaying();
      CommonDialogBuilder dialogBuilder = new CommonDialogBuilder();
      // Not cancelable, so dialogShown is cleared only by one of the two buttons. Any other
      // dismiss path would leave it true and block later prompts.
      dialogBuilder.setCancelable(false);
      dialogBuilder.setContent(getContext().getString(2131689862));
      dialogBuilder.setLeftButtonText(getContext().getString(2131689578));
      dialogBuilder.setRightButtonText(getContext().getString(2131690108));
      dialogBuilder.setClickListener(new CommonDialogBuilder.DialogListener() {
        @Override
        public void onPositiveClick(Dialog dialog, Context ctx) {
          // With a == 5 and a mediaPlayer in Jzvd.M this calls Jzvd.k(); otherwise it starts
          // through Q().
          if (VideoView.this.a == 5) {
            Jzvd jzvd = Jzvd.M;
            if (jzvd != null && jzvd.g instanceof JZMediaSystem) {
              JZMediaSystem mediaSystem = (JZMediaSystem) jzvd.g;
              if (mediaSystem.mediaPlayer != null) {
                Jzvd.k();
              }
            }
          } else {
            VideoView.this.Q();
          }

          dialogShown = false;
          dialog.dismiss();
          // Static, so from now on every VideoView skips the prompt.
          Jzvd.V = true;
        }

        @Override
        public void onNegativeClick(Dialog dialog, Context ctx) {
          dialogShown = false;
          dialog.dismiss();
        }
      });
      dialogShown = true;
      DialogUtils.showCommonDialog(getContext(), dialogBuilder);
    }
  }

  @Override
  public void Q() {
    super.Q();
    if (null != stateCallback) {
      stateCallback.onStart();
    }
    // Saved after super.Q(), so the stored value is a as left by it.
    VideoStateManager.saveVideoState(AppInfoUtils.getContext(), c.d(), a);
  }

  public void releaseIfPlaying() {
    try {
      Jzvd jzvd = Jzvd.M;

      if (null != jzvd) {
        if (jzvd.g instanceof JZMediaSystem) {
          JZMediaSystem mediaSystem = (JZMediaSystem) jzvd.g;

          if (mediaSystem.mediaPlayer != null) {
            Jzvd.j();
          }
        }

      }
    } catch (Throwable e) {
      // Any Throwable is printed and swallowed so O() can still show the dialog.
      e.printStackTrace();
    }
  }

  public void unregisterListeners() {
    q_2.a(getContext(), null);
    c_2.d().u(this);
  }

  @Override
  public void t0(int widthRatio, int heightRatio,
      int surfaceWidth,
      int surfaceHeight, int currentUrlMapIndex, int specificRoadWidth, int specificRoadHeight) {
    super.t0(widthRatio, heightRatio, surfaceWidth, surfaceHeight, currentUrlMapIndex,
        specificRoadWidth, specificRoadHeight);
    if (null != e0) {
      e0.setVisibility(GONE);
    }
    soundIcon.setVisibility(GONE);
  }

  @Override
  public void s(final int id, final long bufferId, final long frameAtTimeId) {
    super.s(id, bufferId, frameAtTimeId);
    // getCurPosition returns this second argument from the last s call.
    currentPosition = bufferId;
  }

  public long getCurPosition() {
    return currentPosition;
  }

  @m_2(threadMode = ThreadMode.MAIN)
  public void onNetworkChangeEvent(NetworkChangeEvent onNetWorkEvent) {
    if (onNetWorkEvent == null) {
      return;
    }
    // Network type 3 while a == 4 goes through O(). That calls releaseIfPlaying and shows the
    // prompt, unless there is no network or Jzvd.V is already true.
    if (onNetWorkEvent.getNetworkType() == 3 && a == 4) {
      O();
    }
  }

  public void setPauseOnFullScreen(boolean pauseOnFullScreen) {
    this.pauseOnFullScreen = pauseOnFullScreen;
  }
}
