/*
 * Wraps a single content view (list, scroll view or recycler view) in a swipe-to-refresh layout
 * that this view inflates, attaches one shared footer to that content, and turns scrolling near
 * the end into load-more requests on the registered callback. A pull-down goes to
 * callback.onRefresh. Load-more fires from idle scroll states or from scroll deltas that move
 * toward the bottom, gated by the loadingMore and noMore flags. The host calls finishRefresh,
 * finishLoadMore and showNoMore, which post their work to the main looper, to end each state.
 * Scroll offsets are forwarded to a GPPullScrollCallback when the callback implements one.
 */
package com.ll.llgame.view.widget.list;

import android.content.Context;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.ll.llgame.R;

public class GPPullView extends FrameLayout {

    private Context context;
    private GPSwipeRefreshLayout refreshLayout;
    private View contentView;

    private GPPullFooterView footerView;
    private GPPullCallback callback;
    private GPPullScrollCallback pullCallback;
    /**
     * Height of the default display in pixels, read once in init; checkLoadMore uses it as the
     * reference for the footer's on-screen position.
     */
    private int screenHeight;
    /**
     * Last dY recorded by innerScrollListener; each new dY is compared with it by sign and size.
     */
    private int scrollDelta;
    /**
     * Set when a load-more request fires and cleared only by the runnable posted from
     * finishLoadMore, so no further automatic request fires until the host calls it.
     */
    private boolean loadingMore;
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:

