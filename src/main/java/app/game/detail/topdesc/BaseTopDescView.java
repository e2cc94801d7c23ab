/*
 * Lays out the top block of a game detail page: icon, scrolling app name, an optional right-hand
 * label supplied by a subclass, a row of category labels and a one-line tag summary. setSoftData
 * stores the data, fills the icon and name, and asks the subclass to bind its label. It then hands
 * the width-dependent layout to a one-shot pre-draw listener, because those widths are only known
 * after layout. Clicks on the content area post a GameDetailIntroductionEvent with the app id.
 * setSoftData must run before any click or createCategoryLabel call, since both read the stored
 * soft data.
 */
package app.game.detail.topdesc;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewBaseGameDetailTopDescBinding;

import com.ll.llgame.module.common.event.GameDetailIntroductionEvent;
import account.validate.DiscountHelper;
import account.validate.TagViewBuilder;
import app.channel.AppConfig;
import app.common.AppUtils;
import app.common.ScreenUtils;
import app.common.ViewUtil;
import app.common.color.ColorUtil;
import app.domain.ImageOptions;
import app.gamedetail.ui.DetailHost;
import app.gamedetail.ui.DetailItemView;
import app.model.ChannelType;
import app.model.SoftData;
import app.model.SoftDataEx;
import app.model.TagInfo;
import app.model.TagInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 游戏详情页顶部信息view
 */
public abstract class BaseTopDescView extends FrameLayout implements DetailItemView, View.OnClickListener {

    /**
     * 安装包的数据
     */
    public SoftData softData;
    public Paint paint;
    /**
     * The subclass label inflated from the discount stub; it stays null when getRightLabelLayoutId
     * returns zero or less.
     */
    public View viewDiscount;
    public ViewBaseGameDetailTopDescBinding binding;
    public Context mContext;

