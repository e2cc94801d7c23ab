package com.ll.llgame.module.community.view.fragment.publish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.LoadingPopup;
import com.data.proto.PublishListResponse;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.community.adapter.MyCommunityPublishAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ad.config.UserInfoManager;
import app.game.core.request.CommunityRequester;
import app.model.PostInfo;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;

/**
 * One "published" list of a user's community main page: what the user has published of one type
 * (getPublishType), a page at a time. On the user's own page the rows show their review state.
 */
public abstract class MyPublishBaseFragment extends BasePageFragment {
    private static final String KEY_UIN = "publish_uin";
    private static final String KEY_HIDE_MYSELF = "publish_hide_myself";
    public long uin;
    public boolean hideMyself;
    private MyCommunityPublishAdapter adapter;

    public MyPublishBaseFragment(long uin, boolean hideMyself) {
        this.uin = uin;
        this.hideMyself = hideMyself;
    }

    /** The signed-in user's own list (a tab of My questions and answers, or a recreated page). */
    public MyPublishBaseFragment() {
        this(UserInfoManager.getUserInfo().getUin(), false);
    }

    /** 1 posts, 2 strategies, 3 questions, 4 answers. */
    public abstract int getPublishType();

    /** The row of one published item; checked: the row shows its review state. */
    public abstract ListItemBase toItem(PostInfo info, boolean checked);

    public final MyCommunityPublishAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_UIN)) {
            uin = savedInstanceState.getLong(KEY_UIN);
            hideMyself = savedInstanceState.getBoolean(KEY_HIDE_MYSELF);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_UIN, uin);
        outState.putBoolean(KEY_HIDE_MYSELF, hideMyself);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        RecyclerView list = new RecyclerView(inflater.getContext());
        root.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        adapter = new MyCommunityPublishAdapter();
        LoadingPopup loadingPopup = new LoadingPopup();
        // the state shows as the empty list's only row (the adapter takes its view), not over the list
        loadingPopup.setContext(inflater.getContext());
        loadingPopup.setEmptyText("暂无内容");
        adapter.setEmptyView(loadingPopup);
        adapter.setRequestDataListener(this::requestPage);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        return root;
    }

    private void requestPage(int start, int count, final ListCallback<ListItemBase> callback) {
        final boolean checked = UserInfoManager.INSTANCE.isCurrentUser(uin);
        boolean sent = CommunityRequester.requestPublishList(uin, getPublishType(), start, count, new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (!(result.data instanceof PublishListResponse) || ((PublishListResponse) result.data).getCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<ListItemBase> items = new ArrayList<>();
                for (PostInfo info : ((PublishListResponse) result.data).getItemsList()) {
                    items.add(toItem(info, checked));
                }
                callback.onSuccess(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                callback.onFail();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }, this));
        if (!sent) {
            callback.onFail();
        }
    }
}
