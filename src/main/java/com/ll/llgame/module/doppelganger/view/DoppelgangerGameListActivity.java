/*
 * Shows the doppelganger game list, opens a game's detail page on click, and asks an external app
 * to uninstall a copy after the user confirms in an overlay. onCreate wires things in a fixed
 * order: it registers the install callback with the DoppelgangerManager singleton, then sets up
 * the title, then the presenter and adapter, then reads the intent, which needs both of those. The
 * adapter pulls pages through the presenter. The manager's callback and the confirm overlay flip
 * row flags through the adapter. onDestroy detaches the presenter and clears both listeners.
 */
package com.ll.llgame.module.doppelganger.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ActivityDoppelgangerListBinding;
import com.ll.llgame.databinding.DialogDoppelgangerUninstallBinding;
import com.ll.llgame.module.doppelganger.adapter.DoppelgangerAdapter;
import com.ll.llgame.view.activity.BaseActivity;

import app.channel.ApiUrls;
import shared.game.client.feature.doppelganger.callback.InstallCallback;
import shared.game.client.feature.doppelganger.contract.GameItemListener;
import shared.game.client.feature.doppelganger.manager.DoppelgangerManager;
import shared.game.client.feature.doppelganger.model.DoppelgangerItem;
import shared.game.client.feature.doppelganger.presenter.DoppelgangerPresenter;
import shared.game.client.ui.nav.NavigationHelper;
import com.chad.library.adapter.base.DataRequestListener;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.status.EmptyView;
import com.chad.library.adapter.base.entity.ListItemBase;
import app.data.model.page.PageLifecycleCallback;
import app.analytics.Analytics;
import app.common.ScreenUtils;
import app.common.ToastUtil;
import app.support.common.util.XorCipher;

