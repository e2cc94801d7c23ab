package com.ll.llgame.module.favorite.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ll.llgame.module.favorite.view.fragment.MyFavoriteAccountsFragment;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * The user's favourite accounts (ViewJumpManager.openMyFavoriteAccount, signed in only): a title
 * bar over the accounts list of the favourites.
 */
public class MyFavoriteAccountActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle("我的收藏");
        titleBar.setLeftImgOnClickListener(view -> finish());
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new MyFavoriteAccountsFragment())
                    .commit();
        }
    }
}
