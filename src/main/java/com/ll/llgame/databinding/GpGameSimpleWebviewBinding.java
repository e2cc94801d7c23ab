package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.ExWebView;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Binding for gp_game_simple_webview: the title bar and the web view of SimpleWebView. */
public final class GpGameSimpleWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GPGameTitleBar titleBar;
    @NonNull
    public final ExWebView webview;

    private GpGameSimpleWebviewBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar titleBar,
            @NonNull ExWebView webview) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GpGameSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gp_game_simple_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GpGameSimpleWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            GPGameTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) break missingId;
            id = R.id.webview;
            ExWebView webview = rootView.findViewById(id);
            if (webview == null) break missingId;
            return new GpGameSimpleWebviewBinding((LinearLayout) rootView, titleBar, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
