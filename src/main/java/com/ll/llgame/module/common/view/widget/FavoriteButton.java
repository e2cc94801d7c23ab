/*
 * Toggles a favorite (like) for one item and shows its icon and count. setFavoriteData must be
 * called first, because refreshFavoriteState, onClick for logged-in users and
 * onFavoriteChangeEvent read favoriteData and throw Kotlin's uninitialized-property exception
 * without it. A click asks FavoriteManager to add or remove the favorite and tells the
 * OnLikeClickListener. The icon and count are redrawn when a matching FavoriteChangeEvent arrives
 * over EventBus, which the view receives while attached. Users who are not logged in are sent to
 * login instead.
 */
package com.ll.llgame.module.common.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.WidgetFavoriteButtonBinding;

import app.page.listener.AccountManager;
import app.ad.config.UserInfoManager;
import app.client.core.module.common.event.FavoriteChangeEvent;
import app.base.lib.module.common.data.FavoriteData;
import app.main.core.business.manager.favorite.FavoriteManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * 收藏按钮
 */

public final class FavoriteButton extends FrameLayout implements View.OnClickListener {

    /**
     * binding is set by initBinding in the constructor; favoriteData stays null until
     * setFavoriteData is called.
     */
    public WidgetFavoriteButtonBinding binding;
    public FavoriteData favoriteData;
    public OnLikeClickListener onLikeClickListener;

