/*
 * Assigns MainOnlineGameFragment's four view fields from the inflated layout and clears them again
 * on unbind. ButterKnife.bind in the fragment returns this object as its Unbinder.
 */
package com.ll.llgame.module.main.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.ExWebView;

public class MainOnlineGameFragment_ViewBinding implements Unbinder
{
    private MainOnlineGameFragment target;

    public MainOnlineGameFragment_ViewBinding(MainOnlineGameFragment target, View source)
    {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type, naming
        // the field in the error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.online_fragment_title, "field 'mTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.online_fragment_webview, "field 'mWebView'", ExWebView.class);
        target.mWebViewLayout = Utils.findRequiredViewAsType(source, R.id.online_fragment_webview_layout, "field 'mWebViewLayout'", FrameLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.online_fragment_refresh, "field 'mRefresh'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        MainOnlineGameFragment target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared first so this object
        // no longer holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the fragment's null checks on mWebView skip the WebView work.
        target.mTitle = null;
        target.mWebView = null;
        target.mWebViewLayout = null;
        target.mRefresh = null;
    }
}
