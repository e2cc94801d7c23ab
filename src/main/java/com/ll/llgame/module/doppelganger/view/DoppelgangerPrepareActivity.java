/*
 * Prepares a game to run inside an external sandbox app and then hands it over. PrepareHelper
 * loads the soft data named in the launch intent and reports back through the PrepareCallback
 * methods. Next, an update dialog or an InstallSourceTask finds the game's APK, either an
 * installed package or a download-manager file, and hashes it. The path, hash and source tag are
 * then sent to the sandbox's provider activity. Its reply is parsed on a background thread and
 * either brings an existing task to the front or starts a routed intent. Background work reaches
 * the views only through PrepareHandler messages, and the activity can also pin a launcher
 * shortcut that reopens itself.
 */
package com.ll.llgame.module.doppelganger.view;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.Nullable;

import com.ll.llgame.databinding.ActivityDoppelgangerPrepareBinding;
import com.ll.llgame.databinding.GpGameThreeBtnDialogBinding;
import com.ll.llgame.module.doppelganger.receiver.ShortcutCreateReceiver;
import com.ll.llgame.module.doppelganger.view.dialog.DownloadUpdateDialog;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.umeng.umzid.R;

import app.model.SoftData;
import app.channel.ApiUrls;
import app.ad.config.ViewJumpManager;
import app.domain.ImageOptions;
import app.download.request.DownloadUtils;
import app.toolkit.util.IconUtil;
import app.common.NumberFormatUtil;
import app.common.NetUtil;
import app.common.PackageUtils;
import app.common.ToastUtil;
import account.validate.DiscountHelper;
import app.analytics.Analytics;
import app.client.core.common.BackgroundExecutor;
import app.download.hook.model.DownloadTaskInfo;
import app.download.hook.core.DownloadManager;
import app.download.hook.core.DownloadTask;
import app.client.core.feature.doppelganger.callback.PrepareCallback;
import app.client.core.feature.doppelganger.util.ErrorLogger;
import app.client.core.feature.doppelganger.util.DescriptorUtils;
import app.client.core.feature.doppelganger.util.FileHasher;
import app.client.core.feature.doppelganger.util.StatRecorder;
import app.client.core.feature.doppelganger.helper.PrepareHelper;
import app.widget.state.view.loading.page.LoadingView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Implements PrepareCallback so PrepareHelper can report soft data, icons, shortcut data and
 * download status back to this screen.
 */
public class DoppelgangerPrepareActivity extends BaseActivity implements PrepareCallback {

  /**
   * Message codes dispatched by PrepareHandler. MSG_ON_SOFT_LOADED is posted with an error code in
   * arg1 and makes the activity record that code and finish.
   */
  public static final int MSG_FINISH = 1000;
  public static final int MSG_ON_SOFT_LOADED = 1001;
  public static final int MSG_ON_SOURCE_LOADED = 1002;
  public static final int MSG_ON_DOWNLOAD_PROGRESS = 1003;
  public static final int MSG_ON_HASH_PROGRESS = 1004;
  public static final int MSG_LAUNCH_GAME = 1005;
  public static final int MSG_MOVE_TASK_TO_FRONT = 1006;
  private static final String TAG = "DoppelgangerTag";
  /**
   * Launch extras. handleIntent prefers the string form when both data extras are present, and the
   * pinned shortcut intent uses the string form together with the orientation.
   */
  public static final String KEY_LL_SOFT_DATA_STR = "KEY_LL_SOFT_DATA_STR";
  public static final String KEY_LL_SOFT_DATA = "KEY_LL_SOFT_DATA";
  public static final String KEY_GAME_ORIENTATION = "KEY_GAME_ORIENTATION";

