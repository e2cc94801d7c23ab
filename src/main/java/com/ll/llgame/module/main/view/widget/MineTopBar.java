/*
 * Top bar of the mine page: the user's avatar and nickname, a settings entry, a help entry, a
 * message entry with an unread dot, and a new-version dot. Taps go through the single onClick,
 * which opens the matching page and reports an analytics event. While attached to a window, the
 * bar is registered with AccountManager for login refreshes and with EventBus for message and
 * update-check events. It unregisters on detach, so nothing updates it while detached.
 * setBackgroundAlpha sets a white background of a given opacity.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.page.listener.AccountManager;
import app.page.listener.PageRefreshListener;
import app.ad.config.ConfigUtils;
import app.ad.config.UnreadMessageManager;
import app.ad.config.UserInfoManager;
import app.ad.config.ViewJumpManager;
import app.client.core.module.common.event.ClickMessageEvent;
import app.client.core.module.common.event.UnReadCountEvent;
import app.client.core.module.common.event.UpdateCheckEvent;
import com.ll.llgame.R;
import com.ll.llgame.databinding.MainMineTopBarBinding;
import app.analytics.Analytics;
import com.xxlib.utils.log.Logger;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class MineTopBar extends FrameLayout implements View.OnClickListener, PageRefreshListener {
    public MainMineTopBarBinding binding;

    public MineTopBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    /**
     * Falls back to the default nickname resource when the stored nickname is null or empty.
     */
    private final String getNickName() {
        String nickName = UserInfoManager.getUserInfo().getNickName();
        if (TextUtils.isEmpty(nickName)) {
            nickName = getResources().getString(R.string.mine_default_nickname);
        }
        return nickName;
    }

    public final void initView(Context context) {
        this.binding = MainMineTopBarBinding.inflate(LayoutInflater.from(context), this, true);
        // frame2 is the settings entry; image and text open the user's info, frame1 opens the help
        // page and frame opens the messages, all dispatched in onClick.
        this.binding.frame2.setOnClickListener(this);
        // icon1 is the new-version dot; onUpdateCheckEvent repeats this same check when a new
        // result arrives.
        if (ConfigUtils.hasNewVersion()) {
            this.binding.icon1.setVisibility(View.VISIBLE);
        } else {
            this.binding.icon1.setVisibility(View.GONE);
        }
        this.binding.image.setOnClickListener(this);
        this.binding.text.setOnClickListener(this);
        this.binding.frame1.setOnClickListener(this);
        this.binding.frame.setOnClickListener(this);
        updateRedDot();
    }

    /**
     * Shows the icon dot when the UnreadMessageManager state is above zero and hides it otherwise;
     * the binding null check lets it return quietly before the binding exists.
     */
    public final void updateRedDot() {
        if (UnreadMessageManager.Companion.getInstance().getState() > 0) {
            MainMineTopBarBinding mainMineTopBarBinding = this.binding;
            ImageView imageView = mainMineTopBarBinding == null ? null : mainMineTopBarBinding.icon;
            if (imageView == null) {
                return;
            }
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        MainMineTopBarBinding mainMineTopBarBinding2 = this.binding;
        ImageView imageView2 = mainMineTopBarBinding2 == null ? null : mainMineTopBarBinding2.icon;
        if (imageView2 == null) {
            return;
        }
        imageView2.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the space taken by the avatar and name, so the bar's layout does not shift
     * when they come back.
     */
    public final void hideUserInfo() {
        this.binding.image.setVisibility(View.INVISIBLE);
        this.binding.text.setVisibility(View.INVISIBLE);
    }

    /**
     * Judges by the avatar alone; hideUserInfo and showUserInfo always change both views together.
     */
    public final boolean isUserInfoShown() {
        return this.binding.image.getVisibility() == View.VISIBLE;
    }

    /**
     * Logged-in users get their head image and nickname; others get an empty image URL and a
     * tap-to-login prompt. In both cases the default avatar drawable is passed as the fallback.
     */
    public final void showUserInfo() {
        this.binding.image.setVisibility(View.VISIBLE);
        this.binding.text.setVisibility(View.VISIBLE);
        if (UserInfoManager.getUserInfo().isLoggedIn()) {
            this.binding.image.setImage(UserInfoManager.getUserInfo().getHeadImgUrl(), R.drawable.icon_default_avatar);
            this.binding.text.setText(getNickName());
        } else {
            this.binding.image.setImage("", R.drawable.icon_default_avatar);
            this.binding.text.setText(R.string.mine_click_to_login);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregistration in onDetachedFromWindow; EventBus register succeeds here
        // because the class has the @Subscribe methods below.
        AccountManager.getInstance().register(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Dispatches by view id. Settings reports 2102, user info reports 2100, help opens with the
     * tab label and reports nothing, and the message entry reports 2101 with a name param. Views
     * with any other id are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.frame2) {
            if (id != R.id.image && id != R.id.text) {
                if (id != R.id.frame1) {
                    if (id == R.id.frame) {
                        // Posting with fromMessageEntrance set also reaches this bar's own
                        // onClickMessageEvent while it is registered, which resets the unread
                        // state and hides the dot.
                        ClickMessageEvent clickMessageEvent = new ClickMessageEvent();
                        clickMessageEvent.setFromMessageEntrance(true);
                        EventBus.getDefault().post(clickMessageEvent);
                        ViewJumpManager.openMyMessage();
                        Analytics.EventBuilder builder = Analytics.getInstance().createBuilder();
                        builder.addParam("name", "我的tab");
                        builder.report(2101);
                    }
                    return;
                }
                Context context = getContext();
                ViewJumpManager.openHelpPage(context, "我的tab");
                return;
            }
            ViewJumpManager.openMyInfo();
            Analytics.getInstance().createBuilder().report(2100);
            return;
        }
        ViewJumpManager.openSettings();
        Analytics.getInstance().createBuilder().report(2102);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onClickMessageEvent(ClickMessageEvent clickMessageEvent) {
        ImageView imageView = null;
        if (clickMessageEvent == null) {
            return;
        }
        if (clickMessageEvent.isFromMessageEntrance()) {
            UnreadMessageManager.Companion.getInstance().resetState();
            MainMineTopBarBinding mainMineTopBarBinding = this.binding;
            ImageView imageView2 = mainMineTopBarBinding == null ? null : mainMineTopBarBinding.icon;
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }
        }
        if (clickMessageEvent.isMessageRead()) {
            MainMineTopBarBinding mainMineTopBarBinding2 = this.binding;
            if (mainMineTopBarBinding2 != null) {
                imageView = mainMineTopBarBinding2.icon;
            }
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            UnreadMessageManager.Companion.getInstance().applyUpdate(1);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AccountManager.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUnReadMessageEvent(UnReadCountEvent unreadCountEvent) {
        // updateRedDot runs first, but the event's count decides last. With manager state 3 and a
        // count of 0, the dot is first shown and then hidden.
        updateRedDot();
        int unreadCount = unreadCountEvent.getUnreadCount();
        ImageView imageView = null;
        if (unreadCount > 0) {
            MainMineTopBarBinding mainMineTopBarBinding = this.binding;
            if (mainMineTopBarBinding != null) {
                imageView = mainMineTopBarBinding.icon;
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        MainMineTopBarBinding mainMineTopBarBinding2 = this.binding;
        if (mainMineTopBarBinding2 != null) {
            imageView = mainMineTopBarBinding2.icon;
        }
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateCheckEvent(UpdateCheckEvent updateCheckEvent) {
        if (ConfigUtils.hasNewVersion()) {
            this.binding.icon1.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.icon1.setVisibility(View.GONE);
    }

    @Override
    public void onPageRefresh(int state) {
        // State 2 shows the logged-out avatar and login prompt; every other state reloads the
        // user's avatar and nickname and refreshes the unread dot.
        if (state == 2) {
            this.binding.image.setImage("", R.drawable.icon_default_avatar);
            this.binding.text.setText(R.string.mine_click_to_login);
            return;
        }
        this.binding.image.setImage(UserInfoManager.getUserInfo().getHeadImgUrl(), R.drawable.icon_default_avatar);
        this.binding.text.setText(getNickName());
        updateRedDot();
    }

    /**
     * Builds an #AARRGGBB white from the clamped alpha: values at or below 0 give a fully
     * transparent background, and values above 1 are treated as 1.
     */
    public final void setBackgroundAlpha(float alpha) {
        if (alpha <= 0.0f) {
            setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        // The cast truncates to 0–255; for example, 0.5 gives 127, hex 7f, so the color is
        // #7fffffff.
        int colorAlpha = (int) (alpha * 255);
        Logger.e("MineTopBar", "colorAlpha : " + colorAlpha);
        StringBuilder sb = new StringBuilder();
        sb.append('#');
        String hexString = Integer.toHexString(colorAlpha);
        // A single hex digit such as 5 (from alpha 0.02) becomes 05. Without the padding the
        // string has seven digits, which Color.parseColor rejects.
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        sb.append(hexString);
        sb.append("ffffff");
        setBackgroundColor(Color.parseColor(sb.toString()));
    }
}
