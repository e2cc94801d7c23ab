/*
 * Shows an app-update dialog for the UpdateModel held in the static updateInfo field, which must
 * be set before this activity starts; without it, or without a download URL, the activity finishes
 * at once. Accepting downloads the APK on a worker thread into PathConfig.downloadDir and posts
 * progress to the main thread through a Handler. On completion it copies this app's channel info
 * and signature block into the new file, then starts installation through a FileProvider URI. A
 * forced update hides the cancel button, blocks cancelling, and exits the whole process if the
 * download fails.
 */
package com.ll.llgame.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.activity.LLMainActivity;

import app.channel.AppConfig;
import app.config.PathConfig;
import app.ad.config.NetworkMonitor;
import app.common.AppUtils;
import app.common.ChannelWriter;
import app.common.StringUtils2;
import app.common.ToastUtil;
import app.common.net.NetUtils;
import app.common.net.ProgressListener;
import app.domain.DomainFileHelper;
import app.analytics.Analytics;
import app.pack.apk.sign.ApkSignature;
import app.update.model.UpdateModel;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDialogActivity extends BaseActivity {

    /**
     * Static and read only in onCreate; its update type, content and app info decide what the
     * dialog shows and what gets downloaded.
     */
    public static UpdateModel updateInfo = null;

    public String titleText;
    public String contentText;
    public String positiveText;
    public String negativeText;
    public Dialog updateDialog;
    public TextView negativeButton;
    public TextView positiveButton;
    /**
     * True for a forced update; decides whether the dialog can be cancelled, whether the negative
     * button shows, and whether a failed download exits the app.
     */
    public boolean forceUpdate = false;
    public String apkName = "";
    public String downloadUrl = "";
    /**
     * Set on the main thread once the download reports full length, so a later tap on the positive
     * button installs the file instead of downloading it again.
     */
    public boolean downloaded = false;
    public String apkPath = "";



    @Override
    public boolean shouldShowFloatWindow() {
        return false;
    }

    /**
     * Sends the user to the home screen, finishes the main activity if one is running, then kills
     * this process; any error from killProcess is ignored.
     */
    public void exitApp() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (LLMainActivity.Companion.getInstance() != null) {
            LLMainActivity.Companion.getInstance().finish();
        }
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Throwable throwable) {
        }
    }

    /**
     * Each text read here may be null; onCreate falls back to string resources or the model
     * content for any empty one.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if(intent != null){
            titleText = intent.getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATAE_DIALOG_TITLE");
            contentText = intent.getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_CONTENT");
            positiveText = intent.getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_POS_STR");
            negativeText = intent.getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_NEG_STR");
        }
    }


    /**
     * Compares canonical paths, so '..' segments and symbolic links are resolved first. A
     * separator is appended to the base so that a sibling with a longer name does not match: with
     * dir /data/dl, /data/dl/a.apk is inside while /data/dlx/a.apk is not. Any IOException counts
     * as outside.
     */
    private static boolean isInsideDir(String path, String dir) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the signature block with the given id from this app's own installed APK and writes it
     * into the file at path under the same id; nothing is written when none is found.
     */
    public final void saveApkSignature(String path) {
        String signatureStr = ApkSignature.readSignature(new File(getApplicationInfo().sourceDir),
            -1721342362);
        if (!TextUtils.isEmpty(signatureStr)) {
            ChannelWriter.writeSignature(path, -1721342362, signatureStr);
        }
    }

    /**
     * Takes the channel JSON from the installed APK, or an empty object when there is none, sets
     * its channel key to AppConfig.sdkAppId and writes it into the downloaded APK, then copies the
     * signature. If the stored text is not valid JSON the channel write is skipped but the
     * signature is still copied.
     */
    public final void writeChannelInfo(String path) {
        String infoStr = ChannelWriter.readChannelInfo(getApplicationInfo().sourceDir);
        if (TextUtils.isEmpty(infoStr)) {
            infoStr = "{}";
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(infoStr);
            jsonObject.put("channel", AppConfig.sdkAppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            ChannelWriter.writeChannelInfo(path, jsonObject.toString());
        }
        //增加签名
        saveApkSignature(path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(updateInfo == null) {
            finish();
            return;
        }
        // Update type 103 is a forced update
        forceUpdate = updateInfo.getUpdateType() == 103;
        // onShown is called before the download URL check, so it runs even when the activity then
        // finishes for lack of a URL.
        updateInfo.onShown();
        String str = updateInfo.getContent();

        if(updateInfo.getAppInfo() != null) {
            apkName = updateInfo.getAppInfo().getApkName();
            downloadUrl = updateInfo.getAppInfo().getDownloadUrl();
        }
        if(TextUtils.isEmpty(downloadUrl)) {
            finish();
            return;
        }

        // An empty apk name is replaced by the current time in milliseconds. A supplied name that
        // resolves outside the download directory, such as one containing '../', is dropped for a
        // timestamp name as well.
        String fileName = TextUtils.isEmpty(apkName) ? System.currentTimeMillis() + "" : apkName;
        apkPath = PathConfig.downloadDir + fileName + ".apk";
        if (!TextUtils.isEmpty(apkName) && !isInsideDir(apkPath, String.valueOf(PathConfig.downloadDir))) {
            apkPath = PathConfig.downloadDir + System.currentTimeMillis() + ".apk";
        }
        // Bound to the main looper so the download thread can post progress and view updates back
        // to the UI thread.
        final Handler handler = new Handler(getMainLooper());

        readIntentExtras();
        updateDialog = (new AlertDialog.Builder(this, R.style.UpdateDialogTheme)).create();
        try {
            updateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a forced update neither back nor an outside touch can cancel; otherwise cancelling
        // finishes the activity through the cancel listener.
        updateDialog.setCancelable(!forceUpdate);
        updateDialog.setCanceledOnTouchOutside(!forceUpdate);
        updateDialog.setOnCancelListener(dialog -> finish());
        updateDialog.setContentView(R.layout.dialog_update);

        TextView title = updateDialog.findViewById(R.id.title);
        TextView content = updateDialog.findViewById(R.id.content);
        negativeButton = updateDialog.findViewById(R.id.negative_btn);
        positiveButton = updateDialog.findViewById(R.id.positive_btn);
        if (forceUpdate) {
            updateDialog.findViewById(R.id.divide_line).setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(TextUtils.isEmpty(negativeText) ? getString(R.string.dialog_update_negative_title) : negativeText);
        }
        title.setText(TextUtils.isEmpty(titleText) ? getString(R.string.dialog_update_title) : titleText);
        content.setText(TextUtils.isEmpty(contentText) ? str : contentText);
        positiveButton.setText(TextUtils.isEmpty(positiveText) ?  getString(R.string.dialog_update_postive_title) : positiveText);

        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the release of the back key is passed on to the dialog
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return false;
                }
                // Every other key event is consumed, including the back key going down, so the
                // dialog never acts on it.
                return true;
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With network type 1 the tap only shows a toast and nothing is downloaded.
                if(NetworkMonitor.getNetworkTypeOf(AppUtils.getContext()) == 1) {
                    ToastUtil.show(UpdateDialogActivity.this.getString(R.string.dialog_update_only_wifi));
                    return;
                }

                if(downloaded) {
                    DomainFileHelper.installApk(UpdateDialogActivity.this, new File(apkPath), new DomainFileHelper.UriProvider() {
                        @Override
                        public Uri getUri(File file) {

                            return FileProvider
                                .getUriForFile(AppUtils.findApplication(),
                                    AppUtils.getPackageName() + ".fileProvider",
                                    file);
                        }
                    });
                    return;
                }
                // The content and buttons are hidden while the progress layout is shown, and are
                // restored only when the download completes.
                updateDialog.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
                updateDialog.findViewById(R.id.content_layout).setVisibility(View.GONE);
                updateDialog.findViewById(R.id.button_layout).setVisibility(View.GONE);
                final ProgressBar bar = updateDialog.findViewById(R.id.progress_bar);
                final TextView progressText = updateDialog.findViewById(R.id.progress_text);
                new Thread(){
                    public void run() {
                        // download blocks this worker thread; a false result is handled here, off
                        // the main thread, while progress callbacks are posted to the handler.
                        if(!NetUtils.download(downloadUrl, apkPath,
                                new ProgressListener() {
                                    @Override
                                    public void onProgress(final int totalLength, final int currentLength, Object... obj) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Percent of bytes received, truncated: 512 of 2048
                                                // gives 0.25 * 100 = 25.
                                                int progress = (int) (currentLength * 1.0F / totalLength * 100.0F);
                                                bar.setProgress(progress);
                                                progressText.setText(StringUtils2.format("%s", getString(R.string.dialog_update_down_text, progress) + "%"));
                                                if (currentLength == totalLength) {
                                                    // Channel info and signature are written into the
                                                    // file before downloaded is set and installation
                                                    // starts.
                                                    writeChannelInfo(apkPath);
                                                    downloaded = true;

                                                    updateDialog.findViewById(R.id.progress_layout).setVisibility(View.GONE);
                                                    updateDialog.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
                                                    updateDialog.findViewById(R.id.button_layout).setVisibility(View.VISIBLE);
                                                    positiveButton.setText(R.string.dialog_header_install);
                                                    if (forceUpdate) {
                                                        updateDialog.findViewById(R.id.divide_line).setVisibility(View.GONE);
                                                        negativeButton.setVisibility(View.GONE);
                                                    }
                                                    DomainFileHelper.installApk(UpdateDialogActivity.this, new File(apkPath), new DomainFileHelper.UriProvider() {
                                                        @Override
                                                        public Uri getUri(File file) {

                                                            return FileProvider
                                                                .getUriForFile(AppUtils.findApplication(),
                                                                    AppUtils.getPackageName() + ".fileProvider",
                                                                    file);
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                        )) {
                            // A failed forced update leaves the app by killing the process; an
                            // optional one shows a failure toast and closes the activity.
                            if(forceUpdate) {
                                exitApp();
                            } else {
                                ToastUtil.show(getString(R.string.dialog_update_download_failed));
                                finish();
                            }
                        }

                    }
                }.start();

                // The event is reported right after the thread starts, before the download result
                // is known, with a state label chosen by forceUpdate.
                Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
                eventBuilder.put("state", forceUpdate? "强更" : "选更");
                eventBuilder.report(1011);
            }
        });

        // Only reachable for optional updates, since the button is hidden when forceUpdate is set.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                updateDialog.dismiss();
                Analytics.getInstance().newEvent().report(1012);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
