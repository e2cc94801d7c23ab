/*
 * Binds the holder's text view from the given row view on construction and clears that reference
 * on unbind, keeping the holder only until the first unbind call.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameBoardVotingDetailNoMoreHolder_ViewBinding implements Unbinder {
    private GameBoardVotingDetailNoMoreHolder holder;

    public GameBoardVotingDetailNoMoreHolder_ViewBinding(GameBoardVotingDetailNoMoreHolder target, View view) {
        this.holder = target;
        // The view must contain a TextView with the platform id text1; the quoted field name
        // appears in the error if it is missing.
        target.mTextView = Utils.findRequiredViewAsType(view, android.R.id.text1, "field 'mTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        GameBoardVotingDetailNoMoreHolder target = this.holder;
        // A second unbind finds holder already null and throws, so unbind must run at most once.
        if (target != null) {
            this.holder = null;
            target.mTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
