/*
 * Recycler view holder that shows a CardModel's items as an endlessly looping image carousel with
 * one dot per item. setData builds one page view per item, doubling a two-item list, and the inner
 * adapter reports Integer.MAX_VALUE positions. Each position maps to a page by position modulo the
 * page count, so swiping never reaches an end. A self-reposting Runnable on the main-thread
 * handler moves the pager forward one page per interval; attaching the view starts it and
 * detaching clears the handler. Clicking a page jumps through AppJumpHelper and, when the card has
 * a click listener, notifies it.
 */
package com.ll.llgame.module.main.view.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

import app.model.DravoNiaItem;
import app.home.model.CardModel;
import app.domain.ImageOptions;
import com.ll.llgame.utils.AppJumpHelper;
import app.common.ScreenUtils;
import account.validate.GameImageHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class BannerViewHolder extends BaseViewHolder<CardModel>
                implements View.OnTouchListener{
    /**
     * One inflated page per item, reused for every position that maps to it; the adapter adds and
     * removes these same View objects.
     */
    public ArrayList<View>     pageViews;
    public BannerPagerAdapter  adapter;
    public Handler             handler;

    public ConstraintLayout rootLayout;
    public ViewPager viewPager;
    public LinearLayout dotContainer;

    /**
     * Filled alongside dotContainer; a doubled two-item list gets only two dots.
     */
    public ArrayList<View> dotViews;

    public long intervalMillis;
    public Runnable autoScrollTask;

    /**
     * The jump happens on every click. The listener is notified only when getClickListener() is
     * non-null, and the map goes with it as the view's tag. indexOf returns the first match, so
     * with two items doubled to four the reported index is 0 or 1.
     */
    private void onBannerClick(@NonNull DravoNiaItem item, @NonNull View v) {
        AppJumpHelper.jump(mContext, item);

        if (mData.getClickListener() != null) {
            HashMap<String, String> bannerMap = new HashMap<>();
            bannerMap.put("title", item.getTitle());
            bannerMap.put("index", String.valueOf(mData.items.indexOf(item)));
            bannerMap.put("type", GameImageHelper.pageTitle(item.getAction().getType()));
            v.setTag(bannerMap);

            mData.getClickListener().onClick(v);
        }
    }

    /**
     * banner适配器类
     */
    public class BannerPagerAdapter extends PagerAdapter {
        public BannerPagerAdapter() {
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The inherited result keeps existing pages on a data-set change; setData resets the
            // pager by setting the adapter again.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // With zero or one page, the real size is reported. Two or more pages report
            // Integer.MAX_VALUE positions, and each position is folded back by position % size.
            return pageViews.size() <= 1 ? pageViews.size() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            int variablePosition = position % pageViews.size();
            // A lone page is never removed from the container.
            if (pageViews.size() >= 2) {
                container.removeView(pageViews.get(variablePosition));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
              // Example: with 4 pages, position 1073741821 maps to page 1. A page's tag holds its
              // image URL until it is first instantiated; the tag is cleared so the image is set
              // only once per build.
              View view =pageViews.get(position % pageViews.size());
              container.addView(view);
              if (view.getTag() != null) {
                  String url = (String) view.getTag();
                  if (!TextUtils.isEmpty(url)) {
                      CommonImageView bannerImg = (CommonImageView)view.findViewById(R.id.item_img);
                      view.setTag(null);
                      bannerImg.setImage(url, ImageOptions.getDefault());
                  }
              }
              return view;
        }
    }

    /**
     * Passes no item view, so none of the fields are set and the pager members stay null.
     */
    protected BannerViewHolder() {
        super(null);
    }

    /** The carousel in itemView (rv_banner_layout): its pager and dots, turning a page every 3s. */
    public BannerViewHolder(View itemView) {
        super(itemView);
        rootLayout = (ConstraintLayout) itemView;
        viewPager = itemView.findViewById(R.id.view_pager);
        dotContainer = itemView.findViewById(R.id.indicator_layout);
        pageViews = new ArrayList<>();
        dotViews = new ArrayList<>();
        adapter = new BannerPagerAdapter();
        // Bound to the main looper because the task moves the ViewPager.
        handler = new Handler(android.os.Looper.getMainLooper());
        intervalMillis = 3000L;
        // Advances one position and reposts itself through startAutoScroll, so scrolling continues
        // until the handler is cleared on detach.
        autoScrollTask = () -> {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            startAutoScroll();
        };
        viewPager.setOnTouchListener(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts scrolling when the recycled view comes back on screen, but only for
                // cards with more than one item.
                if (mData != null && mData.getCount() > 1) {
                    startAutoScroll();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears every pending task, which stops the loop while the view is off screen.
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()){

        }
        // Returning false lets the pager still receive and handle the touch.
        return false;
    }

    @Override
    public void setData(CardModel data) {
        // Read before super.setData(data) so it can be compared with data below.
        CardModel oldData = mData;

        super.setData(data);
        // Null or empty data leaves the previous pages and dots in place, even though mData now
        // holds the new value.
        if (data == null || data.getCount() == 0) return;
        if (data.getIcon() != null) {
            rootLayout.setBackground(data.getIcon());
        }

        // Padding is left, top, right, bottom from getHeight, getSpanCount, getPadding and
        // getWidth as they stand; the pager width below subtracts the left and right values from
        // the screen width.
        rootLayout.setPadding(data.getHeight(), data.getSpanCount(),data.getPadding() ,data.getWidth());

        int bannerWidth = ScreenUtils.getScreenWidth() - data.getHeight() - data.getPadding();
        viewPager.getLayoutParams().width = bannerWidth;
        if (data.getScore() == 0d) {
            // A zero score falls back to a 690:306 ratio, so a 690px-wide pager is 306px tall.
            // Otherwise the height is width / score, for example 1000 / 2.5 = 400.
            viewPager.getLayoutParams().height = (int) (306d * viewPager.getLayoutParams().width / 690d);
        } else {
            viewPager.getLayoutParams().height = (int) (viewPager.getLayoutParams().width / data.getScore());
        }

        boolean needInit = true;

        // Same item count with the same image URL at every index reuses the built pages; null and
        // empty URLs count as equal.
        if (oldData != null && oldData.getCount() == data.getCount() && oldData.getCount() != 0) {
            needInit = false;
            for (int i = 0; i < oldData.getCount(); i++) {
                String oldIcon = oldData.items.get(i).getImageUrl();
                String newIcon = data.items.get(i).getImageUrl();

                if (TextUtils.isEmpty(oldIcon)) {
                    oldIcon = "";
                }

                if (TextUtils.isEmpty(newIcon)) {
                    newIcon = "";
                }

                if (!oldIcon.equals(newIcon)) {
                    needInit = true;
                    break;
                }
            }
        }

        if (!needInit) {
            viewPager.setAdapter(adapter);
            if (mData.getCount() <= 1) {
                viewPager.setCurrentItem(0);
                dotContainer.setVisibility(View.GONE);
            } else {
                // 1073741823 minus its remainder is a multiple of the count, so the pager starts
                // far from both ends on page 0. For example, with 4 items, 1073741823 % 4 = 3 and
                // the start is 1073741820.
                viewPager.setCurrentItem(1073741823 - 1073741823 % mData.getCount());
                startAutoScroll();
                dotContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        boolean duplicateData = false;

        // With only two pages, the neighbours on both sides of the current page would be the same
        // View, and a View can have only one parent. Doubling the list gives distinct views, and
        // the card's own items list is extended in place.
        if (mData.getCount() == 2) {
            ArrayList<DravoNiaItem> items = new ArrayList<>(mData.items);
            mData.items.addAll(items);
            duplicateData = true;
        }

        pageViews.clear();
        dotViews.clear();
        dotContainer.removeAllViews();

        for (int i = 0, count = mData.getCount(); i < count; i++) {
            DravoNiaItem item = mData.items.get(i % mData.getCount());
            View page = LayoutInflater.from(mContext).inflate(R.layout.item_page_view, null);
            CommonImageView iconImg = page.findViewById(R.id.item_img);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            page.setLayoutParams(layoutParams);
            iconImg.setOnClickListener(v -> {
                BannerViewHolder.this.onBannerClick(item, v);
            });

            if (i == 0) { // 首张banner立即显示
                iconImg.setImage(item.getImageUrl(), ImageOptions.getDefault());
            } else {
                page.setTag(item.getImageUrl());
            }

            page.setTag(item.getImageUrl());
            // The image is stretched to the pager bounds set above.
            iconImg.setOverrideScaleType(false);
            iconImg.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(page);

            // 两条数据时只创建两个小白点
            if (duplicateData) {
                if (i < 2) {
                    addDot();
                }
            } else {
                addDot();
            }
        }

        // Setting the adapter again makes the pager rebuild its pages from the new pageViews.
        viewPager.setAdapter(adapter);

        if (mData.getCount() <= 1) {
            viewPager.setCurrentItem(0);
            dotContainer.setVisibility(View.GONE);
        } else {
            // Same start-position arithmetic as the reuse branch above.
            viewPager.setCurrentItem(1073741823 - 1073741823 % mData.getCount());
            startAutoScroll();
            dotContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a 4dp dot with 5dp on each side to dotContainer and dotViews; every dot uses the
     * same drawable, and nothing here marks the current page.
     */
    public final void addDot() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dipToPxInt(mContext, 4),
                ScreenUtils.dipToPxInt(mContext, 4));
        params.leftMargin = ScreenUtils.dipToPxInt(mContext, 5);
        params.rightMargin = ScreenUtils.dipToPxInt(mContext, 5);
        View dot = new View(mContext);

        dot.setLayoutParams(params);
        dot.setBackgroundResource(R.drawable.icon_advert_dot_green);
        dotViews.add(dot);
        dotContainer.addView(dot, params);
    }

    /**
     * Every pending message on the handler is cleared before posting, so repeated calls leave one
     * pending autoScrollTask. Nothing is posted when mData is null or holds exactly one item.
     */
    public void startAutoScroll() {
        if (mData != null && mData.getCount() != 1) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(autoScrollTask, intervalMillis);
        }
    }
}
