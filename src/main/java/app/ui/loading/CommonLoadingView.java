/*
 * Shows a centered loading dialog. Its layout comes from a LoadingViewProvider, either passed in
 * the params or built by reflection from LoadingConfig.viewProviderClass, or else from a default
 * layout whose views are looked up by id. The constructor picks the layout source, then bindViews
 * finds the loading, content and message views, sets the message and padding, and wires
 * tap-to-dismiss when dismissOnClick is set. initWindowParams sizes the window to its content and
 * can make it neither touchable nor focusable.
 */
package app.ui.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Constructor;

import app.core.widget.dialog.base.BaseDialog;
import app.core.widget.dialog.loading.LoadingConfig;
import app.core.widget.dialog.loading.LoadingConfig.LoadingParams;
import app.core.widget.dialog.loading.LoadingConfig.LoadingViewProvider;
import app.common.ScreenUtils;
import com.xxlib.utils.log.Logger;

public final class CommonLoadingView extends BaseDialog<LoadingParams> {
    public View contentView;
    public TextView messageView;
    public LoadingViewProvider loadingView;

    public CommonLoadingView(Context context, final LoadingParams params) {
        super(context, params);
        // Order of precedence: the provider in params, then the configured provider class, then
        // the default layout.
        if (params.provider != null) {
            this.loadingView = params.provider;
        } else if (LoadingConfig.viewProviderClass != null) {
            try {
                Constructor<?> defaultConstructor;
                // The no-arg constructor is tried first; its absence is caught so the Context
                // constructor can be tried next.
                try {
                    defaultConstructor = LoadingConfig.viewProviderClass.getConstructor();
                } catch (NoSuchMethodException ignored) {
                    // no no-arg constructor, try the Context one below
                    defaultConstructor = null;
                }
                if (defaultConstructor != null) {
                    this.loadingView = LoadingConfig.viewProviderClass.newInstance();
                } else if (LoadingConfig.viewProviderClass.getConstructor(Context.class) != null) {
                    this.loadingView = (LoadingViewProvider) LoadingConfig.viewProviderClass.getConstructor(Context.class).newInstance(context);
                } else {
                    this.loadingView = null;
                }
            } catch (Exception e) {
                Logger.e("CommonLoadingView", "CommonLoadingView构造方法缺乏，请修改");
                this.loadingView = null;
                setContentView(LoadingViewProvider.DEFAULT_LAYOUT);
            }
        } else {
            setContentView(LoadingViewProvider.DEFAULT_LAYOUT);
        }
        // init receives this dialog before createView builds the content view.
        if (this.loadingView != null) {
            this.loadingView.init(this);
            setContentView(this.loadingView.createView());
        }
        // Must run after setContentView, because without a provider the views are found by id in
        // the default layout.
        bindViews();
    }

    @Override
    public void initWindowParams() {
        super.initWindowParams();
        if (params.notFocusable) {
            // Assignment replaces the flags set by super rather than adding to them. With these
            // two flags the window takes no touches and no input focus, so touches pass to the
            // windows beneath.
            this.windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE|
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }

        this.windowParams.gravity = Gravity.CENTER;
        this.windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void handleCancel() {
        // Cancel closes the dialog only when dismissOnClick is set and is otherwise ignored.
        if (params.dismissOnClick) {
            dismissDialog();
        }
    }

    public void bindViews() {
        final View loadingView;
        if (this.loadingView != null) {
            loadingView = this.loadingView.getLoadingView();
            contentView = this.loadingView.getContentView();
            messageView = this.loadingView.getMessageView();
        } else {
            loadingView = findViewById(LoadingViewProvider.LOADING_VIEW_ID);
            contentView = findViewById(LoadingViewProvider.CONTENT_VIEW_ID);
            messageView = (TextView) findViewById(LoadingViewProvider.MESSAGE_VIEW_ID);
        }


        loadingView.setOnClickListener(null);

        // Without a message the text view is hidden and the loading view gets 23 dp of padding on
        // every side; with a message it gets 8 dp.
        if (TextUtils.isEmpty(params.message)) {
            messageView.setVisibility(View.GONE);
            int padding = ScreenUtils.dipToPxInt(this.getContext(), 23);
            loadingView.setPadding(padding, padding, padding, padding);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(params.message);
            int padding = ScreenUtils.dipToPxInt(this.getContext(), 8);
            loadingView.setPadding(padding, padding, padding, padding);
        }

        // Tapping anywhere on the content view then also closes the dialog.
        if(params.dismissOnClick) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonLoadingView.this.dismissDialog();
                }
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
    }
}