  public ActivityDoppelgangerPrepareBinding binding;
  public ShortcutCreateReceiver shortcutReceiver;
  /**
   * Set to null in onDestroy. Background senders copy it into a local and skip sending when it is
   * null, so work that finishes after destruction is dropped.
   */
  public PrepareHandler handler;
  public int orientation;
  public Drawable icon;
  public String packageName;
  public SoftData soft;
  public LoadingView loadingView;
  public DownloadProgressListener progressListener;
  /**
   * Posted once launch progress reaches exactly 99 to reveal the launching hint after 30 seconds.
   * It is removed when the sandbox request starts or the activity is destroyed.
   */
  public Runnable timeoutRunnable;
  /**
   * Used only for the hint timer, so that timer is independent of the messages queued on handler.
   */
  public Handler mainHandler = new Handler(Looper.getMainLooper());
  public PrepareHelper prepareHelper;
  /**
   * Blocks a second sandbox request while one is pending. It is cleared when any result arrives or
   * the launch attempt throws, which allows a retry.
   */
  public boolean launching = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityDoppelgangerPrepareBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Created before handleIntent so helper callbacks and background tasks started from there
    // always have a target to post to.
    handler = new PrepareHandler(getMainLooper(), this);
    initViews();
    // Must follow initViews, because handleIntent calls loadingView.setStep and loadingView is
    // created in initViews.
    handleIntent(getIntent());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (prepareHelper != null) {
      // Lets the helper stop its own pending work before the activity goes away.
      prepareHelper.release();
    }
    // Unregisters the shortcut receiver. A receiver still registered at destruction would
    // otherwise leak.
    removeShortcutReceiver();
    binding.preparePb.setProgressListener(null);
    if (timeoutRunnable != null) {
      mainHandler.removeCallbacks(timeoutRunnable);
    }
    if (handler != null) {
      // Dropping queued messages, clearing the weak reference and nulling the field together keep
      // late background results away from this destroyed activity. Senders check the field, and
      // handleMessage checks the reference.
      handler.removeCallbacksAndMessages(null);
      handler.clearActivity();
      handler = null;
    }
    if (progressListener != null) {
      // The progress bar's listener was detached above, and this clears the listener's own
      // back-reference.
      progressListener.clearActivity();
      progressListener = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rechecks the update package's install state each time the screen returns to the foreground.
    binding.updateDialog.checkInstalled();
  }

  public final void handleIntent(Intent intent) {
    // Step 1 marks the start of preparation. onDownloadFinished later moves the view to step 6 and
    // hides it.
    loadingView.setStep(1);
    // A fresh helper is made for each intent and released in onDestroy.
    prepareHelper = new PrepareHelper();
    prepareHelper.setCallback(this);
    String softData = null;
    byte[] content = null;
    // When neither extra is present, both values stay null and are passed to the helper as null.
    if (intent.hasExtra(KEY_LL_SOFT_DATA_STR)) {
      softData = intent.getStringExtra(KEY_LL_SOFT_DATA_STR);
    } else if (intent.hasExtra(KEY_LL_SOFT_DATA)) {
      content = intent.getByteArrayExtra(KEY_LL_SOFT_DATA);
    }
    if (intent.hasExtra(KEY_GAME_ORIENTATION)) {
      // When the extra is absent, the field keeps its default of 0, which the later route
      // selection treats as landscape.
      orientation = intent.getIntExtra(KEY_GAME_ORIENTATION, 0);
    }
    // Without a network, a toast is shown and the activity finishes before the helper does any
    // work.
    if (NetUtil.isNetworkAvailable(this)) {
      prepareHelper.start(this, content, softData);
    } else {
      ToastUtil.showToast(R.string.net_break);
      finishWithLog("no net.");
    }
  }

  public final void initViews() {
    setupListeners();
    binding.progressBar.setProgress(0);
    binding.updateDialog.setVisibility(View.GONE);
    loadingView = new LoadingView();
    // The loading overlay is appended last to the root, so it sits above the content until
    // onDownloadFinished hides it.
    loadingView.attach(this, binding.getRoot());
    binding.getRoot().addView(loadingView.getView());
  }

