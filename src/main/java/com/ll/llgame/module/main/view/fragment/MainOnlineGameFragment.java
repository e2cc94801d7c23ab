/*
 * Hosts a web page inside a lazily loaded fragment. On first lazy load it builds the page URL,
 * adding login parameters when logged in. It then wires a LoadingPopup status overlay and a
 * refresh button, and installs WebView clients plus a WebPageLoader on the bound ExWebView. Every
 * load goes through reload, which checks the network, sets the overlay status and loads webUrl.
 * The client callbacks then either record a failure and hide the WebView, or, when no failure was
 * recorded, hide the overlay and show the page. loadFailed is the state that reload and those
 * callbacks share.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import constant.UrlConstants;

import com.chad.library.adapter.base.status.LoadingPopup;
import com.ll.llgame.R;
import app.channel.ApiUrls;
import app.ad.config.UserInfoManager;
import com.ll.llgame.base.core.WebPageLoader;
import com.ll.llgame.base.event.EventBus;
import com.ll.llgame.base.event.EventListener;
import app.channel.AppConfig;
import com.ll.llgame.module.common.view.fragment.BaseFragment;
import com.ll.llgame.view.widget.ExWebView;
import app.common.NetUtil;
import app.common.UrlUtils;
import com.xxlib.utils.log.Logger;

public class MainOnlineGameFragment extends BaseFragment implements WebPageLoader.Callback, EventListener
{
    /**
     * Set by initUrl before initListeners creates statusHelper, so reload never reaches loadUrl
     * while this is still unset.
     */
    private String webUrl;
    /**
     * Handle returned by ButterKnife.bind; unbinding it sets the four bound view fields back to
     * null.
     */
    private Unbinder unbinder;
    /**
     * Created in initListeners, so it stays null, and reload does nothing, until onLazyLoad has
     * run.
     */
    private LoadingPopup statusHelper;

    @BindView(R.id.online_fragment_title) TextView mTitle;
    @BindView(R.id.online_fragment_webview) ExWebView mWebView;
    @BindView(R.id.online_fragment_webview_layout) FrameLayout mWebViewLayout;
    @BindView(R.id.online_fragment_refresh) ImageView mRefresh;

    /**
     * web页面是否加载失败
     */
    private boolean loadFailed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates without attaching to the container, since the fragment framework adds the
        // returned view itself; binding here fills the view fields before any other method uses
        // them.
        View view = inflater.inflate(R.layout.fragment_online_game, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister at the end of onDestroyView, so the fragment is registered
        // for as long as its view exists.
        EventBus.getInstance().register(this);

        return view;
    }

    @Override
    public void onLazyLoad()
    {
        super.onLazyLoad();

        // Order matters: webUrl must exist before the listeners can call reload, and the listeners
        // only schedule the first load for a later pre-draw pass, after initWebView has installed
        // the clients.
        initUrl();
        initListeners();
        initWebView();
    }

    private void initUrl()
    {
        // Starts from the base address each time, so building the URL again does not stack login
        // parameters twice.
        webUrl = UrlConstants.onlineGameUrl;

        // Login params are added only when logged in. The URL is built here only, so a later login
        // is not reflected until onLazyLoad runs again.
        if(UserInfoManager.getUserInfo().isLoggedIn())
            webUrl = UrlUtils.appendParams(webUrl, "" + UserInfoManager.getUserInfo().getUin(),
                    UserInfoManager.getUserInfo().getLoginKey(), AppConfig.sdkAppId, 136, "");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // mWebView is null whenever the view is not bound, for example after unbind; otherwise the
        // WebView is paused along with the fragment.
        if (mWebView != null)
        {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mWebView != null)
        {
            mWebView.onResume();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        try
        {
            // The WebView is taken out of its parent before destroy, because a WebView must be out
            // of the view hierarchy when destroyed; failures are only printed, so unbinding and
            // unregistering still run.
            if (mWebView != null)
            {
                if (mWebViewLayout != null)
                {
                    mWebViewLayout.removeView(mWebView);
                }
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Unbinding comes after the WebView teardown because it nulls mWebView and mWebViewLayout.
        if (unbinder != null)
        {
            unbinder.unbind();
        }

        EventBus.getInstance().unregister(this);
    }

    protected void initWebView()
    {
        try
        {
            WebViewClient client = new WebViewClient()
            {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Logger.w("MainOnlineGameFragment", "webview onReceivedError failingUrl " + failingUrl);
                    // Example: reload sets loadFailed to false and status 1; an error then sets
                    // status 3 and hides the WebView, and any onPageFinished that follows sees
                    // loadFailed true and leaves the overlay up until the next reload.
                    statusHelper.setStatus(3);
                    mWebView.setVisibility(View.GONE);
                    loadFailed = true;
                }

                @Override
                public void onPageFinished(WebView view, String url)
                {
                    super.onPageFinished(view, url);

                    Logger.d("MainOnlineGameFragment", "onPageFinished url " + url + " " + System.currentTimeMillis());

                    // The page is shown and the title refreshed only if no error was recorded
                    // since the last reload.
                    if(!loadFailed)
                    {
                        statusHelper.hideStatus();
                        mWebView.setVisibility(View.VISIBLE);
                        updateTitle();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    Logger.d("MainOnlineGameFragment", "shouldOverrideUrlLoading url " + url);

                    // Returning true keeps the WebView from loading the URL itself, leaving it to
                    // ExWebView.handleUrl; otherwise the default WebViewClient decision applies.
                    if(mWebView.handleUrl(url))
                    {
                        return true;
                    }
                    else
                    {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
            };

            ExWebView.BaseWebChromeClient webChromeClient = new ExWebView.BaseWebChromeClient()
            {
                @Override
                public void onReceivedTitle(WebView view, String title)
                {
                    super.onReceivedTitle(view, title);
                    Logger.d("MainOnlineGameFragment", "onReceivedTitle title = " + title + " " + System.currentTimeMillis());
                    // Reads the title back from the WebView rather than using the argument, so
                    // unlike onTitleChanged this also sets an empty title.
                    updateTitle();
                }

                @Override
                public void onProgressChanged(WebView webView, int newProgress)
                {
                    Logger.d("MainOnlineGameFragment", "onProgressChanged-----newProgress=" + newProgress);
                    super.onProgressChanged(webView, newProgress);
                }

                @Override
                public View getVideoLoadingProgressView()
                {
                    // An empty full-size FrameLayout is returned, so nothing is drawn as a video
                    // loading indicator.
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    return frameLayout;
                }
            };

            mWebView.setWebChromeClient(webChromeClient);
            mWebView.setWebViewClient(client);
            final String mainPageUrl = ApiUrls.pageApiBase;
            // The loader is kept only through attach, and this fragment receives its callbacks.
            final WebPageLoader webPageLoader = new WebPageLoader(this, mainPageUrl, null);
            webPageLoader.attach(mWebView);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    protected void reload()
    {
        // Guards against calls before initListeners or after unbind.
        if(statusHelper == null || mWebView == null)
        {
            return;
        }

        // With no network no load is attempted: the overlay goes to status 3, and clicking it in
        // that status calls reload again.
        if (!NetUtil.isNetworkAvailable(getContext()))
        {
            statusHelper.setStatus(3);
            loadFailed = true;
        }
        else
        {
            // The cache is cleared, disk files included, so the page is fetched anew; loadFailed
            // is reset before loadUrl so this load's callbacks start from a clean state.
            mWebView.clearCache(true);
            loadFailed = false;
            statusHelper.setStatus(1);
            mWebView.loadUrl(webUrl);
        }
    }

    @Override
    public void onTitleChanged(String title)
    {
        // Null or empty titles are ignored, so the previous label stays.
        if (!TextUtils.isEmpty(title))
        {
            mTitle.setText(title);
        }
    }

    private void updateTitle()
    {
        mTitle.setText(mWebView.getTitle());
    }

    /**
     * Event notifications are ignored here.
     */
    @Override
    public void onNotify(String action)
    {

    }

    @Override
    public void onMessage(String page, String action)
    {

    }

    private void initListeners()
    {
        statusHelper = new LoadingPopup();
        // The overlay covers the layout that holds the WebView; a click on it reloads only in
        // statuses 3 and 4.
        statusHelper.attach(mWebViewLayout, mWebView);
        statusHelper.setOnStatusClickListener(new LoadingPopup.OnClickStateViewListener()
        {
            @Override
            public void onClickStateView(int state)
            {
                if (state == 3 ||
                        state == 4)
                {
                    reload();
                }
            }
        });

        mWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                //回调一次之后,取消监听
                mWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this drawing pass, so the first load starts on the first
                // pre-draw after onLazyLoad rather than inside it.
                reload();
                return false;
            }
        });

        mRefresh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                reload();
            }
        });
    }

    @Override
    public void onStateChanged(int state)
    {
        // States 1 and 2 trigger a fresh reload; any other state is ignored.
        if (state == 1 ||
                state == 2)
        {
            reload();
        }
    }
}