    public FavoriteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        initBinding();
    }

    public final void initBinding() {
        WidgetFavoriteButtonBinding inflate = WidgetFavoriteButtonBinding
                .inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        binding = inflate;
        // Clicks on the inflated root are routed to onClick.
        inflate.getRoot().setOnClickListener(this);
    }

    /**
     * The icon follows FavoriteManager's current state. With updateCount set, the stored count
     * moves one step toward that state, e.g. 10 becomes 11 after a favorite is added, so pass true
     * only once for each real change.
     */
    public final void refreshFavoriteState(boolean updateCount) {
        FavoriteManager favoriteManager = FavoriteManager.Companion.getInstance();
        FavoriteData favoriteData = this.favoriteData;
        if (favoriteData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
            throw null;
        }
        long favoriteId = favoriteData.getId();
        FavoriteData favoriteData2 = this.favoriteData;
        if (favoriteData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
            throw null;
        }
        if (favoriteManager.isFavorited(favoriteId, favoriteData2.getType())) {
            if (updateCount) {
                FavoriteData favoriteData3 = this.favoriteData;
                if (favoriteData3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
                    throw null;
                }
                // The count is written into the FavoriteData object itself, so anything else
                // holding the same object sees the new value.
                favoriteData3.setCount(favoriteData3.getCount() + 1);
            }
            WidgetFavoriteButtonBinding widgetFavoriteButtonBinding = binding;
            if (widgetFavoriteButtonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            widgetFavoriteButtonBinding.icon.setImageResource(R.drawable.ic_like_checked);
        } else {
            if (updateCount) {
                FavoriteData favoriteData4 = this.favoriteData;
                if (favoriteData4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
                    throw null;
                }
                favoriteData4.setCount(favoriteData4.getCount() - 1);
            }
            WidgetFavoriteButtonBinding widgetFavoriteButtonBinding2 = binding;
            if (widgetFavoriteButtonBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            widgetFavoriteButtonBinding2.icon.setImageResource(R.drawable.ic_like);
        }
        WidgetFavoriteButtonBinding widgetFavoriteButtonBinding3 = binding;
        if (widgetFavoriteButtonBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = widgetFavoriteButtonBinding3.label;
        FavoriteData favoriteData5 = this.favoriteData;
        if (favoriteData5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
            throw null;
        }
        String labelText;
        // Above 999 the label shows 999+, from 1 to 999 it shows the number, and at 0 or below it
        // is empty, e.g. 1000 gives 999+ and 0 gives an empty label.
        if (favoriteData5.getCount() > 999) {
            labelText = "999+";
        } else {
            FavoriteData favoriteData6 = this.favoriteData;
            if (favoriteData6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
                throw null;
            }
            if (favoriteData6.getCount() > 0) {
                FavoriteData favoriteData7 = this.favoriteData;
                if (favoriteData7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
                    throw null;
                }
                labelText = String.valueOf(favoriteData7.getCount());
            } else {
                labelText = "";
            }
        }
        textView.setText(labelText);
    }

    public final void playScaleAnimation() {
        // The icon shrinks to 0.7, grows to 1.3 and settles at 1.0 on both axes together over 300
        // ms.
        float[] fArr = new float[3];
        fArr[0] = 0.70f;
        fArr[1] = 1.30f;
        fArr[2] = 1.00f;
        WidgetFavoriteButtonBinding widgetFavoriteButtonBinding = binding;
        if (widgetFavoriteButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(widgetFavoriteButtonBinding.icon, "scaleX", fArr);
        float[] fArr2 = new float[3];
        fArr2[0] = 0.70f;
        fArr2[1] = 1.30f;
        fArr2[2] = 1.00f;
        WidgetFavoriteButtonBinding widgetFavoriteButtonBinding2 = binding;
        if (widgetFavoriteButtonBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(widgetFavoriteButtonBinding2.icon, "scaleY", fArr2);
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.setDuration(300);
        scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        scaleAnimatorSet.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is registered while attached and unregistered on detach, so it receives change
        // events only during that time.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // A logged-out user gets onLikeChanged(true) and the login flow, and no favorite is added.
        if (!UserInfoManager.getUserInfo().isLoggedIn()) {
            OnLikeClickListener onLikeClickListener = this.onLikeClickListener;
            if (onLikeClickListener != null) {
                Intrinsics.checkNotNull(onLikeClickListener);
                onLikeClickListener.onLikeChanged(true);
            }
            AccountManager accountManager = AccountManager.Companion.getInstance();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            accountManager.login(context, null);
            return;
        }
        FavoriteManager.FavoriteManagerCompanion onLikeCompanion = FavoriteManager.Companion;
        FavoriteManager favoriteManager = onLikeCompanion.getInstance();
        FavoriteData favoriteData = this.favoriteData;
        if (favoriteData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
            throw null;
        }
        long favoriteId = favoriteData.getId();
        FavoriteData favoriteData2 = this.favoriteData;
        if (favoriteData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
            throw null;
        }
        // An item that is already favorited is removed and reported as false, with no animation.
        // Otherwise the button animates, adds the favorite with a null third argument and reports
        // true. Neither branch changes the icon or count here; that happens in
        // onFavoriteChangeEvent.
        if (favoriteManager.isFavorited(favoriteId, favoriteData2.getType())) {
            FavoriteManager removeManager = onLikeCompanion.getInstance();
            FavoriteData favoriteData3 = this.favoriteData;
            if (favoriteData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
                throw null;
            }
            long removeId = favoriteData3.getId();
            FavoriteData favoriteData4 = this.favoriteData;
            if (favoriteData4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
                throw null;
            }
            int removeType = favoriteData4.getType();
            FavoriteData favoriteData5 = this.favoriteData;
            if (favoriteData5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
                throw null;
            }
            removeManager.removeFavorite(removeId, removeType, favoriteData5.getExtra());
            OnLikeClickListener onLikeClickListener2 = this.onLikeClickListener;
            if (onLikeClickListener2 != null) {
                Intrinsics.checkNotNull(onLikeClickListener2);
                onLikeClickListener2.onLikeChanged(false);
                return;
            }
            return;
        }
        // The animation starts before the add request, so it plays whatever the add later does.
        playScaleAnimation();
        FavoriteManager addManager = onLikeCompanion.getInstance();
        FavoriteData favoriteData6 = this.favoriteData;
        if (favoriteData6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
            throw null;
        }
        long addId = favoriteData6.getId();
        FavoriteData favoriteData7 = this.favoriteData;
        if (favoriteData7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
            throw null;
        }
        int addType = favoriteData7.getType();
        FavoriteData favoriteData8 = this.favoriteData;
        if (favoriteData8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
            throw null;
        }
        addManager.addFavorite(addId, addType, null, favoriteData8.getExtra());
        OnLikeClickListener onLikeClickListener3 = this.onLikeClickListener;
        if (onLikeClickListener3 != null) {
            Intrinsics.checkNotNull(onLikeClickListener3);
            onLikeClickListener3.onLikeChanged(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A null event is ignored. An event must match both this item's id
     * and its type, e.g. an event with the same id but another type changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFavoriteChangeEvent(FavoriteChangeEvent favoriteChangeEvent) {
        if (favoriteChangeEvent != null) {
            long eventId = favoriteChangeEvent.getId();
            FavoriteData favoriteData = this.favoriteData;
            if (favoriteData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
                throw null;
            } else if (eventId == favoriteData.getId()) {
                int eventType = favoriteChangeEvent.getType();
                FavoriteData favoriteData2 = this.favoriteData;
                if (favoriteData2 != null) {
                    if (eventType == favoriteData2.getType()) {
                        // Each matching event moves the count by one, so two events for the same
                        // change would move it twice.
                        refreshFavoriteState(true);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteData");
                    throw null;
                }
            }
        }
    }

    public final void setFavoriteData(FavoriteData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The first draw uses the count from the data as it is.
        this.favoriteData = data;
        refreshFavoriteState(false);
    }

    public final void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        // Passing null removes the listener; every use of this field checks it for null first.
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * 点击喜欢时候处理接口。
     */
    public interface OnLikeClickListener {
        /**
         * 点击喜欢或者不喜欢时候触发
         */
        public void onLikeChanged(boolean isLike);

    }
}
