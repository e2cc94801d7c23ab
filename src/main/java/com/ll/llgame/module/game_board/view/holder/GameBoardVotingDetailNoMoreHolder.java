package com.ll.llgame.module.game_board.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The last row of a game board's voting list: one line of text (android.R.id.text1,
 * bound by GameBoardVotingDetailNoMoreHolder_ViewBinding) saying there is nothing more.
 */
public class GameBoardVotingDetailNoMoreHolder extends BaseViewHolder<CharSequence> {
    @BindView(android.R.id.text1)
    TextView mTextView;

    public GameBoardVotingDetailNoMoreHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(CharSequence text) {
        super.setData(text);
        mTextView.setText(text);
    }
}
