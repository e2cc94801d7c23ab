/*
 * Pairs one game entry with its click listener for a recommendation cell. Both fields are set
 * through chaining setters that reject null. The getters throw an uninitialized-property exception
 * if a field is read before it is set, so callers must call both setters before the item is bound.
 */
package guess.like.model;

import android.view.View;

import app.model.SoftData;

import kotlin.jvm.internal.Intrinsics;

public final class GuessYouLikeItemData {

    public SoftData mGuessYouLikeItemData;

    public final SoftData getItemData() {
        SoftData softData = mGuessYouLikeItemData;
        if (softData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGuessYouLikeItemData");
        }
        return softData;
    }

    public View.OnClickListener mOnGuessYouLikeItemListener;

    public final View.OnClickListener getItemListener() {
        View.OnClickListener onClickListener = mOnGuessYouLikeItemListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOnGuessYouLikeItemListener");
        }
        return onClickListener;
    }

    /**
     * Returns this so that setItemData(...).setItemListener(...) can be chained.
     */
    public final GuessYouLikeItemData setItemData(SoftData gameData) {
        Intrinsics.checkNotNullParameter(gameData, "gameData");
        this.mGuessYouLikeItemData = gameData;
        return this;
    }

    public final GuessYouLikeItemData setItemListener(View.OnClickListener viewListener) {
        Intrinsics.checkNotNullParameter(viewListener, "viewListener");
        this.mOnGuessYouLikeItemListener = viewListener;
        return this;
    }
}
