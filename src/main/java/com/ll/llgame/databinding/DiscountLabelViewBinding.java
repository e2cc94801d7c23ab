/*
 * Inflates the discount_label_view layout, or wraps an existing copy, and exposes its views to
 * code that shows discount labels. bind looks up 46 ids in a fixed order and throws with the
 * resource name of the first absent one. The first 24 views go through the constructor into final,
 * @NonNull fields with generic names. The other 22 views go into public mutable fields that bind
 * fills after construction. A binding is therefore complete only when it comes from bind or
 * inflate, not from the constructor alone.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class DiscountLabelViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * textView1, textView2 and textView3 are the views found under R.id.Sale, R.id.Number and
   * R.id.Off, in that order.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * frameLayout1 is the view under R.id.background.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  /**
   * textView4 is the view under R.id.fifty.
   */
  @NonNull
  public final TextView textView4;

  /**
   * frameLayout2 is the view under R.id.background_fifty.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * textView5, textView6 and textView7 are the views under R.id.off_1, off_2 and off_3.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * textView8 to textView12 are the views under R.id.percent_1 to percent_5, in order.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * frameLayout3 is the view under R.id.background_multi_percent.
   */
  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * linearLayout1 and linearLayout2 are the LinearLayouts under R.id.text_1 and R.id.text_2,
   * despite those id names.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * frameLayout4 is the view under R.id.background_hot_recommend.
   */
  @NonNull
  public final FrameLayout frameLayout4;

  /**
   * textView13 and textView14 are the views under R.id.off_1_no_background and
   * off_2_no_background.
   */
  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  /**
   * textView15 is the view under R.id.percent_hot_recommend.
   */
  @NonNull
  public final TextView textView15;

  /**
   * textView16 is the view under R.id.percent_no_background.
   */
  @NonNull
  public final TextView textView16;

  /**
   * frameLayout5 is the view under R.id.background_multi_off.
   */
  @NonNull
  public final FrameLayout frameLayout5;

  /**
   * textView17 is the view under R.id.off_multi, the last view passed to the constructor.
   */
  @NonNull
  public final TextView textView17;


  // The label layouts DiscountLabelView shows by type (1 horizontal, 2 search, 3 normal V5,
  // 4 mini V5, 5 home recommend), set by bind().
  public FrameLayout horizontalTypeLayout;

  public TextView horizontalDiscountLabel;

  /**
   * searchTypeLayout and the three search text views below come from the ids of the same
   * snake_case names, for example R.id.search_type_layout.
   */
  public FrameLayout searchTypeLayout;

  public TextView searchDiscountLabel;

  public TextView searchFanliLabel;

  public TextView searchVoucherTips;

  /**
   * The V5 group holds two LinearLayout-free text labels, one LinearLayout (normalExtraLayoutV5)
   * and two more text views. Each comes from the matching _v5 id.
   */
  public FrameLayout normalTypeLayoutV5;

  public TextView normalDiscountLabelV5;

  public TextView normalFanliLabelV5;

  public LinearLayout normalExtraLayoutV5;

  public TextView normalVoucherTipsV5;

  public TextView normalSpecialLabelV5;

  /**
   * The Mini group mirrors the V5 group field for field, using ids that end in _v5_mini.
   */
  public FrameLayout normalTypeLayoutV5Mini;

  public TextView normalDiscountLabelV5Mini;

  public TextView normalFanliLabelV5Mini;

  public LinearLayout normalExtraLayoutV5Mini;

  public TextView normalVoucherTipsV5Mini;

  public TextView normalSpecialLabelV5Mini;

  /**
   * homeRecommendRoot and its three text views come from the home_recommend_ ids and are the last
   * four views bind checks.
   */
  public FrameLayout homeRecommendRoot;

  public TextView homeRecommendDiscount;

  public TextView homeRecommendFanliLabel;

  public TextView homeRecommendVoucherTips;

  /**
   * Accepts only the first group of views: the root plus 24 children. Each argument is stored in
   * the field of the same position, so the argument order must follow bind's lookup order.
   */
  public DiscountLabelViewBinding(@NonNull FrameLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull FrameLayout frameLayout1, @NonNull TextView textView4,
      @NonNull FrameLayout frameLayout2, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull FrameLayout frameLayout3,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull FrameLayout frameLayout4, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull FrameLayout frameLayout5, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.frameLayout1 = frameLayout1;
    this.textView4 = textView4;
    this.frameLayout2 = frameLayout2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.frameLayout3 = frameLayout3;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.frameLayout4 = frameLayout4;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.frameLayout5 = frameLayout5;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static DiscountLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root, which bind then casts. The
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.discount_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountLabelViewBinding bind(@NonNull View rootView) {
    // The id of the first required view that is missing is reported.
    int id;
    missingId: {
      // All 46 lookups share one id variable, set before each findViewById. A break therefore
      // reports the first missing id in this order. For example, a layout lacking both R.id.fifty
      // and R.id.search_fanli_label fails with the name of fifty.
      id = R.id.Sale;
      TextView Sale = rootView.findViewById(id);
      if (Sale == null) {
        break missingId;
      }

      id = R.id.Number;
      TextView Number = rootView.findViewById(id);
      if (Number == null) {
        break missingId;
      }

      id = R.id.Off;
      TextView Off = rootView.findViewById(id);
      if (Off == null) {
        break missingId;
      }

      id = R.id.background;
      FrameLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fifty;
      TextView fifty = rootView.findViewById(id);
      if (fifty == null) {
        break missingId;
      }

      id = R.id.background_fifty;
      FrameLayout backgroundFifty = rootView.findViewById(id);
      if (backgroundFifty == null) {
        break missingId;
      }

      id = R.id.off_1;
      TextView off1 = rootView.findViewById(id);
      if (off1 == null) {
        break missingId;
      }

      id = R.id.off_2;
      TextView off2 = rootView.findViewById(id);
      if (off2 == null) {
        break missingId;
      }

      id = R.id.off_3;
      TextView off3 = rootView.findViewById(id);
      if (off3 == null) {
        break missingId;
      }

      id = R.id.percent_1;
      TextView percent1 = rootView.findViewById(id);
      if (percent1 == null) {
        break missingId;
      }

      id = R.id.percent_2;
      TextView percent2 = rootView.findViewById(id);
      if (percent2 == null) {
        break missingId;
      }

      id = R.id.percent_3;
      TextView percent3 = rootView.findViewById(id);
      if (percent3 == null) {
        break missingId;
      }

      id = R.id.percent_4;
      TextView percent4 = rootView.findViewById(id);
      if (percent4 == null) {
        break missingId;
      }

      id = R.id.percent_5;
      TextView percent5 = rootView.findViewById(id);
      if (percent5 == null) {
        break missingId;
      }

      id = R.id.background_multi_percent;
      FrameLayout backgroundMultiPercent = rootView.findViewById(id);
      if (backgroundMultiPercent == null) {
        break missingId;
      }

      id = R.id.text_1;
      LinearLayout text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      LinearLayout text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.background_hot_recommend;
      FrameLayout backgroundHotRecommend = rootView.findViewById(id);
      if (backgroundHotRecommend == null) {
        break missingId;
      }

      id = R.id.off_1_no_background;
      TextView off1NoBackground = rootView.findViewById(id);
      if (off1NoBackground == null) {
        break missingId;
      }

      id = R.id.off_2_no_background;
      TextView off2NoBackground = rootView.findViewById(id);
      if (off2NoBackground == null) {
        break missingId;
      }

      id = R.id.percent_hot_recommend;
      TextView percentHotRecommend = rootView.findViewById(id);
      if (percentHotRecommend == null) {
        break missingId;
      }

      id = R.id.percent_no_background;
      TextView percentNoBackground = rootView.findViewById(id);
      if (percentNoBackground == null) {
        break missingId;
      }

      id = R.id.background_multi_off;
      FrameLayout backgroundMultiOff = rootView.findViewById(id);
      if (backgroundMultiOff == null) {
        break missingId;
      }

      id = R.id.off_multi;
      TextView offMulti = rootView.findViewById(id);
      if (offMulti == null) {
        break missingId;
      }

      // From here on, the views destined for the mutable fields are checked just as strictly. One
      // absent id in this stretch aborts bind even though these views are not constructor
      // arguments.
      id = R.id.horizontal_type_layout;
      FrameLayout horizontalTypeLayout = rootView.findViewById(id);
      if (horizontalTypeLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_discount_label;
      TextView horizontalDiscountLabel = rootView.findViewById(id);
      if (horizontalDiscountLabel == null) {
        break missingId;
      }

      id = R.id.search_type_layout;
      FrameLayout searchTypeLayout = rootView.findViewById(id);
      if (searchTypeLayout == null) {
        break missingId;
      }

      id = R.id.search_discount_label;
      TextView searchDiscountLabel = rootView.findViewById(id);
      if (searchDiscountLabel == null) {
        break missingId;
      }

      id = R.id.search_fanli_label;
      TextView searchFanliLabel = rootView.findViewById(id);
      if (searchFanliLabel == null) {
        break missingId;
      }

      id = R.id.search_voucher_tips;
      TextView searchVoucherTips = rootView.findViewById(id);
      if (searchVoucherTips == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5;
      FrameLayout normalTypeLayoutV5 = rootView.findViewById(id);
      if (normalTypeLayoutV5 == null) {
        break missingId;
      }

      id = R.id.normal_discount_label_v5;
      TextView normalDiscountLabelV5 = rootView.findViewById(id);
      if (normalDiscountLabelV5 == null) {
        break missingId;
      }

      id = R.id.normal_fanli_label_v5;
      TextView normalFanliLabelV5 = rootView.findViewById(id);
      if (normalFanliLabelV5 == null) {
        break missingId;
      }

      id = R.id.normal_extra_layout_v5;
      LinearLayout normalExtraLayoutV5 = rootView.findViewById(id);
      if (normalExtraLayoutV5 == null) {
        break missingId;
      }

      id = R.id.normal_voucher_tips_v5;
      TextView normalVoucherTipsV5 = rootView.findViewById(id);
      if (normalVoucherTipsV5 == null) {
        break missingId;
      }

      id = R.id.normal_special_label_v5;
      TextView normalSpecialLabelV5 = rootView.findViewById(id);
      if (normalSpecialLabelV5 == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5_mini;
      FrameLayout normalTypeLayoutV5Mini = rootView.findViewById(id);
      if (normalTypeLayoutV5Mini == null) {
        break missingId;
      }

      id = R.id.normal_discount_label_v5_mini;
      TextView normalDiscountLabelV5Mini = rootView.findViewById(id);
      if (normalDiscountLabelV5Mini == null) {
        break missingId;
      }

      id = R.id.normal_fanli_label_v5_mini;
      TextView normalFanliLabelV5Mini = rootView.findViewById(id);
      if (normalFanliLabelV5Mini == null) {
        break missingId;
      }

      id = R.id.normal_extra_layout_v5_mini;
      LinearLayout normalExtraLayoutV5Mini = rootView.findViewById(id);
      if (normalExtraLayoutV5Mini == null) {
        break missingId;
      }

      id = R.id.normal_voucher_tips_v5_mini;
      TextView normalVoucherTipsV5Mini = rootView.findViewById(id);
      if (normalVoucherTipsV5Mini == null) {
        break missingId;
      }

      id = R.id.normal_special_label_v5_mini;
      TextView normalSpecialLabelV5Mini = rootView.findViewById(id);
      if (normalSpecialLabelV5Mini == null) {
        break missingId;
      }

      id = R.id.home_recommend_root;
      FrameLayout homeRecommendRoot = rootView.findViewById(id);
      if (homeRecommendRoot == null) {
        break missingId;
      }

      id = R.id.home_recommend_discount;
      TextView homeRecommendDiscount = rootView.findViewById(id);
      if (homeRecommendDiscount == null) {
        break missingId;
      }

      id = R.id.home_recommend_fanli_label;
      TextView homeRecommendFanliLabel = rootView.findViewById(id);
      if (homeRecommendFanliLabel == null) {
        break missingId;
      }

      id = R.id.home_recommend_voucher_tips;
      TextView homeRecommendVoucherTips = rootView.findViewById(id);
      if (homeRecommendVoucherTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout for the cast. The 24 child views are passed in exactly the
      // order they were looked up.
      DiscountLabelViewBinding binding = new DiscountLabelViewBinding((FrameLayout) rootView, Sale, Number, Off, background,
          fifty, backgroundFifty, off1, off2, off3, percent1, percent2, percent3, percent4,
          percent5, backgroundMultiPercent, text1, text2, backgroundHotRecommend, off1NoBackground,
          off2NoBackground, percentHotRecommend, percentNoBackground, backgroundMultiOff, offMulti);
      // These assignments run before the binding is returned, so any binding obtained from bind
      // has all 22 mutable fields set. Their relative order does not matter.
      binding.horizontalTypeLayout = horizontalTypeLayout;
      binding.horizontalDiscountLabel = horizontalDiscountLabel;
      binding.searchTypeLayout = searchTypeLayout;
      binding.searchDiscountLabel = searchDiscountLabel;
      binding.searchFanliLabel = searchFanliLabel;
      binding.searchVoucherTips = searchVoucherTips;
      binding.normalTypeLayoutV5 = normalTypeLayoutV5;
      binding.normalDiscountLabelV5 = normalDiscountLabelV5;
      binding.normalFanliLabelV5 = normalFanliLabelV5;
      binding.normalExtraLayoutV5 = normalExtraLayoutV5;
      binding.normalVoucherTipsV5 = normalVoucherTipsV5;
      binding.normalSpecialLabelV5 = normalSpecialLabelV5;
      binding.normalTypeLayoutV5Mini = normalTypeLayoutV5Mini;
      binding.normalDiscountLabelV5Mini = normalDiscountLabelV5Mini;
      binding.normalFanliLabelV5Mini = normalFanliLabelV5Mini;
      binding.normalExtraLayoutV5Mini = normalExtraLayoutV5Mini;
      binding.normalVoucherTipsV5Mini = normalVoucherTipsV5Mini;
      binding.normalSpecialLabelV5Mini = normalSpecialLabelV5Mini;
      binding.homeRecommendRoot = homeRecommendRoot;
      binding.homeRecommendDiscount = homeRecommendDiscount;
      binding.homeRecommendFanliLabel = homeRecommendFanliLabel;
      binding.homeRecommendVoucherTips = homeRecommendVoucherTips;
      return binding;
    }
    // The message carries the package-qualified resource name of the first id that findViewById
    // could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
