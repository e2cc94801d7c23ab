/*
 * Static helpers that build and show the app's dialogs: a common dialog assembled from
 * DialogParams, a bottom photo-source sheet, a loading dialog, and preset notices for logout, QQ
 * and chat. The notice presets fill a DialogParams and hand it to buildDialog, either directly on
 * the caller's thread or through a post to the context's main looper. Button clicks reach the
 * DialogButtonListener, which is responsible for dismissing. Other helpers start activities
 * instead, passing data through intent extras or static fields set just before startActivity. The
 * pending flag and lock keep the logout notice to one at a time.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.view.activity.DialogActivity;
import com.ll.llgame.view.activity.PicChooseMiddleEmptyActivity;
import com.ll.llgame.view.activity.UpdateDialogActivity;

import app.update.model.UpdateModel;
import app.common.AppUtils;
import app.lib.common.ChatUtils;
import app.common.StringUtils2;
import app.common.ToastUtil;
import app.page.listener.AccountManager;
import app.page.listener.PageScrollListener;
import app.ad.config.ActivityHolder;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class DialogUtils {

    /**
     * Set in showNoticeOnce before the logout notice is built. It is cleared by either notice
     * button, or when the built notice is not showing; while true, further showNoticeOnce calls
     * return at once.
     */
    public static AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Monitor held by showNoticeOnce while it tests and sets pending.
     */
    public static final Object lock = new Object();

    /**
     * @api {method} 打开图片选择页面 打开图片选择页面
     * @param way 选择图片的方式
     * @apiName openPicChooser
     */
    public static void openPicChooser(Context context, int way) {
        startPicChooser(context, way, false);
    }


    public static void startPicChooser(Context context, int way, boolean isRandomPageFile) {
        // Passes the way and the random-path flag as extras under the keys shown;
        // showPhotoChooseDialog passes way 1 for its take-photo row and 2 for its choose-picture
        // row.
        Intent intent = new Intent(context, PicChooseMiddleEmptyActivity.class);
        intent.putExtra("CHOOSE_IMAGE_WAY", way);
        intent.putExtra("CHOOSE_IMAGE_IS_RANDOM_PAHT", isRandomPageFile);
        context.startActivity(intent);
    }

    /**
     * @api {method} 获取通用弹窗 获取通用弹窗
     * @apiName buildDialog
     */
    public static Dialog buildDialog(final Context context, final DialogParams params) {
        final Dialog dialog = new AlertDialog.Builder(context).create();
        try {
            // Showing before setContentView lets the common layout replace the content AlertDialog
            // installs on first show. A failed show is only printed; the dialog is still
            // configured and returned, so callers can test isShowing, as showNotice does.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (params.isSoftInputAdjust()) {
            // Clearing FLAG_ALT_FOCUSABLE_IM lets views in the top or bottom slot take keyboard
            // input, and the keyboard is asked to stay visible.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // One flag governs both back-press and outside-touch cancel; with false, only a listener
        // calling dismiss closes the dialog.
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
        // set content as common dialog view
        dialog.setContentView(R.layout.dialog_common);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.common_dialog_title);
        TextView txtContent = (TextView) dialog.findViewById(R.id.common_dialog_content);
        TextView btnPositive = (TextView) dialog.findViewById(R.id.common_dialog_btn_ok);
        TextView btnNegative = (TextView) dialog.findViewById(R.id.common_dialog_btn_cancel);
        LinearLayout llTop = (LinearLayout) dialog.findViewById(R.id.common_dialog_top_ll);
        LinearLayout llBottom = (LinearLayout) dialog.findViewById(R.id.common_dialog_bottom_ll);
        //set title
        if (params.showTitle) {
            txtTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(params.title)) {
                txtTitle.setText(params.title);
            } else {
                txtTitle.setText(R.string.common_dialog_default_title);
            }
        } else {
            txtTitle.setVisibility(View.GONE);
        }
        // set content
        if (TextUtils.isEmpty(params.content)) {
            txtContent.setVisibility(View.GONE);
        } else {
            txtContent.setText(params.content);
            if (params.linkMovable) {
                txtContent.setMovementMethod(LinkMovementMethod.getInstance());
                txtContent.setHighlightColor(0);
            }
        }
        // Empty button texts keep whatever text the layout defines.
        if (!TextUtils.isEmpty(params.positiveText)) {
            btnPositive.setText(params.positiveText);
        }
        if (!TextUtils.isEmpty(params.negativeText)) {
            btnNegative.setText(params.negativeText);
        }
        // Only the negative button can be hidden; the positive one stays visible.
        if (params.hideNegativeButton) {
            btnNegative.setVisibility(View.GONE);
        }
        if (params.getTopView() != null) {
            llTop.setVisibility(View.VISIBLE);
            // The view is added to this dialog's layout, so it must not already have a parent, or
            // addView throws; a DialogParams whose views were already used for another dialog hits
            // this.
            llTop.addView(params.getTopView());
        } else {
            llTop.setVisibility(View.GONE);
        }
        if (params.getBottomView() != null) {
            llBottom.setVisibility(View.VISIBLE);
            llBottom.addView(params.getBottomView());
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // Neither button dismisses on its own. Clicks only reach buttonListener, so with no
        // listener both buttons do nothing, and a listener must call dismiss itself.
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.buttonListener != null) {
                    params.buttonListener.onNegativeClick(dialog, context);
                }
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.buttonListener != null) {
                    params.buttonListener.onPositiveClick(dialog, context);
                }
            }
        });
        return dialog;
    }


    /**
     * @api {method} 通过activity全屏弹窗
     * @apiName showDialogActivity
     */
    public static void showDialogActivity(DialogParams params) {
        // DialogParams holds views and a listener and is not put in the Intent, so it is handed
        // over through DialogActivity.setPendingDialogInfo before the activity starts.
        DialogActivity.setPendingDialogInfo(params);
        Intent intent = new Intent(AppUtils.findApplication(), DialogActivity.class);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.findApplication().startActivity(intent);
    }

    public static void showUpdateDialog(Context context, UpdateModel updateInfo) {
        // The update model goes through a static field on the activity, while title, content and
        // button texts go as extras; the context only supplies those strings.
        UpdateDialogActivity.updateInfo = updateInfo;
        Intent updateIntent = new Intent(AppUtils.findApplication(), UpdateDialogActivity.class);
        updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        updateIntent.putExtra("INTENT_KEY_BANNER_CLICK_UPDATAE_DIALOG_TITLE", context.getString(R.string.common_update_notice));
        updateIntent.putExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_CONTENT",
                context.getString(R.string.common_update_content));
        updateIntent.putExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_POS_STR", context.getString(R.string.common_update_btn));
        updateIntent.putExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_NEG_STR", context.getString(R.string.common_cancel));
        AppUtils.findApplication().startActivity(updateIntent);
    }

    /**
     * 在主线程中构建并显示弹窗
     */
    public static void showOnMainThread(final Context context, final DialogParams params) {
        // Callable from any thread: the build runs later on the context's main looper. The Dialog
        // is not returned, so it can only be dismissed through the dialog argument the listener
        // receives.
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                buildDialog(context, params);
            }
        });
    }

    public static void showSimpleDialog(String title, CharSequence content, String positiveText,
            String negativeText, final DialogParams.DialogButtonListener listener) {
        DialogParams params = new DialogParams();
        params.showTitle = true;
        params.title = title;
        params.content = content;
        params.positiveText = positiveText;
        // Empty negativeText hides the negative button instead of showing the layout's default
        // text.
        if (TextUtils.isEmpty(negativeText)) {
            params.hideNegativeButton = true;
        } else {
            params.negativeText = negativeText;
        }
        params.buttonListener = listener;
        // Built on the activity ActivityHolder holds, not on a caller's context.
        showOnMainThread(ActivityHolder.getInstance().getActivity(), params);
    }


    public static void showPhotoChooseDialog(final Activity activity, final File imgFile,
            final View.OnClickListener listener) {
        final Dialog actionSheet = new Dialog(activity, R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth);
        View actionSheetView = View.inflate(activity, R.layout.dialog_photo_choose, null);
        actionSheet.setContentView(actionSheetView);

        //获取控件
        View takePhotoView = actionSheetView.findViewById(R.id.take_photo);
        View choosePicView = actionSheetView.findViewById(R.id.choose_pic);
        View cancelView = actionSheetView.findViewById(R.id.cancel);

        // A back press or outside touch reports to listener with a null view, unlike the cancel
        // row below, which passes its own view; listener must accept null.
        actionSheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (null != listener) {
                    listener.onClick(null);
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheet.dismiss();
                if (null != listener) {
                    listener.onClick(v);
                }
            }
        });

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheet.dismiss();
                // Neither photo row calls listener; each dismisses the sheet and opens the chooser
                // with its way.
                openPicChooser(activity, 1);
            }
        });

        choosePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheet.dismiss();
                openPicChooser(activity, 2);
            }
        });

        // Gravity and full-width layout are set on the window before show, so the sheet opens
        // docked at the bottom.
        actionSheet.getWindow().setGravity(Gravity.BOTTOM);
        actionSheet.getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionSheet.show();
    }

    public static Dialog showLoadingDialog(final Activity activity) {
        // Not cancelable, with no message and no cancel listener.
        return showLoadingDialogWithCancel(activity, false, null, null);
    }

    /**
     * @api {method} 获取 加载页面 获取 加载页面
     * @apiName showLoadingDialogWithCancel
     */
    public static Dialog showLoadingDialogWithCancel(final Activity activity, boolean isCancel,
            String msg,
            DialogInterface.OnCancelListener cancelListener) {

        final Dialog loadDialog = new Dialog(activity, R.style.loading_dialog_common);

        try {
            // Shown before setContentView, as in buildDialog. A failing show is only printed, the
            // dialog is still configured and returned, and the caller must dismiss it.
            loadDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isCancel controls only back-press cancel; outside touches never cancel a loading dialog.
        loadDialog.setCancelable(isCancel);
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.setContentView(R.layout.dialog_loading);

        TextView tips_loading_msg = (TextView) loadDialog.findViewById(R.id.tips_loading_msg);
        // Empty msg keeps the layout's text.
        if (!TextUtils.isEmpty(msg)) {
            tips_loading_msg.setText(msg);
        }

        if (cancelListener != null) {
            // The listener runs on a back-press cancel, which only happens when isCancel is true,
            // or on an explicit cancel call.
            loadDialog.setOnCancelListener(cancelListener);
        }

        loadDialog.getWindow().setGravity(Gravity.CENTER);
        loadDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return loadDialog;
    }


    public static void showNoticeOnce(Activity activity) {
        // 避免同时弹出多个提示
        synchronized (lock) {
            // The lock makes check and set one step, so concurrent callers show at most one
            // notice. pending is cleared by the notice's buttons, or when the notice fails to
            // show; the notice is not cancelable, so once shown it stays set until one of them
            // is pressed.
            if (pending.get()) {
                return;
            }
            pending.getAndSet(true);
            // showNotice only posts the build, so the lock is released before the dialog exists;
            // from then on pending, not the lock, keeps later calls out.
            showNotice(activity, activity.getIntent().getExtras());
        }
    }

    public static void showNotice(final Activity activity, final Bundle bundle) {

        // Logout runs first, whatever the activity; a null activity only skips the notice.
        UserInfoManager.logout();

        if (activity == null) {
            return;
        }

        final DialogParams dialogParams = new DialogParams();
        // Not cancelable, so the notice closes only through its buttons, each of which clears
        // pending before dismissing.
        dialogParams.setShowTitle(true)
                .setTitle(activity.getString(R.string.common_update_notice))
                .setHideNegativeButton(false)
                .setNegativeText(activity.getString(R.string.common_cancel))
                .setPositiveText(activity.getString(R.string.common_fast_login))
                .setContent(activity.getString(R.string.common_login_out))
                .setButtonListener(new DialogParams.DialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Context context) {
                        //重新登陆
                        pending.getAndSet(false);
                        dialog.dismiss();
                        // After the login request, the listener's onPageScrolled callback calls
                        // ViewJumpManager.openMainOrMaJia; the negative button calls it directly.
                        AccountManager.getInstance().requestLogin(context,
                                new PageScrollListener() {
                                    @Override
                                    public void onPageScrolled(int position) {
                                        ViewJumpManager.openMainOrMaJia(context);
                                    }
                                });
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, Context context) {
                        pending.getAndSet(false);
                        dialog.dismiss();
                        ViewJumpManager.openMainOrMaJia(context);
                    }
                });

        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // If show failed inside buildDialog, the dialog is not showing, so pending is
                // cleared here to let a later showNoticeOnce try again.
                if (!buildDialog(activity, dialogParams).isShowing()) {
                    pending.getAndSet(false);
                }
            }
        });
    }


    @Deprecated
    public static void showNoticeDialog(Activity activity, DialogParams.DialogButtonListener listener) {
        if (activity == null) {
            // A null activity falls back to the one ActivityHolder holds. Unlike showNotice, there
            // is no logout and no pending flag, and the caller's listener must dismiss.
            activity = ActivityHolder.getInstance().getActivity();
        }

        DialogParams dialogParams = new DialogParams();
        dialogParams.setShowTitle(true)
                .setTitle(activity.getString(R.string.common_update_notice))
                .setHideNegativeButton(false)
                .setNegativeText(activity.getString(R.string.common_cancel))
                .setPositiveText(activity.getString(R.string.common_fast_login))
                .setContent(activity.getString(R.string.common_login_out))
                .setButtonListener(listener);

        // Built directly, so this must run on the main thread.
        DialogUtils.buildDialog(activity, dialogParams);
    }

    /**
     * QQ is not installed: shows the QQ group (type 1) or QQ number (type 2) with a button that
     * copies it, so the user can add it from QQ later. (ViewJumpManager.openQqChat)
     */
    public static void showQqDialog(final Context context, final String qq, int type) {
        DialogParams params = new DialogParams();
        params.showTitle = true;
        // Any type other than 1 is treated as a QQ number; for type 1 and qq 12345, the content
        // ends with 加群：12345.
        params.title = type == 1 ? "QQ群" : "QQ";
        params.content = (type == 1 ? "未安装QQ，可复制群号后在QQ中加群：" : "未安装QQ，可复制QQ号后在QQ中添加：") + qq;
        params.positiveText = "复制";
        params.negativeText = "取消";
        params.buttonListener = new DialogParams.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                android.content.ClipboardManager clipboard =
                        (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // A missing clipboard service skips the copy and the toast, but the dialog still
                // closes.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(android.content.ClipData.newPlainText("qq", qq));
                    ToastUtil.showToast("已复制");
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        };
        showOnMainThread(context, params);
    }

    public static void showChatOrGroupDialog(final Context context,
            final String name,
            final int sessionType) {

        DialogParams dialogParams = new DialogParams();
        dialogParams.setShowTitle(true)
                .setTitle(context.getString(R.string.common_update_notice));
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_open_chat_or_chat_group, null);
        TextView tvActionType = (TextView) contentView.findViewById(R.id.tv_action_type);
        // Session type 2 gets the group hint and 进群 as the action; 1 and every other value get the
        // chat hint and 沟通.
        switch (sessionType) {
            case 1:
                dialogParams.setContent(StringUtils2.format(context.getString(R.string.jc_chat_hint_0), name));
                tvActionType.setText(StringUtils2.format(context.getString(R.string.jc_chat_hint_1), "沟通"));
                break;
            case 2:
                dialogParams.setContent(StringUtils2.format(context.getString(R.string.jc_chat_hint_2), name));
                tvActionType.setText(StringUtils2.format(context.getString(R.string.jc_chat_hint_1), "进群"));
                break;
            default:
                dialogParams.setContent(StringUtils2.format(context.getString(R.string.jc_chat_hint_0), name));
                tvActionType.setText(StringUtils2.format(context.getString(R.string.jc_chat_hint_1), "沟通"));
                break;
        }
        // The inflated view has no parent, so it can be added to the dialog's top slot.
        dialogParams.setTopView(contentView);

        dialogParams.setNegativeText(context.getString(R.string.jc_chat_cancel))
                .setPositiveText(context.getString(R.string.jc_chat_hint_3))
                .setButtonListener(new DialogParams.DialogButtonListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Context context) {
                        // Opens the chat with the name and the common_agree string, then dismisses
                        // and shows a toast.
                        ChatUtils.openChat(context,
                                name,
                                context.getString(R.string.common_agree),
                                false);
                        dialog.dismiss();
                        ToastUtil.showToast(context.getString(R.string.common_bottom_chat));
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, Context context) {
                        dialog.dismiss();
                    }
                });

        // Built directly on the caller's thread, so this method must be called on the main thread.
        buildDialog(context, dialogParams);
    }

    public static void showUpdateActivity(Context context, UpdateModel updateInfo) {
        // Same hand-off as showUpdateDialog, but without title, content or button-text extras.
        UpdateDialogActivity.updateInfo = updateInfo;
        Intent intent = new Intent(AppUtils.findApplication(), UpdateDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.findApplication().startActivity(intent);
    }
}
