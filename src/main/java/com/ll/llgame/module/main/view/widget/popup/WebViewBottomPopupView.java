/*
 * Bottom sheet that hosts a WebView loading one URL, with a LoadingPopup status view laid over it
 * while the page loads. The page client sets status 1 when a page starts and records any error in
 * loadError. When the page finishes, it sets status 3 if an error was recorded. The chrome client
 * hides the status view at full progress when no error was recorded. Tapping the status view
 * clears loadError and reloads the same URL, and an optional height in dp overrides the default
 * sheet height.
 */
package com.ll.llgame.module.main.view.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.ScreenUtils;
import com.ll.llgame.databinding.ViewWebViewBottomPopUpBinding;
import com.lxj.xpopup.core.BottomPopupView;

import com.chad.library.adapter.base.status.LoadingPopup;

@SuppressLint("ViewConstructor")
public final class WebViewBottomPopupView extends BottomPopupView {
    public ViewWebViewBottomPopUpBinding binding;

    public String url;

    public float showHeight;

    public LoadingPopup statusView = new LoadingPopup();

    public WebViewClient pageClient;

    public WebChromeClient chromeClient;

    public boolean loadError;

    public WebViewBottomPopupView(Context context, String url) {
        super(context);
        this.url = url;
        // -1 means no custom height, so getPopupHeight falls back to the default.
        this.showHeight = -1;
        pageClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reads the flag set by onReceivedError; it stays set across loads until the retry
                // click clears it.
                if (isLoadError()) {
                    statusView.setStatus(3);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                statusView.setStatus(1);
            }

            @Override
            public void onReceivedError(WebView view,
                    WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                setLoadError(true);
            }
        };
        chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Example: progress 60 does nothing, while at 100 with loadError false the status
                // view is hidden and the WebView takes the popup's own visibility.
                if (newProgress == 100) {
                    if (!isLoadError()) {
                        statusView.hideStatus();
                        if (binding != null && binding.webView != null) {
                            binding.webView.setVisibility(getVisibility());
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (binding != null && binding.webView != null) {
            binding.webView.loadUrl(url);
        }
        if (binding != null && binding.webView != null) {
            binding.webView.setWebViewClient(pageClient);
        }

        if (binding != null && binding.webView != null) {
            binding.webView.setWebChromeClient(chromeClient);
        }
        // Attaches the status view to the binding root and the WebView; with no binding, both
        // arguments are null.
        statusView.attach(binding == null ? null : binding.getRoot(), binding == null ? null : binding.webView);
        statusView.getView().setOnClickListener(v -> {
            // Cleared before reloading so that a retry which succeeds is not shown as failed by
            // onPageFinished.
            loadError = false;
            if (binding != null) {
                if (binding.webView != null) {
                    binding.webView.loadUrl(url);
                }
            }
        });
    }

    @Override
    public void addInnerContent() {
        binding = ViewWebViewBottomPopUpBinding
                .inflate(LayoutInflater.from(getContext()), bottomPopupContainer, true);
    }

    @Override
    public int getPopupHeight() {
        // showHeight is in dp; for example, 400 is converted to pixels for the current density,
        // while any value of 0 or below uses the default height.
        return showHeight > 0 ? (int) ScreenUtils.dipToPxFromResources(getResources(), showHeight)
                : super.getPopupHeight();
    }

    public final ViewWebViewBottomPopUpBinding getBinding() {
        return binding;
    }

    public final void setBinding(ViewWebViewBottomPopUpBinding viewWebViewBottomPopUpBinding) {
        this.binding = viewWebViewBottomPopUpBinding;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final float getShowHeight() {
        return showHeight;
    }

    public final void setShowHeight(float showHeight) {
        this.showHeight = showHeight;
    }

    public final LoadingPopup getStatusView() {
        return statusView;
    }

    public final void setStatusView(LoadingPopup statusView) {
        this.statusView = statusView;
    }

    public final boolean isLoadError() {
        return loadError;
    }

    public final void setLoadError(boolean loadError) {
        this.loadError = loadError;
    }
}
