/*
 * Shows a follow button with two complete styles, follow and followed, chosen by whether
 * FavoriteManager holds the button's id and type. It works like FavoriteBtn. setFavoriteData
 * stores the pair and paints the style, and a click toggles the pair or asks for login. The look
 * changes only through updateState, which also runs on re-attach and on each FavoriteChangeEvent
 * of the same type. Unlike FavoriteBtn, the two styles swap text, colour, padding, background and
 * icon, not just an icon.
 */
package com.ll.llgame.module.favorite.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.ScreenUtils;
import app.page.listener.AccountManager;
import app.ad.config.UserInfoManager;
import app.client.core.module.common.event.FavoriteChangeEvent;
import app.main.core.business.manager.favorite.FavoriteManager;

import com.ll.llgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FollowButton extends AppCompatTextView implements View.OnClickListener {
    public Context context;
    public FollowButton.FavoriteClickListener clickListener;
    public FollowButton.FavoriteData favoriteData;

    /**
     * With only a Context constructor this view can be created in code but not inflated from XML,
     * since inflation calls the (Context, AttributeSet) constructor.
     */
    public FollowButton(Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    public final void initView() {
        this.setGravity(Gravity.CENTER);
        // Paints the not-followed style before any data is set; the EventBus registration below is
        // why onAttachedToWindow first checks isRegistered.
        this.showFollowState();
        this.setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    public final void updateState(long id, int type) {
        if (FavoriteManager.Companion.getInstance().isFavorited(id, type)) {
            this.showFollowedState();
        } else {
            this.showFollowState();
        }

    }

    /**
     * Sets every property that showFollowedState also sets, so switching in either direction
     * leaves no styling behind from the previous state.
     */
    public final void showFollowState() {
        setText("关注");
        this.setTextColor(this.context.getResources().getColor(R.color.tab_text_color_selected));
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        this.setCompoundDrawablePadding(ScreenUtils.dipToPxInt(this.context, 1.0F));
        this.setPadding(ScreenUtils.dipToPxInt(this.context, 10.0F), 0, ScreenUtils.dipToPxInt(this.context, 10.0F), 0);
        this.setBackground(this.getResources().getDrawable(R.drawable.follow_btn_bg));
        this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_follow, 0, 0, 0);
    }

    public final void showFollowedState() {
        this.setText("已关注");
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        this.setTextColor(this.context.getResources().getColor(R.color.text_secondary));
        this.setCompoundDrawablePadding(ScreenUtils.dipToPxInt(this.context, 1.0F));
        this.setPadding(ScreenUtils.dipToPxInt(this.context, 2.0F), 0, ScreenUtils.dipToPxInt(this.context, 2.0F), 0);
        this.setBackground(this.getResources().getDrawable(R.drawable.follow_btn_bg_clicked));
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Logged out: the listener hears true and login is requested, but FavoriteManager is not
        // touched and the style stays. Logged in with favoriteData still null, the click does
        // nothing.
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            if (this.clickListener != null) {
                this.clickListener.onFavoriteToggled(true);
            }

            AccountManager.Companion.getInstance().requestLogin(v.getContext(), null);
        } else if (this.favoriteData != null) {
            // Toggle: remove when already followed, otherwise add
            FavoriteManager.FavoriteManagerCompanion companion = FavoriteManager.Companion;
            FavoriteManager manager = companion.getInstance();
            if (manager.isFavorited(this.favoriteData.getId(), this.favoriteData.getType())) {
                // Neither branch restyles the button; the change shows only once updateState runs,
                // for example on a matching FavoriteChangeEvent.
                companion.getInstance().removeFavorite(this.favoriteData.getId(), this.favoriteData.getType(), false);
                if (this.clickListener != null) {
                    this.clickListener.onFavoriteToggled(false);
                }
            } else {
                companion.getInstance().addFavorite(this.favoriteData.getId(), this.favoriteData.getType(), null, false);
                if (this.clickListener != null) {
                    this.clickListener.onFavoriteToggled(true);
                }
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the first attach after construction, when the button is already registered. After
        // a detach it registers again and re-reads the state, since events sent while it was
        // unregistered were not received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            if (this.favoriteData != null) {
                this.updateState(this.favoriteData.getId(), this.favoriteData.getType());
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onFavoriteChangeEvent(FavoriteChangeEvent event) {
        // Same filter as FavoriteBtn: only the type is compared, so a type-2 event about any id
        // re-queries this button's own id. Other types, a null event and unset data are ignored.
        if (event != null) {
            FollowButton.FavoriteData data = this.favoriteData;
            if (data != null) {
                if (data.getType() == event.getType()) {
                    this.updateState(this.favoriteData.getId(), this.favoriteData.getType());
                }
                return;
            }
        }

    }

    public final void setClickFollowBtnListener(FollowButton.FavoriteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * favoriteData must not be null, because the id and type are read right away to choose the
     * initial style.
     */
    public final void setFavoriteData(FollowButton.FavoriteData favoriteData) {
        this.favoriteData = favoriteData;
        this.updateState(favoriteData.getId(), favoriteData.getType());
    }

    public interface FavoriteClickListener {
        void onFavoriteToggled(boolean favorited);
    }

    /**
     * Same fluent holder as FavoriteBtn.FavoriteData but a separate type, so the two buttons' data
     * objects cannot be swapped for each other.
     */
    public static final class FavoriteData {
        public long id;
        public int type;

        public final long getId() {
            return this.id;
        }

        public final int getType() {
            return this.type;
        }

        public final FollowButton.FavoriteData withId(long id) {
            this.id = id;
            return this;
        }

        public final FollowButton.FavoriteData withType(int type) {
            this.type = type;
            return this;
        }
    }
}
