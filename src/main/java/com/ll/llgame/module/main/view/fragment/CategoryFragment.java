/*
 * Builds a category screen from a fragment layout and fills its vertical container as the
 * presenter reports results. initView sets up the loading popup over the content area, hooks the
 * listeners, attaches a new presenter to this view and starts the first load. The presenter calls
 * showCategoryTitle, showCategoryTags and showBanners, each of which appends views to
 * mLinearLayout in the order they are called. It also calls onStateChanged, which maps page states
 * onto popup statuses. Popup statuses 3 and 4 let a tap retry the load, and scrolling hides or
 * shows the main tab bar. Tapping a tag chip is handled by onClick, which opens that category and
 * reports a stat event.
 */
package com.ll.llgame.module.main.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.protocol.game.GameProtos.GameTag;
import com.veltevio.basic_lib.image.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.stat.report.StatManager;
import com.ll.llgame.R;
import com.ll.llgame.common.jump.AppJumper;
import com.ll.llgame.module.main.contract.category.CategoryPresenter;
import com.ll.llgame.module.main.contract.category.CategoryView;
import com.ll.llgame.module.main.model.CategoryBanner;
import com.ll.llgame.module.main.model.CategoryTags;
import com.ll.llgame.module.main.model.CategoryTitle;
import com.ll.llgame.module.main.presenter.CategoryPresenterImpl;
import com.ll.llgame.module.common.view.fragment.BaseFragment;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.widget.DiscoverTopBar;
import com.ll.llgame.module.main.view.widget.ObservableScrollView;
import com.ll.llgame.utils.GameJumper;
import com.xxlib.utils.color.ColorUtils;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.ScreenUtils;

import java.util.List;

/**
 * @description: category page
 */
public class CategoryFragment extends BaseFragment implements View.OnClickListener, CategoryView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields are valid only between those two calls.
     */
    private Unbinder unbinder;

    @BindView(R.id.activity_main_top_bar)
    DiscoverTopBar mTopBar;
    @BindView(R.id.fragment_sort_main_view)
    LinearLayout mLinearLayout;
    @BindView(R.id.fragment_sort_content_view)
    FrameLayout mContentLayout;
    @BindView(R.id.fragment_sort_view)
    LinearLayout mRootLayout;
    @BindView(R.id.fragment_sort_scroll_view)
    ObservableScrollView mScrollView;

    private CategoryPresenter presenter;

    /**
     * Loading/error overlay attached to the root and content layouts; its status codes are set by
     * requestData and onStateChanged and read back by the retry listener.
     */
    private com.chad.library.adapter.base.status.LoadingPopup stateManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Fills every @BindView field from the inflated view; onViewCreated relies on these fields
        // already being set when initView runs.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        Logger.i("CategoryFragment", "now init the sort tab");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws IllegalStateException if unbind runs
        // twice, so this must run exactly once per onCreateView.
        unbinder.unbind();
    }

