package com.ll.llgame.module.message.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ll.llgame.R;

/**
 * The tip on top of "my likes": how many likes are unread; hidden when there are none.
 */
public class MyLikeTipsView extends AppCompatTextView {

    public MyLikeTipsView(Context context) {
        super(context);
    }

    public MyLikeTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnReadCount(int count) {
        if (count <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(getContext().getString(R.string.my_like_tips_unread, count));
    }
}