  public final void setupListeners() {
    binding.customBar
        .setLeftButton(R.drawable.top_back,
            new OnClickListener() {
              @Override
              public void onClick(View v) {
                onBackPressed();
              }
            });
    binding.customBar.setTitle(R.string.doppelganger_mode);
    binding.customBar
        .setRightButton(R.drawable.title_share, new OnClickListener() {
          @Override
          public void onClick(View v) {
            // Opens the multiboxing feedback page in the in-app web view.
            ViewJumpManager
                .openWebView(DoppelgangerPrepareActivity.this, "意见反馈",
                    ApiUrls.multiboxingFeedbackUrl);
          }
        });
    binding.footerContent.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the footer starts the pinned-shortcut flow.
        checkShortcutSupport();
      }
    });
    binding.hintText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the system app-details settings page for this app's own package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
      }
    });
  }

  @Override
  public void onSoftLoaded(SoftData data) {
    // Missing soft data ends the screen immediately, with no analytics event sent.
    if (data == null) {
      finishWithLog("soft is null");
      return;
    }

    soft = data;
    Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
    eventBuilder.put("appName", data.getInfo().getName());
    // The game id is sent as a string, and 5242 is the event code this screen uses for a loaded
    // game.
    eventBuilder.put("gameID", data.getInfo().getGameId() + "");
    eventBuilder.send(5242);

    binding.prepareTitle.setText(soft.getInfo().getName());
    binding.iconView.setImage(soft.getInfo().getIcon().getUrl(), ImageOptions.getDefaultOptions());
    DiscountHelper.instance.updateDiscountIcon(soft, binding.iconView);
    // Shows or hides the shortcut footer depending on whether this package already has a pinned
    // shortcut.
    refreshShortcutState(soft.getInfo().getPackageName());
  }

  @Override
  public void onIconLoaded(Drawable drawable) {
    // Called after fetchIcon finishes. The drawable is cached, so later footer taps skip the
    // fetch.
    icon = drawable;
    startShortcutFlow();
  }

  public final void finishWithLog(String log) {
    Log.i(TAG, log);
    finish();
  }

  public final void startShortcutFlow() {
    // A null drawable means the fetch produced nothing, so the flow stops here and the footer can
    // be tapped again.
    if (icon == null) {
      ToastUtil.showToast("快捷图标创建失败, 请稍后再试~");
      return;
    }
    // The helper builds the shortcut data string and hands it back through createShortcut.
    prepareHelper.createShortcut(soft);
  }

  public final void checkShortcutSupport() {
    // Each guard returns silently: below Android O, without the launcher install-shortcut
    // permission, or when the launcher cannot pin shortcuts.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }

    if (checkSelfPermission("com.android.launcher.permission.INSTALL_SHORTCUT")
        != PackageManager.PERMISSION_GRANTED) {
      return;
    }

    ShortcutManager shortcutInfo = getSystemService(ShortcutManager.class);
    if (!shortcutInfo.isRequestPinShortcutSupported()) {
      return;
    }

    // On the first tap, the icon is fetched asynchronously and onIconLoaded resumes the flow.
    // Later taps go straight to startShortcutFlow.
    if (icon == null) {
      prepareHelper.fetchIcon(this, soft.getInfo().getIcon().getUrl());
    } else {
      startShortcutFlow();
    }
  }

  public void refreshShortcutState(final String packageName) {
    // A null argument, as sent by MSG_FINISH without a String payload, falls back to the loaded
    // soft's package.
    String targetPackage = packageName;
    if (targetPackage == null) {
      targetPackage = soft.getInfo().getPackageName();
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      binding.footerContent.setVisibility(View.GONE);
      binding.hintText.setVisibility(View.GONE);
      return;
    }

    ShortcutManager shortcutInfo = getSystemService(ShortcutManager.class);
    List<ShortcutInfo> pinnedShortcuts = shortcutInfo.getPinnedShortcuts();
    // With no pinned shortcuts at all, visibility is left as the layout set it.
    if (pinnedShortcuts.isEmpty()) {
      return;
    }

    boolean find = false;
    for (ShortcutInfo shortInfo : pinnedShortcuts) {
      // Matches on shortcut id, because createShortcut uses the package name as the id.
      if (targetPackage.equals(shortInfo.getId())) {
        find = true;
        break;
      }
    }

    if (find) {
      binding.footerContent.setVisibility(View.GONE);
      binding.hintText.setVisibility(View.GONE);
    } else {
      binding.footerContent.setVisibility(View.VISIBLE);
      binding.hintText.setVisibility(View.VISIBLE);
      // Resets the footer picture's selected state whenever the footer is shown again.
      binding.picture.setSelected(false);
    }
  }

  @Override
  public void createShortcut(String data) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }

    // An empty data string means the helper could not build the shortcut payload.
    if (TextUtils.isEmpty(data)) {
      ToastUtil.showToast("快捷图标创建失败, 参数错误.");
      return;
    }

    ShortcutManager shortcutInfo = getSystemService(ShortcutManager.class);
    // Using the package name as the id lets refreshShortcutState find this shortcut, and a
    // repeated request for the same game reuses the same id.
    String id = soft.getInfo().getPackageName();
    // Composites the fetched game icon with the shortcut badge drawable into one bitmap.
    Bitmap bitmap = IconUtil
        .createIconBitmap(icon, getResources().getDrawable(R.drawable.express_shortcut_icon));
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The shortcut reopens this activity with the data string and orientation, so handleIntent
    // takes its string branch on relaunch.
    intent.setClassName(getPackageName(), getClass().getName());
    intent.putExtra(DoppelgangerPrepareActivity.KEY_LL_SOFT_DATA_STR, data);
    intent.putExtra(DoppelgangerPrepareActivity.KEY_GAME_ORIENTATION, orientation);

    // The launcher fires this broadcast once the pin is accepted. The receiver registered below
    // listens for the same action.
    PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(this, 0,
        new Intent("com.ll.llgame.create.shortcut.receive"),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    // Drops any earlier receiver first so that only one is registered at a time, even after
    // repeated requests.
    removeShortcutReceiver();
    IntentFilter shortcutReceiverIntent = new IntentFilter();
    shortcutReceiverIntent.addAction("com.ll.llgame.create.shortcut.receive");
    // The receiver gets the handler and the id. PrepareHandler's MSG_FINISH branch unregisters it
    // and refreshes the footer.
    shortcutReceiver = new ShortcutCreateReceiver(handler, id);
    registerReceiver(shortcutReceiver, shortcutReceiverIntent);

    String name = soft.getInfo().getName();
    // Falls back to the app's own name when the game has no name, because the builder needs a
    // non-empty label.
    if (TextUtils.isEmpty(name)) {
      name = getResources().getString(R.string.app_name);
    }
    ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(this, id)
        .setShortLabel(name)
        .setLongLabel(name)
        .setIcon(Icon.createWithBitmap(bitmap))
        .setIntent(intent)
        .build();
    shortcutInfo.requestPinShortcut(pinShortcutInfo,
        shortcutCallbackIntent.getIntentSender());
  }

  public void removeShortcutReceiver() {
    if (shortcutReceiver != null) {
      unregisterReceiver(shortcutReceiver);
      shortcutReceiver = null;
    }
  }

  @Override
  public void onDownloadFinished(String path) {
    loadingView.setStep(6);
    loadingView.getView().setVisibility(View.GONE);
    if (!TextUtils.isEmpty(path)) {
      startDownload(path);
    } else {
      startPrepareTask();
    }
  }

  /**
   * Holds the activity weakly so that queued messages do not keep a destroyed activity alive.
   * Every branch runs on the main looper passed in.
   */
  public static final class PrepareHandler extends Handler {

    private final WeakReference<DoppelgangerPrepareActivity> activityRef;

    public PrepareHandler(Looper looper, DoppelgangerPrepareActivity activity) {
      super(looper);
      activityRef = new WeakReference<>(activity);
    }

    public void clearActivity() {
      activityRef.clear();
    }

    @Override
    public void handleMessage(Message msg) {
      final DoppelgangerPrepareActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }

      if (msg.what == MSG_FINISH) {
        activity.removeShortcutReceiver();
        // A String payload is the id of the shortcut just pinned. Any other payload refreshes
        // using the loaded soft's package.
        if (msg.obj instanceof String) {
          String selectId = (String) msg.obj;
          activity.refreshShortcutState(selectId);
        } else {
          activity.refreshShortcutState(null);
        }
      } else if (msg.what == MSG_ON_SOFT_LOADED) {
        final int code = msg.arg1;
        activity.finishWithCode(code);
      } else if (msg.what == MSG_ON_SOURCE_LOADED) {
        activity.launchBoxActivity((LaunchInfo) msg.obj);
      } else if (msg.what == MSG_ON_DOWNLOAD_PROGRESS) {
        // A null or non-task payload still calls setupDownloadBar, which then starts a new
        // download.
        if (msg.obj instanceof DownloadTask) {
          activity.setupDownloadBar((DownloadTask) msg.obj);
        } else {
          activity.setupDownloadBar(null);
        }
      } else if (msg.what == MSG_ON_HASH_PROGRESS) {
        activity.updateLaunchProgress(msg.arg1);
      } else if (msg.what == MSG_LAUNCH_GAME) {
        activity.launchGameIntent((Intent) msg.obj, msg.arg1);
      } else if (msg.what == MSG_MOVE_TASK_TO_FRONT) {
        activity.moveTaskToFront(msg.arg1);
      }
    }
  }

  /**
   * Carries the hash result to the main thread. The source is a tag, either the installed-package
   * tag or the sandbox-download tag, forwarded as the app_source extra.
   */
  public static final class LaunchInfo {

    public String path;
    public String source;
    public String md5;
  }

  /**
   * Forwards progress-bar updates to onDownloadProgress through a weak reference. The progress
   * argument is ignored, and the percentage is recomputed from the byte counts.
   */
  public static class DownloadProgressListener implements DownloadProgressBar.ProgressListener {

    public final WeakReference<DoppelgangerPrepareActivity> activityRef;

    public DownloadProgressListener(DoppelgangerPrepareActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onDownloadUpdate(@Nullable DownloadTaskInfo task, int progress) {
      final DoppelgangerPrepareActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }
      activity.onDownloadProgress(task);
    }

    public void clearActivity() {
      activityRef.clear();
    }
  }

  /**
   * Runs on the background executor to find the game's APK. Its outcome reaches the UI only as a
   * hash-progress, source-loaded or download-progress message.
   */
  public static class InstallSourceTask implements Runnable {

    public final Context context;
    public final String packageName;
    public final FileHasher.Callback progressCallback;
    public final SoftData softData;
    public final DoppelgangerPrepareActivity activity;

    /**
     * Relays each hashing percentage from FileHasher as MSG_ON_HASH_PROGRESS, which drives the
     * launch progress text.
     */
    public static class ProgressCallback implements FileHasher.Callback {

      public final InstallSourceTask task;

      public ProgressCallback(InstallSourceTask task) {
        this.task = task;
      }

      @Override
      public void onProgress(int progress) {
        task.sendProgress(progress);
      }
    }

    public InstallSourceTask(DoppelgangerPrepareActivity activity, Context context,
        String packageName, SoftData softData) {
      this.activity = activity;
      this.context = context;
      this.packageName = packageName;
      this.softData = softData;
      progressCallback = new ProgressCallback(this);
    }

    /**
     * Reads activity.handler twice, and a null at either read drops the message.
     */
    public final void sendProgress(int progress) {
      if (activity.handler == null) {
        return;
      }
      Message msg = new Message();
      msg.what = MSG_ON_HASH_PROGRESS;
      msg.arg1 = progress;
      PrepareHandler target = activity.handler;
      if (target != null) {
        target.sendMessage(msg);
      }
    }

    public final void sendLaunchInfo(String path, String md5, String source) {
      PrepareHandler target = activity.handler;
      if (target == null) {
        return;
      }
      LaunchInfo options = new LaunchInfo();
      options.path = path;
      options.md5 = md5;
      options.source = source;
      Message msg = new Message();
      msg.what = MSG_ON_SOURCE_LOADED;
      msg.obj = options;
      target.sendMessage(msg);
    }

    public final void sendDownloadInfo(DownloadTask task) {
      PrepareHandler target = activity.handler;
      if (target == null) {
        return;
      }
      Message msg = new Message();
      msg.what = MSG_ON_DOWNLOAD_PROGRESS;
      msg.obj = task;
      target.sendMessage(msg);
    }

    @Override
    public void run() {
      // An installed copy of the game takes priority, and its APK is hashed in place.
      final PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName);
      if (packageInfo != null) {
        String md5 = FileHasher.hash(new File(packageInfo.applicationInfo.sourceDir),
            progressCallback);
        sendLaunchInfo(packageInfo.applicationInfo.sourceDir, md5,
            "app_source_install_list");
        return;
      }

      // Otherwise the task is looked up by its download name. A missing name or task sends a null
      // task, which makes the UI start a download.
      String downloadSoftName = DownloadUtils.getSoftName(softData, false);
      if (TextUtils.isEmpty(downloadSoftName)) {
        sendDownloadInfo(null);
        return;
      }

      DownloadTask task = DownloadManager.getInstance().getTask(downloadSoftName);
      if (task == null) {
        sendDownloadInfo(null);
        return;
      }

      // Any state other than 6 hands the task to the UI, which shows the download bar and resumes
      // the task unless its state is 2.
      if (task.getState() != 6) {
        sendDownloadInfo(task);
        return;
      }

      // State 6 hashes the downloaded file and reports it with the sandbox source tag.
      String md5 = FileHasher.hash(new File(task.getInfo().getFilePath()),
          progressCallback);
      sendLaunchInfo(task.getInfo().getFilePath(), md5,
          "app_source_sandbox");
    }
  }

  public void onDownloadProgress(DownloadTaskInfo info) {
    if (info == null) {
      return;
    }
    // Records the task id. The exit dialog later removes the download by this id.
    packageName = info.getTaskId();
    // Float division then truncation, for example 30,000,000 of 120,000,000 bytes gives 0.25 * 100
    // = 25.
    int progress = (int) (info.getCurrentBytes() * 1.0f / info.getTotalBytes() * 100);
    binding.progressBar.setProgress(progress);

    binding.contentLayout.setVisibility(View.VISIBLE);

    switch (info.getState()) {
      case 4:
        binding.actionTxt.setText(R.string.action_restart);
        binding.actionBg.setVisibility(View.VISIBLE);
        break;
      case 6:
        // Stamps a start time only when none has been recorded yet.
        if (info.getStartTime() == 0) {
          info.setStartTime(System.currentTimeMillis());
        }
        binding.titleText.setText(NumberFormatUtil.formatSize(info.getTotalBytes(), 1));
        binding.actionBg.setVisibility(View.VISIBLE);
        // Hashes the finished file off the main thread. The launching flag in launchBoxActivity
        // stops repeated updates from starting the sandbox twice.
        startSourceHash(info.getFilePath());
        break;
      case 1:
        binding.actionTxt.setText(R.string.game_download_wait_for_start);
        binding.actionBg.setVisibility(View.VISIBLE);
        break;
      case 2:
        String possibleSpeed = NumberFormatUtil.formatSpeed(info.getSpeed());
        binding.actionTxt.setText(possibleSpeed);
        String sizeText = buildSizeText(info);
        // Hides the size line when both byte counts fail to format or format to empty.
        if (TextUtils.isEmpty(sizeText)) {
          binding.titleText.setVisibility(View.GONE);
        } else {
          binding.titleText.setVisibility(View.VISIBLE);
          binding.titleText.setText(sizeText);
        }
        binding.actionBg.setVisibility(View.VISIBLE);
        break;
      default:
        // Any other state pins the bar at 99 and hides the content area.
        binding.progressBar.setProgress(99);
        binding.actionTxt.setText(R.string.action_download);
        binding.contentLayout.setVisibility(View.GONE);
        break;
    }
  }

  public final String buildSizeText(DownloadTaskInfo task) {
    StringBuilder builder = new StringBuilder();
    // Each part is formatted in its own try block. If the current size fails, the result is just
    // the total with no slash, and if both fail it is empty.
    try {
      String downloaded = NumberFormatUtil.formatSize(task.getCurrentBytes());
      if (!TextUtils.isEmpty(downloaded)) {
        builder.append(downloaded);
        builder.append("/");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      String total = NumberFormatUtil.formatSize(task.getTotalBytes());
      if (!TextUtils.isEmpty(total)) {
        builder.append(total);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return builder.toString();
  }

  public final void setupDownloadBar(DownloadTask task) {
    binding.contentLayout.setVisibility(View.VISIBLE);
    // Configures the shared download button for this screen and attaches a fresh weakly-held
    // listener.
    binding.preparePb.setNeedShowProgress(false);
    binding.preparePb.setDoppelgangerStyle(true);
    binding.preparePb.setButtonTextSize(13);
    binding.preparePb.setDownloadDirect(true);
    binding.preparePb.setSoftData(soft, false);
    progressListener = new DownloadProgressListener(this);
    binding.preparePb.setProgressListener(progressListener);
    // The action background stays invisible until the first progress update shows it. Tapping it
    // asks whether to cancel the download.
    binding.actionBg.setVisibility(View.INVISIBLE);
    binding.actionBg.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        showExitDialog();
      }
    });

    // Simulates a tap to start or resume the download when there is no task or its state is not 2.
    // A task in state 2 is left running as it is.
    if (task == null) {
      binding.preparePb.onClick(binding.preparePb);
    } else if (task.getState() != 2) {
      binding.preparePb.onClick(binding.preparePb);
    }
  }

  public final void startDownload(String path) {
    binding.updateDialog.setVisibility(View.VISIBLE);
    // The dialog reports through dialogCallback: installed continues to startPrepareTask, while a
    // failure or a cancel finishes the screen.
    binding.updateDialog.startUpdate(path, dialogCallback);
    Analytics.getInstance().newEvent().send(5236);
  }

  public final void startSourceHash(final String path) {
    // Hashes without a progress callback, so the launch progress text does not update during this
    // hash.
    BackgroundExecutor.getInstance().execute(new Runnable() {
      public final void sendLaunchInfo(String apkPath, String md5, String source) {
        PrepareHandler target = handler;
        if (target == null) {
          return;
        }
        LaunchInfo options = new LaunchInfo();
        options.path = apkPath;
        options.md5 = md5;
        options.source = source;
        Message msg = new Message();
        msg.what = MSG_ON_SOURCE_LOADED;
        msg.obj = options;
        target.sendMessage(msg);
      }

      @Override
      public void run() {
        String md5 = FileHasher.hash(new File(path), null);
        sendLaunchInfo(path, md5, "app_source_sandbox");
      }
    });
  }

  public void launchBoxActivity(LaunchInfo data) {
    // Later source-loaded messages are ignored while a request is pending.
    if (launching) {
      return;
    }
    launching = true;
    try {
      // The launch is under way, so the delayed hint is no longer needed.
      if (timeoutRunnable != null) {
        mainHandler.removeCallbacks(timeoutRunnable);
      }
      binding.progressBar.setProgress(99);
      // Explicit request to the sandbox app's provider activity with the game package, source tag,
      // APK path, hash and orientation. The content authority is derived from this app's package
      // name.
      Intent intent = new Intent("com.simboxapp.provider.box.info.entry");
      intent.putExtra("app_pkg", soft.getInfo().getPackageName());
      intent.putExtra("app_source", data.source);
      intent.putExtra("app_path", data.path);
      intent.putExtra("app_md5", data.md5);
      intent.putExtra("app_orientation", orientation);
      intent.putExtra("app_sandbox_auth", getPackageName() + ".DoppelgangerGameProvider");
      intent
          .setClassName("com.veltevio.simboxapp", "com.veltevio.vxplugin.component.BoxInfoProviderActivity");
      intent.putExtra("provider_base_path", "box_process");
      // onActivityResult does not check this request code; any result is handled as the sandbox
      // reply.
      startActivityForResult(intent, 1000);
    } catch (Throwable e) {
      ErrorLogger.log(e);
      launching = false;
      ToastUtil.showToast("分身启动失败.");
    }
  }

  private void showLaunchingHint() {
    binding.spPanelVersionName.setVisibility(View.VISIBLE);
  }

  public void updateLaunchProgress(int progress) {
    binding.progressBar.setProgress(progress);
    binding.actionTxt.setText("启动中" + progress + "%");
    // Arms the timer at most once, and only before the sandbox request starts. Only an exact 99
    // arms it.
    if (timeoutRunnable == null && !launching) {
      if (progress == 99) {
        timeoutRunnable = this::showLaunchingHint;
        mainHandler.postDelayed(timeoutRunnable, 30 * 1000L);
      }
    }
  }

  public final void showExitDialog() {
    AlertDialog exitDialog = new AlertDialog.Builder(this).create();
    try {
      // show runs before setContentView so the custom layout replaces the one the dialog installs
      // when it is first created.
      exitDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    exitDialog.setCancelable(false);
    exitDialog.setCanceledOnTouchOutside(false);
    GpGameThreeBtnDialogBinding dialogBinding = GpGameThreeBtnDialogBinding
        .inflate(getLayoutInflater());
    exitDialog.setContentView(dialogBinding.getRoot());
    dialogBinding.titleText.setText(R.string.title_tip);
    dialogBinding.contentText.setText(R.string.game_cancel_download_tip);
    dialogBinding.btnLeftText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The left button only closes the dialog, and the download keeps running.
        exitDialog.dismiss();
      }
    });
    dialogBinding.btnMiddleText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        exitDialog.dismiss();
        // Stops progress callbacks before removing the task recorded by onDownloadProgress, then
        // leaves the screen.
        binding.preparePb.unregisterListeners();
        DownloadUtils.removeTask(packageName);
        finish();
      }
    });
    dialogBinding.btnRightText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        String name = null;
        if (soft != null) {
          name = soft.getInfo().getName();
        }
        // Opens feedback with the game name, or with null if the soft data has not loaded. The
        // dialog stays open.
        ViewJumpManager.openFeedback(v.getContext(), name);
      }
    });
  }

  public final void startPrepareTask() {
    // Requires soft to be set, so it is only reached after onSoftLoaded.
    String packageName = soft.getInfo().getPackageName();
    BackgroundExecutor.getInstance()
        .execute(new InstallSourceTask(DoppelgangerPrepareActivity.this, this,
            packageName, soft));
  }

  /**
   * Callbacks from the update dialog started by startDownload.
   */
  public final DownloadUpdateDialog.UpdateListener dialogCallback = new DownloadUpdateDialog.UpdateListener() {
    @Override
    public void onFailed() {
      finishWithLog("user failure");
    }

    @Override
    public void onInstalled() {
      startPrepareTask();
    }

    @Override
    public void onCancel() {
      finishWithLog("user cancel");
    }
  };

  public void finishWithCode(int errCode) {
    // Records the code before finishing so the statistics keep the reason the screen closed.
    StatRecorder.getInstance().recordCode(errCode);
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
    super.onActivityResult(requestCode, resultCode, result);
    // A null result records 504. A missing URI records 505, and a URI that cannot be opened
    // records 506.
    if (result != null) {
      launching = false;
      Uri uri = result.getData();
      if (uri == null) {
        StatRecorder.getInstance().recordCode(505);
        finish();
        return;
      }
      ParcelFileDescriptor fd = null;
      try {
        fd = getContentResolver().openFileDescriptor(uri, "r");
      } catch (FileNotFoundException e) {
        ErrorLogger.log(e);
      }
      if (fd == null) {
        StatRecorder.getInstance().recordCode(506);
        finish();
        return;
      }
      final ParcelFileDescriptor fileDescriptor = fd;
      // The reply file is read off the main thread. Each outcome is posted back through the
      // handler.
      BackgroundExecutor.getInstance().execute(new Runnable() {
        public final void sendFinishCode(int code) {
          Message msg = new Message();
          msg.what = MSG_ON_SOFT_LOADED;
          msg.arg1 = code;
          PrepareHandler target = handler;
          if (target != null) {
            target.sendMessage(msg);
          }
        }

        public final void sendLaunchIntent(Intent intent, int serviceIndex) {
          Message msg = new Message();
          msg.what = MSG_LAUNCH_GAME;
          msg.obj = intent;
          msg.arg1 = serviceIndex;
          PrepareHandler target = handler;
          if (target != null) {
            target.sendMessage(msg);
          }
        }

        public final void sendMoveTask(int taskId) {
          Message msg = new Message();
          msg.what = MSG_MOVE_TASK_TO_FRONT;
          msg.arg1 = taskId;
          PrepareHandler target = handler;
          if (target != null) {
            target.sendMessage(msg);
          }
        }

        @Override
        public void run() {
          // -2 marks a value that was not read from the box's reply
          int runningTaskId = -2;
          int processIdIndex = -2;
          try {
            try (FileInputStream inputStream = new FileInputStream(
                fileDescriptor.getFileDescriptor());
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
              // Only the first line is read. For example, "running_task_id:57" yields task 57, and
              // "process_idle_id:3" yields index 3.
              String content = reader.readLine();
              if (content != null) {
                if (content.contains("running_task_id")) {
                  String taskText = content.replace("running_task_id", "")
                      .replace(":", "");
                  try {
                    runningTaskId = Integer.parseInt(taskText);
                  } catch (NumberFormatException e) {
                    ErrorLogger.log(e);
                  }
                } else {
                  String name = content.replace("process_idle_id", "").replace(":", "");
                  try {
                    processIdIndex = Integer.parseInt(name);
                  } catch (NumberFormatException e) {
                    ErrorLogger.log(e);
                  }
                }
              }
            } catch (IOException e) {
              ErrorLogger.log(e);
            }
          } finally {
            // The descriptor is closed whether parsing succeeds or fails.
            DescriptorUtils.closeDescriptor(fileDescriptor);
          }
          // A parsed task id takes priority, and the existing task is brought forward instead of
          // starting a new launch.
          if (runningTaskId != -2) {
            sendMoveTask(runningTaskId);
            return;
          }

          // An unparsed index records 507, -1 records 508, any other negative records 509, and
          // zero or above launches.
          if (processIdIndex == -2) {
            sendFinishCode(507);
            return;
          } else if (processIdIndex == -1) {
            sendFinishCode(508);
            return;
          } else if (processIdIndex < 0) {
            sendFinishCode(509);
            return;
          }
          // The returned intent is the base for the game launch, and launchGameIntent reads
          // app_pkg and app_orientation from it.
          sendLaunchIntent(result, processIdIndex);
        }
      });
    } else {
      launching = false;
      StatRecorder.getInstance().recordCode(504);
      finish();
    }
  }

  /**
   * Builds the route action from orientation and index. Orientation 0 selects landscape and any
   * other value selects portrait. For example, orientation 0 with index 2 gives
   * "com.veltevio.game.route.landscape2". The copy keeps the extras but drops the component, data
   * and flags, so the action alone decides which activity handles it.
   */
  public void launchGameIntent(Intent intent, int serviceIndex) {
    final String packageName = intent.getStringExtra("app_pkg");
    if (!TextUtils.isEmpty(packageName)) {
      // The package is recorded only when the returned intent carries a non-empty one.
      StatRecorder.getInstance().recordPackage(packageName);
    }
    // Orientation comes from the returned intent, defaulting to 0, not from this activity's field.
    int orientation = intent.getIntExtra("app_orientation", 0);
    String finalName = "";
    if (orientation == 0) {
      finalName = "com.veltevio.game.route.landscape" + serviceIndex;
    } else {
      finalName = "com.veltevio.game.route.portrait" + serviceIndex;
    }
    Intent newIntent = new Intent(intent);
    newIntent.setComponent(null);
    newIntent.setAction(null);
    newIntent.setData(null);
    newIntent.setFlags(0);
    newIntent.setAction(finalName);
    // The index is also attached as an extra for the activity that handles the route.
    newIntent.putExtra("service_index", serviceIndex);
    startActivity(newIntent);
  }

  public void moveTaskToFront(int taskId) {
    try {
      ActivityManager activityManager = (ActivityManager) (this)
          .getSystemService(Context.ACTIVITY_SERVICE);
      // ActivityManager.moveTaskToFront needs the REORDER_TASKS permission. Any throwable is
      // printed and the screen stays open.
      activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