/**
     * 初始化View
     */
    private void initView() {
        //设置tab的名称
        mTopBar.setTabName("分类tab");

        // Must exist before initListeners and requestData, because both call into it.
        stateManager = new com.chad.library.adapter.base.status.LoadingPopup();

        stateManager.attach(mRootLayout, mContentLayout);

        initListeners();

        // Created after the listeners but before requestData, which calls presenter.loadData and
        // so needs the presenter attached first.
        presenter = new CategoryPresenterImpl();

        presenter.attachView(this);

        requestData();
    }

    /**
     * 初始化数据
     */
    private void requestData() {
        // Puts the popup in status 1 before every load, including retries from the status
        // listener.
        stateManager.setStatus(1);

        presenter.loadData();
    }

    /**
     * 初始化一些监听器
     */
    private void initListeners() {
        stateManager.setOnStatusClickListener(new com.chad.library.adapter.base.status.LoadingPopup.OnClickStateViewListener() {
            @Override
            public void onClickStateView(int state) {
                //出错状态时再次请求数据
                if (state == 3 || state == 4) {
                    // Statuses 3 and 4 are the ones onStateChanged sets for page states 2 and 3,
                    // so only those page states offer a retry tap.
                    requestData();
                }
            }
        });

        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY) {
                //隐藏\显示tabbar
                if ((y - oldY) > 0) {
                    // A positive delta means the content moved further down the page, e.g. oldY
                    // 100 to y 130 gives 30 and hides the bar; zero or negative deltas show it.
                    LLMainActivity.mainActivity.hideTabBar();
                } else {
                    LLMainActivity.mainActivity.showTabBar();
                }
            }
        });
    }

    @Override
    public void showCategoryTitle(CategoryTitle title) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are dropped and
        // mLinearLayout applies its default layout params when the view is added.
        View view = getLayoutInflater().inflate(R.layout.holder_sort_category_title, null);

        TextView titleTextView = (TextView) view.findViewById(R.id.holder_sort_category_title_name);
        titleTextView.setText(title.getTitle());

        mLinearLayout.addView(view);
    }

    @Override
    public void showCategoryTags(CategoryTags tags) {
        FlowLayout flowLayout = new FlowLayout(getContext());
        // Each dp value is multiplied by the screen density and truncated to int, e.g. 15 at
        // density 2.75 gives 41.25, which becomes 41 px.
        flowLayout.setPadding((int) (15 * ScreenUtils.getDensity()), (int) (18 * ScreenUtils.getDensity()), (int) (15 * ScreenUtils.getDensity()), (int) (30 * ScreenUtils.getDensity()));
        flowLayout.setVerticalSpacing((int) (15 * ScreenUtils.getDensity()));
        flowLayout.setHorizontalSpacing((int) (15 * ScreenUtils.getDensity()));

        for (GameTag tag : tags.getData().getTagsList()) {
            //TODO: 做成自定义view
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);

            textView.setText(tag.getName());
            textView.setTextColor(ColorUtils.getColor(tag.getColor(), Color.parseColor("#666666")));
            // sp2px already returns pixels, so the unit must be COMPLEX_UNIT_PX to avoid scaling
            // the size twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.sp2px(getContext(), 13));
            textView.setPadding((int) (8 * ScreenUtils.getDensity()), (int) (5 * ScreenUtils.getDensity()), (int) (8 * ScreenUtils.getDensity()), (int) (5 * ScreenUtils.getDensity()));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The background is mutated before its stroke is set, so each chip's border color does
            // not spread to other views sharing bg_game_tag; the cast there assumes that drawable
            // is a GradientDrawable.
            textView.setBackgroundResource(R.drawable.bg_game_tag);
            // The untagged slot holds the GameTag that onClick checks with instanceof; the keyed
            // slot holds the section title used for the stat report.
            textView.setTag(tag);
            textView.setTag(R.id.category_title_tag,tags.getTitle());

            // All chips share the fragment as listener, and onClick tells them apart by the
            // GameTag stored on each view.
            textView.setOnClickListener(this);

            ((GradientDrawable) textView.getBackground().mutate()).setStroke(1, ColorUtils.getColor(tag.getBorderColor(), Color.parseColor("#d9d9d9")));

            flowLayout.addView(textView);
        }

        mLinearLayout.addView(flowLayout);
    }

    @Override
    public void showBanners(List<CategoryBanner> categoryBanners) {
        // An empty list adds nothing, not even the padded row.
        if (categoryBanners.size() > 0) {
            LinearLayout flowLayout = new LinearLayout(getContext());
            flowLayout.setPadding((int) (15 * ScreenUtils.getDensity()), (int) (18 * ScreenUtils.getDensity()), (int) (15 * ScreenUtils.getDensity()), (int) (30 * ScreenUtils.getDensity()));

            //只显示前5个
            for (int i = 0; i < categoryBanners.size() && i <= 4; i++) {
                // The loop stops after index 4, so at most five banners are shown; with eight
                // banners only indices 0 to 4 are used.
                final CategoryBanner banner = categoryBanners.get(i);

                View view = getLayoutInflater().inflate(R.layout.holder_category_banner, null);
                // Every banner gets weight 1 in the horizontal row, so the shown banners share its
                // width.
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                TextView textView = (TextView) view.findViewById(R.id.holder_category_title);
                textView.setText(banner.getGame().getTitle());

                CommonImageView imageView = (CommonImageView) view.findViewById(R.id.holder_category_banner_pic);
                imageView.loadImage(banner.getGame().getImageUrl(), ImageOptions.defaultOptions());

                flowLayout.addView(view);

                // The game object is not a GameTag, so the fragment's onClick would ignore this
                // view; banners rely on their own listener below.
                view.setTag(banner.getGame());

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the final banner captured for this iteration, so each view opens
                        // its own game.
                        GameJumper.openGameDetail(getContext(), banner.getGame());
                        StatManager.getInstance().begin()
                                .add("title", banner.getGame().getTitle())
                                .add("gamelistID", String.valueOf(banner.getGame().getExtra().getGameId()))
                                .report(2804);
                    }
                });
            }

            mLinearLayout.addView(flowLayout);
        }
    }

    @Override
    public void onStateChanged(int state) {
        //将页面状态转换为加载视图的状态
        switch (state) {
            // Page state 1 maps to popup status 2, 2 to 3 and 3 to 4; state 4 and any other value
            // hide the popup.
            case 1:
                stateManager.setStatus(2);

                break;
            case 2:
                stateManager.setStatus(3);

                break;
            case 3:

                stateManager.setStatus(4);

                break;

            case 4:
                stateManager.hideStatus();

                break;

            default:
                stateManager.hideStatus();

                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the tag chips built in showCategoryTags carry a GameTag, so other views passed here
        // do nothing.
        if (view.getTag() != null && view.getTag() instanceof GameTag) {
            GameTag tag = (GameTag) view.getTag();
            Logger.d("CategoryFragment", "category id:" + tag.getId());
            AppJumper.openCategory(tag.getId(), tag.getName(), true, true);

            // Fallback section title for the report when the chip has no title stored under
            // category_title_tag.
            String categoryTitle = "未知";
            if(view.getTag(R.id.category_title_tag)!=null){
                categoryTitle = (String)view.getTag(R.id.category_title_tag);
            }

            StatManager.getInstance().begin()
                    .add("categoryType", categoryTitle)
                    .add("categoryName",tag.getName())
                    .report(2800);
        }
    }
}