public class DoppelgangerGameListActivity extends BaseActivity implements
        GameItemListener {

    public ActivityDoppelgangerListBinding binding;
    public DoppelgangerPresenter presenter;
    public DoppelgangerAdapter adapter;

    /**
     * Registered with the manager in onCreate and replaced with null in onDestroy; the null check
     * covers a call that arrives before initList creates the adapter or after onDestroy nulls it.
     */
    public final InstallCallback installCallback = new InstallCallback() {
        @Override
        public void onInstalled(String packageName) {
            if (adapter != null) {
                adapter.markInstalled(packageName);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoppelgangerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before initList, so an install reported before the adapter exists is ignored
        // by the callback's null check.
        DoppelgangerManager.getInstance().setCallback(installCallback);
        initTitle();
        initList();
        // Must follow initList, because handleIntent writes presenter fields and calls
        // adapter.refresh.
        handleIntent();
        Analytics.getInstance().getTracker().trackEvent(5230);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that handleIntent reads the new extras, not the ones from the
        // first launch.
        setIntent(intent);
        handleIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detach();
        }

        if (adapter != null) {
            adapter.clearUninstallListener();
        }

        adapter = null;
        // Passing null replaces the callback set in onCreate.
        DoppelgangerManager.getInstance().setCallback(null);
    }

    //列表item点击事件
    @Override
    public void onItemClick(DoppelgangerItem item) {
        // Items with no game info can't be opened; a toast apologising that the game can't be
        // found is shown instead.
        if (item.getGameInfo() == null) {
            ToastUtil.show("很抱歉，找不到该游戏，请稍后重试.");
            return;
        }

        NavigationHelper.openGameDetail(this, item.getGameInfo(), item.getSource());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void initList() {
        // The presenter is created before the adapter, because the adapter's data requests pass
        // page, type and callback straight to presenter.loadPage.
        presenter = new DoppelgangerPresenter();
        presenter.attachView(this);
        //初始化列表view及相关
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        EmptyView loadMoreView = new EmptyView();
        loadMoreView.setContext(this);

        adapter = new DoppelgangerAdapter();
        adapter.setEmptyView(loadMoreView);
        adapter.setRequestDataListener(new DataRequestListener<ListItemBase>() {
            //按页请求列表数据
            @Override
            public void onRequestData(int page, int type, final ListCallback<ListItemBase> callback) {
                presenter.loadPage(page, type, callback);
            }
        });

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Every row gets 10dp below it and the last row gets 20dp; with 5 items, positions
                // 0 to 3 get 10dp and position 4 gets 20dp.
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = ScreenUtils.dipToPxInt(view.getContext(), 10);

                if (position == adapter.getItemCount() - 1) {
                    outRect.bottom = ScreenUtils.dipToPxInt(view.getContext(), 20);
                }
            }
        });

        // A row's uninstall request opens the confirm overlay instead of uninstalling at once.
        adapter.setUninstallListener(new DoppelgangerAdapter.OnUninstallRequestListener() {
            @Override
            public void onUninstallRequest(String packageName) {
                showUninstallDialog(packageName);
            }
        });
    }

    public final void initTitle() {
        binding.titleBar.setTitle(R.string.game_3_doppelgangers);
        binding.titleBar.setLeftButton(R.drawable.icon_back_nor,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        binding.multiOpenGuide.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens an in-app web page titled for game multi-opening, using a URL
                        // taken from ApiUrls.
                        NavigationHelper.openWebPage(DoppelgangerGameListActivity.this, "游戏多开", ApiUrls.multiboxingUrl);
                        Analytics.getInstance().getTracker().trackEvent(5235);
                    }
                });
    }

    public final void handleIntent() {
        // Reset to -1 on every call, so a later intent without the extra doesn't keep locating the
        // previous game; -1 means no target.
        presenter.gameId = -1;

        if (getIntent().hasExtra("game_id")) {
            // The extra is read as a string and parsed, so a value that isn't a number throws
            // NumberFormatException here.
            presenter.gameId = Long.parseLong(getIntent().getStringExtra("game_id"));
        }
        if (presenter.gameId != -1) {
            // pendingLocate is set before adapter.refresh so the reload it starts already sees the
            // request to locate gameId.
            presenter.pendingLocate = true;
            adapter.refresh();
        }
    }

    /**
     * Adds the confirm layout as a full-size child of the activity's content FrameLayout rather
     * than using a Dialog; if the content view isn't a FrameLayout, nothing is shown. Each call
     * adds a new overlay.
     */
    public final void showUninstallDialog(final String packageName) {
        final View contentView = findViewById(android.R.id.content);
        if (contentView instanceof FrameLayout) {
            final FrameLayout frameLayout = (FrameLayout) contentView;
            final DialogDoppelgangerUninstallBinding dialogBinding = DialogDoppelgangerUninstallBinding.inflate(getLayoutInflater());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            frameLayout.addView(dialogBinding.getRoot(), layoutParams);
            dialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    frameLayout.removeView(dialogBinding.getRoot());
                }
            });

            dialogBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On confirm the steps run in this order: remove the overlay, send the encoded
                    // package name to the external app, tell the manager the package is
                    // uninstalling, then clear the row's installed flag without waiting for any
                    // result.
                    frameLayout.removeView(dialogBinding.getRoot());
                    requestUninstall(packageName);
                    DoppelgangerManager.getInstance().markUninstalling(packageName);

                    if (adapter != null) {
                        adapter.markUninstalled(packageName);
                    }
                }
            });
        }
    }

    public final void requestUninstall(final String packageName) {
        // 包名加密并Base64编码后传给盒子应用
        String pkg = packageName;

        try {
            final byte[] bytes = pkg.getBytes();
            final byte[] key = "<ENCRYPTION_KEY>".getBytes();
            byte[] session = XorCipher.encrypt(bytes, bytes.length, key);

            if (session != null) {
                byte[] keyBase64 = android.util.Base64.encode(session, android.util.Base64.DEFAULT);

                if (keyBase64 != null) {
                    pkg = new String(keyBase64);
                }
            }
        } catch (Throwable throwable) {
        }

        try {
            // An explicit intent to a fixed activity in another app. If that activity can't be
            // found, the exception is caught and nothing is shown. Request code 1000 gets no
            // handling beyond super in onActivityResult.
            Intent uninstallIntent = new Intent("com.simboxapp.box.app.uninstall");
            uninstallIntent.putExtra("app_pkg", pkg);
            uninstallIntent.setClassName("com.veltevio.simboxapp", "com.veltevio.vxplugin.component.BoxUninstallActivity");
            startActivityForResult(uninstallIntent, 1000);
        } catch (ActivityNotFoundException exp) {
        }
    }

    @Override
    public PageLifecycleCallback getLifecycleCallback() {
        // The activity itself is returned as the page lifecycle callback.
        return this;
    }
}
