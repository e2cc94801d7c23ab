/*
 * Shows a looping, swipeable banner of image pages with dot indicators and a timed auto-advance.
 * setData inflates one page per item into imageViews, adds the dots and installs
 * BannerPagerAdapter. The adapter reports Integer.MAX_VALUE pages when there is more than one, and
 * maps each position onto a stored page by modulo. The first page loads its image at once, and the
 * page-change listener loads the others when they are first selected. autoScrollTask is posted on
 * the ViewPager and moves one page ahead every interval milliseconds while the view is attached.
 */
package app.discover.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

import com.ll.llgame.databinding.ViewScrollBannerBinding;
import com.ll.llgame.databinding.WidgetBannerItemBinding;

import account.validate.GameImageHelper;
import app.analytics.Analytics;
import app.common.ScreenUtils;
import app.domain.ImageOptions;
import app.home.model.CardModel;
import com.ll.llgame.utils.AppJumpHelper;
import app.model.DravoNiaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class BannerView extends FrameLayout implements View.OnTouchListener {

  public ViewScrollBannerBinding binding;
  //存储图片的引用，由于复用的问题，每个都代表着一个固定位置
  public ArrayList<View> imageViews;
  /**
   * One dot per real item. With two items it holds two dots while imageViews holds four pages, so
   * taking the position modulo dotViews.size() still picks the right dot.
   */
  public ArrayList<View> dotViews;
  public BannerPagerAdapter pagerAdapter;
  /**
   * Index of the highlighted dot, set back to -1 whenever the pages are rebuilt.
   */
  public int currentPosition;
  public CardModel data;
  /**
   * Milliseconds between auto-advance steps; the constructor sets 3000.
   */
  public long interval;
  public Runnable autoScrollTask;

  /**
   * 设置自动轮播时间
   */
  private void setInterval(long interval) {
    this.interval = interval;
  }

  /**
   * Builds a 4dp square dot with 2.5dp margins on each side. It is added to dotViews and to the
   * indicator layout together, so list index and child order stay in step.
   */
  public final void addDot() {

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        ScreenUtils.dipToPxInt(getContext(), 4.0f),
        ScreenUtils.dipToPxInt(getContext(), 4.0f)
    );
    lp.leftMargin = ScreenUtils.dipToPxInt(getContext(), 2.5f);
    lp.rightMargin = ScreenUtils.dipToPxInt(getContext(), 2.5f);
    View dot = new View(getContext());
    dot.setLayoutParams(lp);
    dot.setBackgroundResource(R.drawable.banner_dot_normal);

    Objects.requireNonNull(dotViews).add(dot);
    binding.indicatorLayout.addView(dot, lp);
  }

  public final ViewScrollBannerBinding getBinding() {
    return binding;
  }

  public final ArrayList<View> getMImageViews() {
    return imageViews;
  }

  /**
   * Removing any pending task before posting keeps at most one queued, even though setData,
   * onAttachedToWindow and the task itself all call this. Nothing is posted until setData has
   * stored a card.
   */
  public final void scheduleAutoScroll() {
    if (data == null) {
      return;
    }
    binding.viewPager.removeCallbacks(autoScrollTask);
    binding.viewPager.postDelayed(autoScrollTask, interval);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A banner with one page or none is not auto-scrolled.
    if (imageViews.size() > 1) {
      scheduleAutoScroll();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Drops the pending step so the task does not keep reposting itself after the view leaves the
    // window.
    binding.viewPager.removeCallbacks(autoScrollTask);
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onTouch(View v, @NonNull MotionEvent event) {
    // Only reads the action; returning false leaves the touch to the ViewPager.
    event.getActionMasked();
    return false;
  }

  public void setData(@NonNull CardModel data) {
    // An empty card leaves the current pages untouched.
    if (data.getCount() == 0) {
      return;
    }

    if(data.getIcon() != null){
      binding.bannerBackground.setBackground(data.getIcon());
    }


    // 与上次的数据逐个比较图片地址，全部相同时不重建页面
    boolean same;
    // A missing or differently sized previous card forces a rebuild and stores the new card.
    // Otherwise image URLs are compared in order, with null and empty counted as equal.
    if (this.data == null || this.data.getCount() != data.getCount() ||
        this.data.getCount() == 0) {
      same = false;
      this.data = data;
    } else {
      same = true;
      for (int i = 0, count = data.getCount(); i < count; i++) {
        String oldId = this.data.items.get(i).getImageUrl();
        String newId = data.items.get(i).getImageUrl();
        if (TextUtils.isEmpty(oldId)) {
          oldId = "";
        }
        if (TextUtils.isEmpty(newId)) {
          newId = "";
        }
        if (!oldId.equals(newId)) {
          same = false;
          break;
        }
      }
    }

    // Same images: the existing pages are reused, and only the adapter and start position are
    // reset.
    if (same) {
      binding.viewPager.setAdapter(pagerAdapter);
      if (data.getCount() <= 1) {
        binding.viewPager.setCurrentItem(0);
        binding.indicatorLayout.setVisibility(View.GONE);
      } else {
        // Starting mid-range lets the user swipe both ways; subtracting the remainder lands on
        // page 0. With 4 pages, 1073741823 % 4 = 3, so the start is 1073741820, which maps to
        // index 0.
        binding.viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % imageViews.size());
        scheduleAutoScroll();
        binding.indicatorLayout.setVisibility(View.VISIBLE);
      }
      return;
    }

    // Different images: every page, dot and pager child is discarded before rebuilding.
    currentPosition = -1;
    imageViews.clear();
    if (dotViews != null) {
      dotViews.clear();
    }
    binding.indicatorLayout.removeAllViews();
    binding.viewPager.removeAllViews();


    boolean twoItem = false;
    // Two items are doubled to four in place, which changes the caller's card. This way the pages
    // on either side of the current one are different views, since a view can have only one
    // parent.
    if (data.getCount() == 2) {
      twoItem = true;
      ArrayList<DravoNiaItem> card = new ArrayList<>(data.items);
      data.items.addAll(card);
    }

    //为 PagerAdapter 和底部的指示器添加东西
    int i = 0;
    for (final DravoNiaItem banner : data.items) {
      // Index in the possibly doubled list, reported as "index" on click.
      final int pos = i;
      final WidgetBannerItemBinding itemBinding =
          WidgetBannerItemBinding.inflate(LayoutInflater.from(getContext()));
      itemBinding.getRoot()
          .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));

      itemBinding.bannerImage.setOnClickListener(v -> onBannerItemClick(banner, data, pos, v));

      //图片加载
      if (i == 0) {
        // Only the first page loads now; the others are loaded by onPageSelected using the URL tag
        // set below.
        itemBinding.bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemBinding.bannerImage.setOverrideScaleType(false);
        itemBinding.bannerImage
            .loadImage(banner.getImageUrl(), ImageOptions.getPlaceholderOptions());
      }
      itemBinding.getRoot().setTag(banner.getImageUrl());
      imageViews.add(itemBinding.getRoot());


      // With doubled items, only the first two pages get dots.
      if (!twoItem || i < 2) {
        addDot();
      }

      i++;
    }

    binding.viewPager.setAdapter(pagerAdapter);

    // One page: the adapter count is 1, so there is nothing to loop and the indicator is hidden.
    if (data.getCount() <= 1) {
      binding.viewPager.setCurrentItem(0);
      binding.indicatorLayout.setVisibility(View.GONE);
    } else {
      binding.viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % imageViews.size());
      scheduleAutoScroll();
      binding.indicatorLayout.setVisibility(View.VISIBLE);
    }
  }

  public final void setMImageViews(ArrayList<View> imageViews) {
    this.imageViews = imageViews;
  }

  public final class BannerPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
      return view == object;
    }

    @Override
    public int getCount() {
      // More than one page gives an effectively endless range; otherwise the real count (0 or 1).
      return imageViews.size() > 1 ? Integer.MAX_VALUE : imageViews.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      // A page view may still sit in the container for another position, so it is detached before
      // being added again.
      View v = imageViews.get(position % imageViews.size());
      if (v.getParent() != null) {
        ((ViewGroup) v.getParent()).removeView(v);
      }
      container.addView(v);
      return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      // Removes by the same modulo mapping rather than by the passed object, unless that view is
      // still shown for another position near the current one.
      View v = imageViews.get(position % imageViews.size());
      // Scans the live window, current ± offscreen limit. With 4 pages, limit 1 and current 101,
      // destroying 97 maps to page 1, the same view as 101, so it is kept.
      int cur = binding.viewPager.getCurrentItem();
      int limit = binding.viewPager.getOffscreenPageLimit();
      for (int p = cur - limit; p <= cur + limit; p++) {
        if (p >= 0 && p != position && imageViews.get(p % imageViews.size()) == v) {
          return;
        }
      }
      container.removeView(v);
    }

  }

  public BannerView(Context context) {
    this(context, null);
  }

  /**
   * Both constructors end here: the layout is inflated and attached, the state is initialised, and
   * the 3000 ms interval is set.
   */
  public BannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    binding = ViewScrollBannerBinding.inflate(LayoutInflater.from(context), this, true);
    imageViews = new ArrayList<>();
    dotViews = new ArrayList<>();
    pagerAdapter = new BannerPagerAdapter();
    currentPosition = -1;
    setInterval(3000L);
    // Advances one page when there are several, then reposts itself, so the loop runs until its
    // callbacks are removed.
    autoScrollTask = () -> {
      if (imageViews.size() > 1) {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
      }
      scheduleAutoScroll();
    };
    binding.viewPager.setOnTouchListener(this);
    binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        if (imageViews.isEmpty()) {
          return;
        }
        // Pages after the first load their picture when they are first shown.
        View page = imageViews.get(position % imageViews.size());
        CommonImageView image = page.findViewById(R.id.item_img);
        // Loads only pages still without a drawable and carrying a String URL tag, so each image
        // loads once.
        if (image != null && image.getDrawable() == null && page.getTag() instanceof String) {
          image.setScaleType(ImageView.ScaleType.CENTER_CROP);
          image.setOverrideScaleType(false);
          image.loadImage((String) page.getTag(), ImageOptions.getPlaceholderOptions());
        }
        if (dotViews != null && !dotViews.isEmpty()) {
          // With two items doubled to four pages, position 5 gives dot 5 % 2 = 1.
          currentPosition = position % dotViews.size();
          for (int i = 0; i < dotViews.size(); i++) {
            dotViews.get(i).setSelected(i == currentPosition);
          }
        }
      }
    });
  }

  /**
   * Opens the target first. If the card has a click listener, the param map is put in the view's
   * tag before the call so the listener can read it. An event is sent under the card's tag unless
   * that tag is -1.
   */
  private void onBannerItemClick(DravoNiaItem banner, CardModel data, int pos, View v) {
    AppJumpHelper.jump(getContext(), banner);
    if (data.getClickListener() != null) {
      Map<String, String> params = new HashMap<>();
      params.put("title", banner.getTitle());
      params.put("index", String.valueOf(pos));
      params.put("type", GameImageHelper.pageTitle(banner.getAction().getType()));
      params.put("url", banner.getAction().getUrl());
      params.put("dataId", String.valueOf(banner.getAction().getId()));
      v.setTag(params);
      data.getClickListener().onClick(v);
    }
    if (data.getTag() != -1) {
      Analytics.EventBuilder builder = Analytics.getInstance().newEvent();
      builder.put("title", banner.getTitle());
      builder.put("adID", String.valueOf(banner.getAction().getId()));
      builder.send(data.getTag());
    }
  }
}
