package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's web view: JavaScript and DOM storage on, as the pages and the JS bridge need.
 * Addresses that are no web page (tel:, weixin:, ...) go to the app that handles them, and a
 * page's file input is answered through the page's owner (setFileChooserCallback / Result).
 */
public class ExWebView extends WebView {

    /** Asked to let the user choose a file of this mime type, then to call setFileChooserResult. */
    public interface FileChooserCallback {
        void onChooseFile(String mime);
    }

    private boolean fileChooserEnabled;
    private FileChooserCallback fileChooserCallback;
    private ValueCallback<Uri[]> pendingFiles;

    public ExWebView(Context context) {
        this(context, null);
    }

    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public boolean canGoBackPage() {
        return canGoBack();
    }

    public void goBackPage() {
        goBack();
    }

    /** Opens an address that is no web page in the app for it; true when it was such an address. */
    public boolean shouldHandleUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("file://") || url.startsWith("about:") || url.startsWith("data:")
                || url.startsWith("javascript:")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            // no app for it: the page stays
        }
        return true;
    }

    public boolean handleUrl(String url) {
        return shouldHandleUrl(url);
    }

    public void setFileChooserCallback(boolean enabled, FileChooserCallback callback) {
        fileChooserEnabled = enabled;
        fileChooserCallback = callback;
    }

    /** A page asks for a file (CustomChromeClient): false when the owner takes no files. */
    public boolean openFileChooser(ValueCallback<Uri[]> files, String mime) {
        if (!fileChooserEnabled || fileChooserCallback == null) {
            return false;
        }
        if (pendingFiles != null) {
            pendingFiles.onReceiveValue(null);
        }
        pendingFiles = files;
        fileChooserCallback.onChooseFile(mime);
        return true;
    }

    /** Answers the page's pending file input: the chosen file, or none. */
    public void setFileChooserResult(boolean chosen, Uri uri) {
        if (pendingFiles == null) {
            return;
        }
        pendingFiles.onReceiveValue(chosen && uri != null ? new Uri[]{uri} : null);
        pendingFiles = null;
    }

    /** Told when a page asks for a device resource (camera, microphone); answer with onRequestResult. */
    public interface OnRequestListener {
        void onRequest(String resource);
    }

    /** A chrome client that hands a page's resource requests to the web view's OnRequestListener. */
    public static class BaseWebChromeClient extends WebChromeClient {
        private ExWebView webView;

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (webView == null || !webView.onPermissionRequest(request)) {
                super.onPermissionRequest(request);
            }
        }
    }

    private boolean requestEnabled;
    private OnRequestListener requestListener;
    private PermissionRequest pendingRequest;

    public void setRequestListener(boolean enabled, OnRequestListener listener) {
        requestEnabled = enabled;
        requestListener = listener;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (client instanceof BaseWebChromeClient) {
            ((BaseWebChromeClient) client).webView = this;
        }
        super.setWebChromeClient(client);
    }

    /** False when no listener takes page requests (the request is then refused). */
    boolean onPermissionRequest(PermissionRequest request) {
        if (!requestEnabled || requestListener == null) {
            return false;
        }
        if (pendingRequest != null) {
            pendingRequest.deny();
        }
        pendingRequest = request;
        String[] resources = request.getResources();
        requestListener.onRequest(resources.length > 0 ? resources[0] : null);
        return true;
    }

    /** Answers the page's pending request: granted (all it asked for) or refused. */
    public void onRequestResult(boolean granted, String resource) {
        if (pendingRequest == null) {
            return;
        }
        if (granted) {
            pendingRequest.grant(pendingRequest.getResources());
        } else {
            pendingRequest.deny();
        }
        pendingRequest = null;
    }
}