                    // Idle with one of the last three positions visible; e.g. with getCount() of
                    // 20, a last visible position of 17 or more calls checkLoadMore, which also
                    // checks where the footer is.
                    if (view.getLastVisiblePosition() >= view.getCount() - 3) {
                        checkLoadMore();
                    }

                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };
    private GPScrollView.ScrollViewListener scrollViewListener = new GPScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(GPScrollView scrollView, int x, int y, int oldx, int oldy) {
            // Scroll view offsets go through the same delta logic as GPListView, so they can
            // trigger checkLoadMore too.
            innerScrollListener.onScrollChanged(x, y, oldx, oldy);
        }
    };
    private GPRecyclerView.ScrollChangeListener recyclerScrollListener = new GPRecyclerView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(int x, int y, int oldx, int oldy) {
            if (pullCallback != null) {
                // The first argument is always null here; only the offsets reach the callback.
                pullCallback.onScrollChanged(null, x, y, oldx, oldy);
            }
        }
    };
    private GPListView.ScrollChangeListener innerScrollListener = new GPListView.ScrollChangeListener() {
        @Override
        public void onScrollChanged(int x, int y, int oldx, int oldy) {
            // dY is positive when y shrank and negative when y grew; e.g. oldy 100 and y 140 give
            // dY -40.
            int dY = oldy - y;
            if (pullCallback != null) {
                pullCallback.onScrollChanged(null, x, y, oldx, oldy);
            }
            // dY is stored when it has the same sign as the stored delta or a larger magnitude,
            // and only the negative branch checks load-more. E.g. scrollDelta 10 and dY -40 take
            // the second branch; scrollDelta 50 and dY -5 match neither branch, so scrollDelta
            // stays 50 and nothing is checked.
            if (dY > 0 && (scrollDelta > 0 || Math.abs(scrollDelta) < Math.abs(dY))) {
                scrollDelta = dY;
            } else if (dY < 0 && (scrollDelta < 0 || Math.abs(scrollDelta) < Math.abs(dY))) {
                checkLoadMore();
                scrollDelta = dY;
            }
        }
    };
    /**
     * Once showNoMore sets this, every load-more path that checks it stays blocked; no method in
     * this class resets it.
     */
    private boolean noMore = false;


    public GPPullView(Context context) {
        super(context);
        init(context);
    }

    public GPPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GPPullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors.
     */
    private void init(Context context) {
        this.context = context;
        // Added in the constructor, so it comes before any children declared inside this view in
        // XML; onFinishInflate then moves those children into the refresh layout.
        addView(LayoutInflater.from(this.context).inflate(R.layout.gp_widget_pull_view, null));
        // A single footer instance, attached to whichever kind of content view onFinishInflate
        // finds.
        footerView = new GPPullFooterView(context);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
        refreshLayout = findViewById(R.id.gp_widget_pull_view_ptr);
        // A pull-down only reaches the host when a callback has been set through
        // setGPPullCallback.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (callback != null) {
                    callback.onRefresh(GPPullView.this);
                }
            }
        });
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.common_red));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skips the inflated SwipeRefreshLayout. The first other child becomes the content, and
        // the return at the end of the loop body means any further children are left where they
        // are.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshLayout) {
                continue;
            }
            // A view can have only one parent, so it must be removed here before addView, which
            // would otherwise throw IllegalStateException.
            removeView(child);
            refreshLayout.addView(child);
            contentView = child;
            // The branches are tested in this order, so a view that matches more than one gets the
            // first matching setup.
            if (child instanceof GPListView) {
                ((GPListView) contentView).setLoadMoreFooter(footerView);
                ((GPListView) contentView).setOnScrollListener(scrollListener);
                ((GPListView) contentView).setOnScrollChangeListener(innerScrollListener);
            } else if (child instanceof ListView) {
                ((ListView) contentView).addFooterView(footerView);
                ((ListView) contentView).setOnScrollListener(scrollListener);
                if (contentView instanceof GPLoadMoreListView) {
                }
            } else if (child instanceof ScrollView) {
                // Only the scroll view's first child is used, and the footer is appended only when
                // that child is a LinearLayout.
                final ViewGroup container = (ViewGroup) ((ViewGroup) child).getChildAt(0);
                if (container instanceof LinearLayout) {
                    container.addView(footerView);
                    // keep the footer as the last child whenever content is added
                    container.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
                        @Override
                        public void onChildViewAdded(View parent, View child) {
                            // Detaching the listener keeps the re-add below from calling this
                            // method again without end. Removing and re-adding moves the footer
                            // back to the last position after each new child.
                            container.setOnHierarchyChangeListener(null);
                            container.removeView(footerView);
                            container.addView(footerView);
                            container.setOnHierarchyChangeListener(this);
                        }

                        @Override
                        public void onChildViewRemoved(View parent, View child) {

                        }

                    });
                }
            } else if (child instanceof GPRecyclerView) {
                final GPRecyclerView gpRecyclerView = (GPRecyclerView) child;
                // Wraps the recycler's adapter so the footer shows as an extra item.
                gpRecyclerView.addFooterView(footerView);
                gpRecyclerView.setOnScrollChangeListener(recyclerScrollListener);
                gpRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE:
                                // GridLayoutManager extends LinearLayoutManager, so the first two
                                // branches call the same method.
                                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                int lastVisibleItemPosition = -1;
                                if (layoutManager instanceof GridLayoutManager) {
                                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                                    lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                                } else if (layoutManager instanceof LinearLayoutManager) {
                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                                    lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                                    // findLastVisibleItemPositions fills one entry per span, and
                                    // only the first span's entry is used; e.g. entries {18, 19}
                                    // give 18.
                                    int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                                    lastVisibleItemPosition = lastPositions[0];
                                }
                                // Load-more fires only when exactly the last item is visible; e.g.
                                // an item count of 21 needs position 20. This path does not look
                                // at the footer's screen position. An unknown layout manager
                                // leaves -1, which matches only when the item count is 0.
                                if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                                    if (!loadingMore && !noMore) {
                                        if (callback != null) {
                                            callback.onLoadMore(GPPullView.this);
                                        }
                                        footerView.showLoading();
                                        loadingMore = true;
                                    }
                                }
                                break;
                        }
                    }
                });
            }
            // Tested separately from the chain above, so a GPScrollView that was set up by the
            // ScrollView branch also gets the offset listener.
            if (child instanceof GPScrollView) {
                ((GPScrollView) child).setScrollViewListener(scrollViewListener);
            }
            return;
        }
    }


    /**
     * Fires load-more when the footer's top in window coordinates is at most 1.1 times the screen
     * height; e.g. with screenHeight 1920 the limit is 2112, so a footer at 2000 triggers and one
     * at 2200 does not.
     */
    private void checkLoadMore() {
        int[] location = new int[2];
        footerView.getLocationInWindow(location);
        if (location[1] - screenHeight * 1.1 <= 0) {
            if (!loadingMore && !noMore) {
                if (callback != null) {
                    callback.onLoadMore(this);
                }
                footerView.showLoading();
                loadingMore = true;
            }
        }
    }

    /**
     * Needs refreshLayout, so call it only after construction. A plain listener clears
     * pullCallback, but the scroll callback already given to refreshLayout is left as it was.
     */
    public void setGPPullCallback(GPPullCallback listener) {
        this.callback = listener;
        if (listener instanceof GPPullScrollCallback) {
            this.pullCallback = (GPPullScrollCallback) listener;
            refreshLayout.setScrollCallback((pullCallback));
        } else {
            pullCallback = null;
        }
    }

    public void finishRefresh() {
        // Posting through a Handler on the main looper lets the host call this from any thread;
        // the change runs after messages already queued.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public void finishLoadMore() {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                footerView.showNormal();
                // Re-enables automatic load-more, unless showNoMore has set noMore.
                loadingMore = false;
            }
        });
    }

    public void showNoMore() {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                noMore = true;
                footerView.showNoMore();
                if (footerView.getLayoutParams() != null) {
                    // Collapses the footer to zero height once it has layout params, which it gets
                    // when added to a parent; otherwise only the footer's state changes.
                    footerView.getLayoutParams().height = 0;
                    footerView.requestLayout();
                }
            }
        });
    }

    /**
     * Changes only the footer's look; loadingMore is left as it is.
     */
    public void showLoadingFooter() {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                footerView.showLoading();
            }
        });
    }

    public void disableRefresh() {
        refreshLayout.setEnabled(false);
    }

    public void setFooterColor(int color) {
        footerView.setBgColor(color);
    }

    /**
     * Public for the host to attach, for example to the footer. It requests a load regardless of
     * loadingMore and noMore.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                showLoadingFooter();
                callback.onLoadMore(GPPullView.this);
            }
        }
    };
}
