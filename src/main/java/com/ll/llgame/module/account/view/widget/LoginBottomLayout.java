/*
 * Bottom row of other sign-in entries for a login page, made of four text entries and two
 * dividers. The constructor inflates the row into this FrameLayout. setData stores a BottomConfig
 * and runs updateVisibility, which picks the first or second entry from the config's login type
 * and then hands off to bindClickListeners for the listeners, the third entry and the channel
 * rules. Visibility also depends on the hidden login type list in InitManager's config source and
 * on QuickLoginManager support. Every entry uses the one click listener from BottomConfig.
 */
package com.ll.llgame.module.account.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.databinding.WidgetLoginBottomLayoutBinding;

import app.model.ChannelType;
import app.model.UserConfig;
import app.ad.config.InitManager;
import app.channel.AppConfig;
import account.check.QuickLoginManager;

import kotlin.jvm.internal.Intrinsics;

public final class LoginBottomLayout extends FrameLayout {
    /**
     * Filled by initBinding from the constructor; the methods throw
     * UninitializedPropertyAccessException if it is null.
     */
    public WidgetLoginBottomLayoutBinding binding;
    /**
     * Null until setData; updateVisibility and bindClickListeners assert it is non-null, so
     * calling them before setData, or after setData(null), throws.
     */
    public BottomConfig data;

    /**
     * Holds what the host sets for the row: the shared listener and the login type. 100001 is the
     * default and, together with 100002, the only value updateVisibility acts on.
     */
    public static final class BottomConfig {
        /**
         * One listener serves every entry, so it must tell them apart by the clicked view; while
         * it is null, the entries get no handler.
         */
        public View.OnClickListener clickListener;
        public int loginType = 100001;

        public final View.OnClickListener getClickListener() {
            return this.clickListener;
        }

        public final int getLoginType() {
            return this.loginType;
        }

        public final void setClickListener(View.OnClickListener onClickListener) {
            this.clickListener = onClickListener;
        }

        /** The sign-in page the row belongs to. (AccountLoginActivity sets it) */
        public android.app.Activity activity;

        public final void setActivity(android.app.Activity activity) {
            this.activity = activity;
        }

        public final void setLoginType(int loginType) {
            this.loginType = loginType;
        }
    }

