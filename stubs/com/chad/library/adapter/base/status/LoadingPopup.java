// Stand-in for the list adapter library (com.chad.library, not served): the state view of a page or list.
// Shows loading / empty / error over the content it is attached to, or as the single row of an empty
// BaseQuickAdapter. A tap on an error state goes to the OnClickStateViewListener.
package com.chad.library.adapter.base.status;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingPopup {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NET_ERROR = 4;

    public interface OnClickStateViewListener {
        void onClickStateView(int status);
    }

    protected Context context;
    private LinearLayout view;
    private ProgressBar progressBar;
    private ImageView imageView;
    private TextView textView;
    private View contentView;
    private int status = 0;
    private CharSequence emptyText;
    private int emptyTextRes;
    private int imageRes;
    private int backgroundColor;
    private boolean backgroundSet;
    private int[] padding;
    private int backgroundRes;
    private int gravity = Gravity.CENTER;
    private int[] margins;
    private boolean imageVisible = true;
    private OnClickStateViewListener listener;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Puts the state view into root, over content; content is hidden while a state shows. */
    public void attach(View root, View content) {
        if (root == null) {  // no root: taken off the one it was shown over
            contentView = content;
            if (isAttached()) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return;
        }
        if (context == null) {
            context = root.getContext();
        }
        contentView = content == root ? null : content;
        View v = getView();
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(v, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        refresh();
    }

    /** Shown over its content (attached to a root): then it is not also a list's row. */
    public boolean isAttached() {
        return view != null && view.getParent() != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView);
    }

    public void attach(ViewGroup root, int contentId) {
        attach(root, root.findViewById(contentId));
    }

    public void setStatus(int status) {
        this.status = status;
        refresh();
    }

    public int getStatus() {
        return status;
    }

    /** Hides the state and shows the content again. */
    public void hideStatus() {
        setStatus(0);
    }

    public void setEmptyText(CharSequence text) {
        emptyText = text;
        emptyTextRes = 0;
        refresh();
    }

    public void setEmptyTextRes(int resId) {
        emptyTextRes = resId;
        emptyText = null;
        refresh();
    }

    public void setImageRes(int resId) {
        imageRes = resId;
        refresh();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding = new int[] {left, top, right, bottom};
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundSet = true;
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    /** Where the state's image and text sit inside the state view. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        if (view != null) {
            view.setGravity(gravity);
        }
    }

    /** Space around the image and text block. */
    public void setMargins(int left, int top, int right, int bottom) {
        margins = new int[] {left, top, right, bottom};
        applyMargins();
    }

    /** Whether the empty state shows its image. */
    public void setImageVisible(boolean visible) {
        imageVisible = visible;
        refresh();
    }

    private void applyMargins() {
        if (view == null || margins == null) {
            return;
        }
        for (View child : new View[] {imageView, progressBar, textView}) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margins[0], child == imageView ? margins[1] : 0, margins[2], child == textView ? margins[3] : 0);
            child.setLayoutParams(lp);
        }
    }

    /** A drawable or colour resource as the state view's background (0: none). */
    public void setBackgroundRes(int resId) {
        backgroundRes = resId;
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    public void setOnStatusClickListener(OnClickStateViewListener listener) {
        this.listener = listener;
    }

    /** The state view itself (built on first use, with the context set or attached). */
    public View getView() {
        if (view == null) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(gravity);
            progressBar = new ProgressBar(context);
            imageView = new ImageView(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            view.addView(imageView);
            view.addView(progressBar);
            view.addView(textView);
            if (padding != null) {
                view.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }
            if (backgroundSet) {
                view.setBackgroundColor(backgroundColor);
            } else if (backgroundRes != 0) {
                view.setBackgroundResource(backgroundRes);
            }
            applyMargins();
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickStateView(status);
                }
            });
            refresh();
        }
        return view;
    }

    /** The state view as a list row of parent (used by BaseQuickAdapter for its empty row). */
    public View getView(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View v = getView();
        ViewParent old = v.getParent();
        if (old instanceof ViewGroup && old != parent) {
            ((ViewGroup) old).removeView(v);
        }
        v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    public CharSequence getText() {
        if (status == STATUS_LOADING) {
            return "加载中...";
        }
        if (status == STATUS_ERROR) {
            return "加载失败，点击重试";
        }
        if (status == STATUS_NET_ERROR) {
            return "网络异常，点击重试";
        }
        if (emptyTextRes != 0 && context != null) {
            return context.getText(emptyTextRes);
        }
        return emptyText != null ? emptyText : "暂无数据";
    }

    private void refresh() {
        if (view == null) {
            return;
        }
        boolean shown = status != 0;
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (contentView != null) {
            contentView.setVisibility(shown ? View.INVISIBLE : View.VISIBLE);
        }
        progressBar.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        if (imageRes != 0 && imageVisible && status != STATUS_LOADING) {
            imageView.setImageResource(imageRes);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        textView.setText(getText());
    }
}
