package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * @api {class} 弹窗的参数model
 * @apiName dialogParams
 */
public class DialogParams {

    /**
     * @apiName positiveText
     * @api {name} 肯定按钮的文本
     */
    public String positiveText;
    /**
     * @apiName negativeText
     * @api {name} 否定按钮的文本
     */
    public String negativeText;

    /**
     * @apiName content
     * @api {name} 文本主体
     */
    public CharSequence content;

    /**
     * @apiName linkMovable
     * @api {name} 内容中的链接是否可点击
     */
    public boolean linkMovable;

    /**
     * @apiName title
     * @api {name} 标题
     */
    public String title;

    /**
     * @apiName buttonListener
     * @api {name} 按钮的监听
     */
    public DialogParams.DialogButtonListener buttonListener;

    /**
     * @apiName hideNegativeButton
     * @api {name} 是否隐藏否定按钮
     */
    public boolean hideNegativeButton;

    /** A third button text some callers set (e.g. "设置权限"); the dialog does not show it. */
    public String negativeTextUnused;

    /**
     * @apiName cancelable
     * @api {name} 是否可以取消dialog
     */
    public boolean cancelable;

    /**
     * @apiName showTitle
     * @api {name} 是否显示标题
     */
    public boolean showTitle;

    /**
     * @apiName topView
     * @api {name} 顶部的自定义View
     */
    public View topView;

    /**
     * @apiName bottomView
     * @api {name} 底部的自定义View
     */
    public View bottomView;

    /**
     * @apiName softInputAdjust
     * @api {name} 是否弹出软键盘
     */
    public boolean softInputAdjust = false;

    /**
     * @api {method} 获取bottomView
     *
     * @apiName getBottomView
     */
    public View getBottomView() {
        return bottomView;
    }

    /**
     * @api {method} 获取topView
     *
     * @apiName getTopView
     */
    public View getTopView() {
        return topView;
    }

    /**
     * @api {method} 是否弹出软键盘
     * @apiName isSoftInputAdjust
     */
    public boolean isHideNegative() {
        return hideNegativeButton;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isSoftInputAdjust() {
        return softInputAdjust;
    }

    /**
     * @api {method} 设置bottomView
     * @apiName setBottomView
     */
    public void setBottomView(View bottomView) {
        // Returns void, so unlike most setters here it cannot be chained.
        this.bottomView = bottomView;
    }

    /**
     * @api {method} 内容中的链接是否可点击
     * @apiName setLinkMovable
     */
    public DialogParams setLinkMovable(boolean linkMovable) {
        this.linkMovable = linkMovable;
        return this;
    }

    /**
     * @api {method} dialog按钮监听设置按钮
     * @apiName setButtonListener
     */
    public DialogParams setButtonListener(DialogParams.DialogButtonListener listener) {
        this.buttonListener = listener;
        return this;
    }

    /**
     * @api {method} 设置topView
     * @apiName setTopView
     */
    public void setTopView(View topView) {
        // Returns void as well; set it apart from the builder chain, as showChatOrGroupDialog
        // does.
        this.topView = topView;
    }

    /**
     * @api {method} 设置标题是否显示
     *
     * @apiName setShowTitle
     */
    public DialogParams setShowTitle(boolean showTitle) {
        // Defaults to false, and then buildDialog hides the title even when one is set.
        this.showTitle = showTitle;
        return this;
    }

    /**
     * @api {method} 是否可以取消
     * @apiName setCancelable
     */
    public DialogParams setCancelable(boolean isCancelable) {
        // Defaults to false, so back and outside touches do not close the dialog unless this is
        // set.
        this.cancelable = isCancelable;
        return this;
    }

    /**
     * @api {method} 设置是否隐藏否定按钮
     * @apiName setHideNegativeButton
     */
    public DialogParams setHideNegativeButton(boolean hideNegativeButton) {
        // Left unset, the negative button stays visible.
        this.hideNegativeButton = hideNegativeButton;
        return this;
    }

    /**
     * @api {method} 设置是否弹出软键盘
     * @apiName setSoftInputAdjust
     */
    public void setSoftInputAdjust(boolean isSoftInputAdjust) {
        // When true, buildDialog clears the window's alt-focusable flag and keeps the soft
        // keyboard visible.
        this.softInputAdjust = isSoftInputAdjust;
    }

    /**
     * @api {method} 设置内容
     * @apiName setContent
     */
    public DialogParams setContent(CharSequence content) {
        // Null or empty content hides the content view in buildDialog.
        this.content = content;
        return this;
    }

    /** The content under the name most callers use. */
    public DialogParams setMessage(CharSequence message) {
        return setContent(message);
    }

    public CharSequence getMessage() {
        return content;
    }

    public DialogParams setLinkEnabled(boolean linkEnabled) {
        return setLinkMovable(linkEnabled);
    }

    public DialogParams setHideNegative(boolean hideNegative) {
        return setHideNegativeButton(hideNegative);
    }

    public DialogParams setListener(DialogParams.DialogButtonListener listener) {
        return setButtonListener(listener);
    }

    public DialogParams.DialogButtonListener getListener() {
        return buttonListener;
    }

    /**
     * @api {method} 设置否定文本
     * @apiName setNegativeText
     */
    public DialogParams setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * @api {method} 设置肯定文本
     * @apiName setPositiveText
     */
    public DialogParams setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    /**
     * @api {method} 设置标题
     * @apiName setTitle
     */
    public DialogParams setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * buildDialog never dismisses on a click; each callback receives the dialog and is expected to
     * dismiss it itself.
     */
    public interface DialogButtonListener {

        void onPositiveClick(Dialog dialog, Context context);

        void onNegativeClick(Dialog dialog, Context context);
    }
}
