/*
 * Shows a favorite toggle with a fixed label and an icon above it, and keeps the icon in step with
 * FavoriteManager for one id and type. setFavoriteData stores that pair and paints the initial
 * icon. A click adds or removes the pair, or asks for login when nobody is logged in. The icon is
 * repainted only through updateState, which also runs on re-attach and on each FavoriteChangeEvent
 * of the same type.
 */
package com.ll.llgame.module.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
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

public final class FavoriteBtn extends AppCompatTextView implements View.OnClickListener {
    public Context context;
    public FavoriteBtn.FavoriteClickListener clickListener;
    public FavoriteBtn.FavoriteData favoriteData;

    /**
     * Android uses the (Context, AttributeSet) constructor when inflating a view from XML, so this
     * button can be declared in layouts.
     */
    public FavoriteBtn(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    public final void initView() {
        setGravity(Gravity.CENTER);
        setText("收藏");
        setTextColor(this.context.getResources().getColor(R.color.text_black_a));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        setCompoundDrawablePadding(ScreenUtils.dipToPxInt(this.context, 4.0F));
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_unclick, 0, 0);
        setOnClickListener(this);
        // Registered at construction and again on each re-attach. onDetachedFromWindow holds the matching unregister.
        EventBus.getDefault().register(this);
    }

    public final void updateState(long id, int type) {
        if (FavoriteManager.Companion.getInstance().isFavorited(id, type)) {
            showFavorited();
        } else {
            showUnfavorited();
        }
    }

    public final void showUnfavorited() {
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_unclick, 0, 0);
    }

    /**
     * Only the top drawable differs between the two states; the label and its style stay as
     * initView set them.
     */
    public final void showFavorited() {
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_favorite_click, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // A logged-out click reports true to the listener and opens login, but stores nothing in
        // FavoriteManager and leaves the icon as it was.
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            if (this.clickListener != null) {
                this.clickListener.onFavoriteToggled(true);
            }
            AccountManager.Companion.getInstance().requestLogin(view.getContext(), null);
            return;
        }

        // A logged-in click before setFavoriteData is ignored.
        if (this.favoriteData == null) {
            return;
        }
        // Toggle: remove when already favorited, otherwise add
        if (FavoriteManager.Companion.getInstance().isFavorited(this.favoriteData.getId(), this.favoriteData.getType())) {
            // Neither branch repaints the icon; it changes only when updateState runs, for example
            // on a matching FavoriteChangeEvent.
            FavoriteManager.Companion.getInstance().removeFavorite(this.favoriteData.getId(), this.favoriteData.getType(), false);
            if (this.clickListener != null) {
                this.clickListener.onFavoriteToggled(false);
            }
        } else {
            FavoriteManager.Companion.getInstance().addFavorite(this.favoriteData.getId(), this.favoriteData.getType(), null, false);
            if (this.clickListener != null) {
                this.clickListener.onFavoriteToggled(true);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView already registered at construction and EventBus rejects registering the same
        // subscriber twice, so the first attach skips this block. Only an attach after a detach
        // registers again and re-reads the state, which may have changed while no events were
        // received.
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
    public final void onFavoriteChangeEvent(FavoriteChangeEvent favoriteChangeEvent) {
        // Filters by type only: a button for id 7 and type 3 re-queries isFavorited(7, 3) on any
        // type-3 event, even one about id 9, and ignores type-4 events.
        if (favoriteChangeEvent != null && this.favoriteData != null && this.favoriteData.getType() == favoriteChangeEvent.getType()) {
            this.updateState(this.favoriteData.getId(), this.favoriteData.getType());
        }
    }

    public final void setClickFavoriteBtnListener(FavoriteBtn.FavoriteClickListener favoriteClickListener) {
        this.clickListener = favoriteClickListener;
    }

    /**
     * favoriteData must not be null, because its id and type are read at once to paint the initial
     * icon.
     */
    public final void setFavoriteData(FavoriteBtn.FavoriteData favoriteData) {
        this.favoriteData = favoriteData;
        this.updateState(favoriteData.getId(), favoriteData.getType());
    }

    public interface FavoriteClickListener {
        void onFavoriteToggled(boolean favorited);
    }

    /**
     * Mutable holder; withId and withType set a field and return the same object so the calls
     * chain, and a field left unset keeps its default of 0.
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

        public final FavoriteBtn.FavoriteData withId(long id) {
            this.id = id;
            return this;
        }

        public final FavoriteBtn.FavoriteData withType(int type) {
            this.type = type;
            return this;
        }
    }
}