    public LoginBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating in the constructor means binding is ready before any setter runs.
        initBinding();
    }

    /**
     * True only when the config source exists and its hidden list holds 2; null entries are
     * skipped and a missing config counts as not hidden. Example: the list [5, null, 2] returns
     * true at the third element.
     */
    public final boolean containsType2() {
        InitManager initManager = InitManager.INSTANCE;
        if (initManager.getConfigSource() != null) {
            UserConfig configSource = initManager.getConfigSource();
            Intrinsics.checkNotNull(configSource);
            for (Integer num : configSource.getHiddenLoginTypeList()) {
                if (num != null && 2 == num.intValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as containsType2 but for 3; it is consulted only for the PI_LiuLiu_APP channel in
     * bindClickListeners.
     */
    public final boolean containsType3() {
        InitManager initManager = InitManager.INSTANCE;
        if (initManager.getConfigSource() != null) {
            UserConfig configSource = initManager.getConfigSource();
            Intrinsics.checkNotNull(configSource);
            for (Integer num : configSource.getHiddenLoginTypeList()) {
                if (num != null && 3 == num.intValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the first divider and the third entry with the shared listener when quick login is
     * supported and type 2 is not hidden, and hides both otherwise. data must be set, because the
     * visible branch reads its listener.
     */
    public final void updateLoginButton() {
        if (QuickLoginManager.getInstance().isSupported() && !containsType2()) {
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding = this.binding;
            if (widgetLoginBottomLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            widgetLoginBottomLayoutBinding.firstDivider.setVisibility(View.VISIBLE);
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding2 = this.binding;
            if (widgetLoginBottomLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = widgetLoginBottomLayoutBinding2.thirdText;
            textView.setVisibility(View.VISIBLE);
            BottomConfig bottomConfig = this.data;
            Intrinsics.checkNotNull(bottomConfig);
            textView.setOnClickListener(bottomConfig.getClickListener());
            return;
        }
        WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding3 = this.binding;
        if (widgetLoginBottomLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        widgetLoginBottomLayoutBinding3.firstDivider.setVisibility(View.GONE);
        WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding4 = this.binding;
        if (widgetLoginBottomLayoutBinding4 != null) {
            widgetLoginBottomLayoutBinding4.thirdText.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Scans the hidden list once for types 0 and 1. For login type 100001 or 100002 it shows at
     * most one of the first two entries, and in every case it ends by calling bindClickListeners.
     */
    public final void updateVisibility() {
        // whether the config lists type 1 (second entry) and type 0 (first entry)
        boolean hasType1;
        boolean hasType0;
        InitManager initManager = InitManager.INSTANCE;
        if (initManager.getConfigSource() != null) {
            UserConfig configSource = initManager.getConfigSource();
            Intrinsics.checkNotNull(configSource);
            hasType0 = false;
            hasType1 = false;
            // The loop stops once both types are found. Example: [0, 5, 1, 3] sets hasType0 at 0
            // and hasType1 at 1, then breaks before reaching 3; null entries match neither.
            for (Integer num : configSource.getHiddenLoginTypeList()) {
                if (num == null || num.intValue() != 0) {
                    if (num != null && 1 == num.intValue()) {
                        hasType1 = true;
                    }
                } else {
                    hasType0 = true;
                }
                if (hasType0 && hasType1) {
                    break;
                }
            }
        } else {
            // Without a config source nothing counts as hidden, so the chosen entry stays visible.
            hasType1 = false;
            hasType0 = false;
        }
        BottomConfig bottomConfig = this.data;
        Intrinsics.checkNotNull(bottomConfig);
        // Type 100001 always hides the second entry; the first entry is shown unless 0 is hidden.
        if (bottomConfig.getLoginType() == 100001) {
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding = this.binding;
            if (widgetLoginBottomLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            widgetLoginBottomLayoutBinding.secondText.setVisibility(View.GONE);
            if (hasType0) {
                WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding2 = this.binding;
                if (widgetLoginBottomLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                widgetLoginBottomLayoutBinding2.firstText.setVisibility(View.GONE);
            } else {
                WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding3 = this.binding;
                if (widgetLoginBottomLayoutBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                widgetLoginBottomLayoutBinding3.firstText.setVisibility(View.VISIBLE);
            }
        } else {
            BottomConfig bottomConfig2 = this.data;
            Intrinsics.checkNotNull(bottomConfig2);
            // Type 100002 mirrors this: the first entry is hidden and the second is shown unless 1
            // is hidden. Any other type leaves both entries as the layout had them.
            if (bottomConfig2.getLoginType() == 100002) {
                WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding4 = this.binding;
                if (widgetLoginBottomLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                widgetLoginBottomLayoutBinding4.firstText.setVisibility(View.GONE);
                if (hasType1) {
                    WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding5 = this.binding;
                    if (widgetLoginBottomLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    widgetLoginBottomLayoutBinding5.secondText.setVisibility(View.GONE);
                } else {
                    WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding6 = this.binding;
                    if (widgetLoginBottomLayoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    widgetLoginBottomLayoutBinding6.secondText.setVisibility(View.VISIBLE);
                }
            }
        }
        // Listeners are rebound on every setData, so a new BottomConfig's listener replaces the
        // old one.
        bindClickListeners();
    }

    /**
     * Attaches the shared listener to the fourth, second and first entries whether or not they are
     * visible, then decides the third entry by the same test updateLoginButton uses. The two
     * channel checks can only hide the fourth entry and the second divider; nothing here shows
     * them again.
     */
    public final void bindClickListeners() {
        WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding = this.binding;
        if (widgetLoginBottomLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = widgetLoginBottomLayoutBinding.fourthText;
        BottomConfig bottomConfig = this.data;
        Intrinsics.checkNotNull(bottomConfig);
        textView.setOnClickListener(bottomConfig.getClickListener());
        WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding2 = this.binding;
        if (widgetLoginBottomLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = widgetLoginBottomLayoutBinding2.secondText;
        BottomConfig bottomConfig2 = this.data;
        Intrinsics.checkNotNull(bottomConfig2);
        textView2.setOnClickListener(bottomConfig2.getClickListener());
        WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding3 = this.binding;
        if (widgetLoginBottomLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = widgetLoginBottomLayoutBinding3.firstText;
        BottomConfig bottomConfig3 = this.data;
        Intrinsics.checkNotNull(bottomConfig3);
        textView3.setOnClickListener(bottomConfig3.getClickListener());
        if (QuickLoginManager.getInstance().isSupported() && !containsType2()) {
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding4 = this.binding;
            if (widgetLoginBottomLayoutBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView4 = widgetLoginBottomLayoutBinding4.thirdText;
            textView4.setVisibility(View.VISIBLE);
            BottomConfig bottomConfig4 = this.data;
            Intrinsics.checkNotNull(bottomConfig4);
            textView4.setOnClickListener(bottomConfig4.getClickListener());
        } else {
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding5 = this.binding;
            if (widgetLoginBottomLayoutBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            widgetLoginBottomLayoutBinding5.firstDivider.setVisibility(View.GONE);
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding6 = this.binding;
            if (widgetLoginBottomLayoutBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            widgetLoginBottomLayoutBinding6.thirdText.setVisibility(View.GONE);
        }
        // The channel is read once and used for both checks below; either check alone is enough to
        // hide the fourth entry.
        ChannelType channelType = AppConfig.appProduct;
        // PI_XXAppStore hides the entry only when xxApiBase is non-empty; an empty or null base
        // keeps the fourth entry.
        if (channelType == ChannelType.PI_XXAppStore && !TextUtils.isEmpty(AppConfig.xxApiBase)) {
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding7 = this.binding;
            if (widgetLoginBottomLayoutBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            widgetLoginBottomLayoutBinding7.fourthText.setVisibility(View.GONE);
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding8 = this.binding;
            if (widgetLoginBottomLayoutBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            widgetLoginBottomLayoutBinding8.secondDivider.setVisibility(View.GONE);
        }
        // For PI_LiuLiu_APP the same two views are hidden when type 3 is in the hidden list.
        if (channelType == ChannelType.PI_LiuLiu_APP && containsType3()) {
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding9 = this.binding;
            if (widgetLoginBottomLayoutBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            widgetLoginBottomLayoutBinding9.fourthText.setVisibility(View.GONE);
            WidgetLoginBottomLayoutBinding widgetLoginBottomLayoutBinding10 = this.binding;
            if (widgetLoginBottomLayoutBinding10 != null) {
                widgetLoginBottomLayoutBinding10.secondDivider.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public final void initBinding() {
        // attachToRoot set to true adds the inflated views as children of this layout, so nothing
        // else has to add them.
        WidgetLoginBottomLayoutBinding inflate = WidgetLoginBottomLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
    }

    /**
     * This is the only method that refreshes the row. Set the config's listener and type before
     * calling it, because later changes to the same BottomConfig are not picked up until setData
     * runs again.
     */
    public final void setData(BottomConfig bottomConfig) {
        this.data = bottomConfig;
        updateVisibility();
    }
}
