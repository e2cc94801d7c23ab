/*
 * Creates row holders for a mixed list of account information items, choosing a question, answer
 * or post holder from the view type. All three are inflated from the same row layout.
 */
package com.ll.llgame.module.message.view.adapter;

import android.view.ViewGroup;

import entity.AccountInformationItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.message.view.holder.MyAnswerHolder;
import com.ll.llgame.module.message.view.holder.MyPostHolder;
import com.ll.llgame.module.message.view.holder.MyQuestionHolder;

public class MyQuestionAndAnswerAdapter extends
    BaseQuickAdapter<AccountInformationItem, BaseViewHolder> {

  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    // View types 4, 5 and 9 map to the question, answer and post holders; any other type returns
    // null.
    switch (viewType) {
      case 4:
        return new MyQuestionHolder(V(
            R.layout.holder_my_question_and_answer, parent));
      case 5:
        return new MyAnswerHolder(getItemView(R.layout.holder_my_question_and_answer, parent));
      case 9:
        return new MyPostHolder(getItemView(R.layout.holder_my_question_and_answer, parent));
    }
    return null;
  }
}
