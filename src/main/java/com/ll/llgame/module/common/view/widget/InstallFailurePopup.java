/*
 * Bottom-sheet popup for a failed install, built from a package/app/game triple, that offers an
 * FAQ link and three question shortcuts. Each of these opens a web page, sends an analytics event
 * built from that triple and closes the popup. The popup framework calls addInnerContent to
 * inflate the layout into bottomPopupContainer and store binding. onCreate then uses binding to
 * style the three question texts and attach every click listener. The static handlers take the
 * popup as their first argument and are reached only through those anonymous listeners.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewApkInstallFailureTipBinding;
import com.lxj.xpopup.core.BottomPopupView;

import app.ad.config.ViewJumpManager;
import app.channel.ApiUrls;
import app.analytics.Analytics;

public final class InstallFailurePopup extends BottomPopupView {

    /**
     * Set only by addInnerContent and null until then.
     */
    public ViewApkInstallFailureTipBinding binding;

    /**
     * reportInstallFailure reads positions 0, 1 and 2 as package name, app name and game ID, so
     * the array needs at least three entries or that method throws ArrayIndexOutOfBoundsException.
     */
    public final String[] softInfo;

    public InstallFailurePopup(Context context, String[] softInfo) {
        super(context);
        this.softInfo = softInfo;
    }

    /**
     * The icon only calls dismiss(). Unlike the FAQ links, it sends no report.
     */
    public static final void onIconClick(InstallFailurePopup installFailurePopup, View view) {
        installFailurePopup.dismiss();
    }

    /**
     * Opens ApiUrls.faqUrl unchanged with an empty title argument, then sends the install-failure
     * report and closes the popup.
     */
    public static final void onFaqClick(InstallFailurePopup installFailurePopup, View view) {
        ViewJumpManager.openWebView(installFailurePopup.getContext(), "", ApiUrls.faqUrl);
        installFailurePopup.reportInstallFailure();
        installFailurePopup.dismiss();
    }

    public static final void onQuestion1Click(InstallFailurePopup installFailurePopup, View view) {
        Context context = installFailurePopup.getContext();
        String url = ApiUrls.faqUrl;
        String sameUrl = ApiUrls.faqUrl;
        // drops the last character of the url before the query is added
        String substring = url.substring(0, sameUrl.length() - 1);
        // Example: for a url ending in "/faq/", the page opened ends in "/faq?expend=5". An empty
        // faqUrl would make substring throw StringIndexOutOfBoundsException.
        ViewJumpManager.openWebView(context, "", substring + "?expend=5");
        installFailurePopup.reportInstallFailure();
        installFailurePopup.dismiss();
    }

    /**
     * Same as onQuestion1Click but with expend=6; onQuestion3Click uses 7.
     */
    public static final void onQuestion2Click(InstallFailurePopup installFailurePopup, View view) {
        Context context = installFailurePopup.getContext();
        String url = ApiUrls.faqUrl;
        String sameUrl = ApiUrls.faqUrl;
        String substring = url.substring(0, sameUrl.length() - 1);
        ViewJumpManager.openWebView(context, "", substring + "?expend=6");
        installFailurePopup.reportInstallFailure();
        installFailurePopup.dismiss();
    }

    public static final void onQuestion3Click(InstallFailurePopup installFailurePopup, View view) {
        Context context = installFailurePopup.getContext();
        String url = ApiUrls.faqUrl;
        String sameUrl = ApiUrls.faqUrl;
        String substring = url.substring(0, sameUrl.length() - 1);
        ViewJumpManager.openWebView(context, "", substring + "?expend=7");
        installFailurePopup.reportInstallFailure();
        installFailurePopup.dismiss();
    }

    /**
     * Reads binding with no null check, so addInnerContent must have set it before this runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        binding.iconTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InstallFailurePopup.onIconClick(InstallFailurePopup.this, view);
            }
        });
        binding.tvTip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InstallFailurePopup.onFaqClick(InstallFailurePopup.this, view);
            }
        });
        // Each of the three question rows gets its string resource with an enlarged first
        // character before its listener is attached.
        TextView otherQa1 = binding.tvTip4;
        setStyledText(otherQa1, R.string.install_failure_qa_1);
        binding.tvTip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InstallFailurePopup.onQuestion1Click(InstallFailurePopup.this, view);
            }
        });
        TextView otherQa2 = binding.tvTip5;
        setStyledText(otherQa2, R.string.install_failure_qa_2);
        binding.tvTip5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InstallFailurePopup.onQuestion2Click(InstallFailurePopup.this, view);
            }
        });
        TextView otherQa3 = binding.tvTip6;
        setStyledText(otherQa3, R.string.install_failure_qa_3);
        binding.tvTip6.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InstallFailurePopup.onQuestion3Click(InstallFailurePopup.this, view);
            }
        });
    }

    @Override
    public void addInnerContent() {
        binding = ViewApkInstallFailureTipBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, true);
    }

    /**
     * Builds one analytics event and adds each softInfo field only when it is non-null and
     * non-empty, so a blank game ID is left out rather than sent empty. The event is sent with
     * code 1061 even if no field was added.
     */
    public final void reportInstallFailure() {
        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
        if (!TextUtils.isEmpty(this.softInfo[0])) {
            event.put("pkgName", this.softInfo[0]);
        }
        if (!TextUtils.isEmpty(this.softInfo[1])) {
            event.put("appName", this.softInfo[1]);
        }
        if (!TextUtils.isEmpty(this.softInfo[2])) {
            event.put("gameID", this.softInfo[2]);
        }
        event.send(1061);
    }

    /**
     * Makes only the first character (span 0 to 1) 16dp, since AbsoluteSizeSpan's second argument
     * true means dip units; the rest keeps the TextView's own size. An empty string resource would
     * make setSpan throw, because the range passes the text length.
     */
    public final void setStyledText(TextView textView, int resId) {
        CharSequence string = getResources().getString(resId);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