    @Override
    public LinearLayout.LayoutParams getViewLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15dp bottom margin separates this block from the next detail item in the host's
        // vertical layout.
        params.bottomMargin = ScreenUtils.dipToPxInt(getContext(), 15);
        return params;
    }

    /**
     * A positive layout id makes setSoftData inflate it into the stub once; zero or less leaves
     * the label out and its width counts as 0.
     */
    public abstract int getRightLabelLayoutId();

    /**
     * Called from setSoftData after the icon and name are set, and before the pre-draw pass reads
     * the label's width.
     */
    public abstract void bindDiscountInfo(SoftData softData);

    public BaseTopDescView(Context context) {
        super(context);
        // Inflates the layout directly into this FrameLayout, so the binding's views are children
        // of this view.
        binding = ViewBaseGameDetailTopDescBinding.inflate(LayoutInflater.from(context), this, true);
        mContext = context;
        paint = new Paint();
        paint.setTextSize(ScreenUtils.dipToPxFromResources(AppUtils.findApplication().getResources(), 10));
        binding.contentLayout.setOnClickListener(this);
    }

    @Override
    public void setSoftDataEx(SoftDataEx softDataEx) {

    }

    @Override
    public void setHost(DetailHost host) {
        DetailItemView.applyHost(this, host);
    }

    /**
     * 类别标签
     */
    public final TextView createCategoryLabel(TagInfo category) {
        TextView tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dipToPxFloat(mContext, 10));
        tv.setSingleLine();
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(ScreenUtils.dipToPxInt(mContext, 2), 0, ScreenUtils.dipToPxInt(mContext, 2), 0);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(category.getName());
        GradientDrawable back = new GradientDrawable();
        // Tag colors from the data are used only for that channel or when the release time is
        // positive. Otherwise the green resources are used. This call reads getSoftData, so it
        // needs setSoftData to have run.
        if (AppConfig.appProduct == ChannelType.PI_XXAppStore || getSoftData().getReleaseTime() > 0) {
            back.setColor(ColorUtil.parseColor(category.getBgColor(), mContext.getResources().getColor(R.color.common_green_bg)));
            tv.setTextColor(ColorUtil.parseColor(category.getTextColor(), mContext.getResources().getColor(R.color.common_green_color)));
        } else {
            back.setColor(mContext.getResources().getColor(R.color.common_green_bg));
            tv.setTextColor(mContext.getResources().getColor(R.color.common_green_color));
        }

        back.setCornerRadius(ScreenUtils.dipToPxFloat(mContext, 1));
        tv.setBackground(back);
        return tv;
    }

    @Override
    public void setSoftData(SoftData softData) {
        // A ViewStub can be inflated only once, so the null check keeps repeated setSoftData calls
        // reusing the first inflated label.
        if (getRightLabelLayoutId() > 0 && viewDiscount == null) {
            ViewStub viewStub = binding.stubDiscount;
            viewStub.setLayoutResource(getRightLabelLayoutId());
            viewDiscount = viewStub.inflate();
        }
        // Stored before the lines below, which all read the data back through getSoftData.
        this.softData = softData;
        final String icon = getSoftData().getAppInfo().getIcon().getUrl();
        final String appName = getSoftData().getAppInfo().getAppName();
        final StringBuilder firstTag = new StringBuilder();
        final int categorySize = getSoftData().getTagCount();
        if (categorySize > 0) {
            firstTag.append(getSoftData().getTag(0).getName());
        }
        final int gameType = getSoftData().getAppInfo().getGameType();
        final boolean isH5Game = gameType == 106;
        final List<TagInfo> categoryTags = getSoftData().getCategoryList();
        final List<TagInfo> tagItems = getSoftData().getTagList();
        binding.gameDetailTopDescIcon.setImage(icon, ImageOptions.getDefault());
        DiscountHelper.instance.updateDiscountIcon(getSoftData(), binding.gameDetailTopDescIcon);
        binding.scrollText.setText(appName);
        // Bound now so the label's content and visibility are already set when onPreDraw measures
        // its width.
        bindDiscountInfo(softData);
        // Widths of the icon, label and info row are zero before layout, so sizing waits for the
        // first pre-draw. Each setSoftData call adds a new listener, and each one removes itself
        // after one run.
        binding.scrollText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int screenWidth = ScreenUtils.getScreenWidth();
                int iconWidth = binding.gameDetailTopDescIcon.getWidth();
                int discountWidth = viewDiscount == null ? 0 : viewDiscount.getWidth();
                int scrollPadding = ScreenUtils.dipToPxInt(mContext, 56);
                // Max width is screen minus icon, label and 56dp. For example, 1080 − 180 − 200 −
                // 168 (56dp at 3x) leaves 532px for the name.
                binding.scrollText.setMaxWidth(screenWidth - iconWidth - discountWidth - scrollPadding);
                binding.scrollText.setDelayTime(13);
                // Clearing first keeps a rerun from stacking a second set of labels after the old
                // ones.
                binding.infoLayout.removeAllViews();
                int remainWidth = binding.infoLayout.getMeasuredWidth();
                int h5IconWidth = 0;
                if (isH5Game) {
                    //加载H5标记
                    ImageView h5Icon = new ImageView(binding.infoLayout.getContext());
                    h5Icon.setImageResource(R.drawable.icon_64);
                    h5Icon.setAdjustViewBounds(true);
                    // Reserved width is the icon's measured width plus the horizontal_margin
                    // dimension, not the 5dp margin actually applied below.
                    h5IconWidth = ViewUtil.measureWidth(h5Icon) + (int) getMContext().getResources().getDimension(R.dimen.horizontal_margin);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, TagViewBuilder.instance.getTagRowHeight());
                    params.rightMargin = ScreenUtils.dipToPxInt(getMContext(), 5);
                    binding.infoLayout.addView(h5Icon, params);
                }
                // Example: an info row of 600px with a 200px label and an 80px icon leaves 320px
                // for category labels.
                remainWidth = remainWidth - discountWidth - h5IconWidth;

                if (categoryTags.size() > 0) {
                    // Labels are added in list order while they fit, and the first one that does
                    // not fit ends the row. With 320px left and widths 150, 150 and 100 (margins
                    // included), two are added, 20px remain, and the third stops the loop. Labels
                    // with empty names are skipped.
                    for (TagInfo category : categoryTags) {
                        if (TextUtils.isEmpty(category.getName())) {
                            continue;
                        }
                        TextView catTv = createCategoryLabel(category);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = ScreenUtils.dipToPxInt(getMContext(), 5);
                        int catWidth = ViewUtil.measureWidth(catTv) + params.rightMargin;
                        if (catWidth <= remainWidth) {
                            binding.infoLayout.addView(catTv, params);
                            remainWidth -= catWidth;
                        } else {
                            break;
                        }
                    }
                }

                // Non-empty tag names are joined with " · " and the view-details text is appended
                // last. ["A", "", "B"] becomes "A · B · 查看详情", and an empty list gives just
                // "查看详情".
                StringBuffer tagBuffer = new StringBuffer();
                if (tagItems.size() > 0) {
                    for (TagInfo item : tagItems) {
                        if (TextUtils.isEmpty(item.getName())) {
                            continue;
                        }
                        if (tagBuffer.length() > 0) {
                            tagBuffer.append(" · " + item.getName());
                        } else {
                            tagBuffer.append(item.getName());
                        }
                    }
                }

                if (tagBuffer.length() > 0){
                    tagBuffer.append(" · 查看详情");
                }else {
                    tagBuffer.append("查看详情");
                }
                binding.titleText.setText(tagBuffer.toString());
                binding.titleText.setMaxLines(1);
                binding.titleText.setEllipsize(TextUtils.TruncateAt.END);
                // Same max width as the name, so both lines end at the same edge; overflow is
                // ellipsized on one line.
                binding.titleText.setMaxWidth(screenWidth - iconWidth - discountWidth - scrollPadding);
                // Removing the listener keeps the sizing to a single run. Returning true lets the
                // current frame draw.
                binding.scrollText.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * Subclasses call this first and then handle their own views. Only content_layout is handled
     * here, and the posted app id needs soft data to be set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.content_layout){
            GameDetailIntroductionEvent event = new GameDetailIntroductionEvent();
            event.appId = getSoftData().getAppId();
            EventBus.getDefault().post(event);
        }
    }

    public final ViewBaseGameDetailTopDescBinding getBinding() {
        return binding;
    }

    public final void setBinding(ViewBaseGameDetailTopDescBinding binding) {
        this.binding = binding;
    }


    /**
     * Null until setSoftData runs.
     */
    public final SoftData getSoftData() {
        return softData;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    public final View getViewDiscount() {
        return viewDiscount;
    }

    public final void setViewDiscount(View viewDiscount) {
        this.viewDiscount = viewDiscount;
    }
}
