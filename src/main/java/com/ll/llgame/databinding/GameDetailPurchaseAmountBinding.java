/*
 * Gives typed access to the views of one purchase-amount layout, so callers do not look each one
 * up by id. A caller either inflates the layout through one of the inflate overloads, which pass
 * the new root to bind, or hands an already inflated root straight to bind. bind looks up each
 * child in a fixed order and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that resource. When every lookup succeeds, bind casts the root
 * to LinearLayout and passes everything to the constructor. The fields are final and set once in
 * the constructor, so a binding never changes after it is built.
 */
package com.ll.llgame.databinding;

import com.ll.llgame.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.PriceTextView;

/**
 * Implements ViewBinding so shared code can reach the layout root through getRoot. When a binding
 * comes from bind, every field refers to a view that was actually found, because bind throws
 * instead of passing null.
 */
public final class GameDetailPurchaseAmountBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. A root of any other class fails with
   * ClassCastException before a binding exists.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView commonImage;

  /**
   * firstText through twelfthText, and the frames, price views and images declared after them, are
   * found through named R.id constants. The views from amountPaidText onward use literal ids. bind
   * requires both groups in the same way.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView twelfthText;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final PriceTextView firstPriceText;

  @NonNull
  public final PriceTextView secondPriceText;

  @NonNull
  public final ImageView secondImage;

  /**
   * This is the last view bind looks up, so a binding that holds it means every earlier lookup
   * succeeded.
   */
  @NonNull
  public final ImageView purchaseAmountAnimationPic;

  @NonNull
  public final TextView amountPaidText;

  @NonNull
  public final TextView availablePassAmountText;

  @NonNull
  public final TextView couponsText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final PriceTextView originalPrice;

  @NonNull
  public final PriceTextView currentPrice;

  @NonNull
  public final ImageView passArmIcon;

  @NonNull
  public final TextView passArmText;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final TextView rebateText;

  @NonNull
  public final TextView totalAmount;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id and applies no
   * narrower cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView useBalanceText;

  @NonNull
  public final TextView useCoinsText;

  @NonNull
  public final TextView utilizedPassText;

  @NonNull
  public final TextView voucherText;

  @NonNull
  public final FrameLayout useBalanceLayout;

  @NonNull
  public final FrameLayout voucherLayout;

  /**
   * The argument order differs from the field order. The views bind finds by literal id come
   * first, and commonImage through purchaseAmountAnimationPic come last, matching the order in
   * which bind finds them.
   */
  public GameDetailPurchaseAmountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountPaidText, @NonNull TextView availablePassAmountText,
      @NonNull TextView couponsText, @NonNull TextView discountText,
      @NonNull PriceTextView originalPrice, @NonNull PriceTextView currentPrice,
      @NonNull ImageView passArmIcon, @NonNull TextView passArmText,
      @NonNull ImageView paymentIcon, @NonNull LinearLayout passArmLayout,
      @NonNull LinearLayout paymentAmountLayout, @NonNull TextView paymentAmountText,
      @NonNull CommonImageView gameIcon, @NonNull FrameLayout rebateLayout,
      @NonNull TextView rebateText, @NonNull TextView totalAmount, @NonNull View divider,
      @NonNull TextView useBalanceText, @NonNull TextView useCoinsText,
      @NonNull TextView utilizedPassText, @NonNull TextView voucherText,
      @NonNull FrameLayout useBalanceLayout, @NonNull FrameLayout voucherLayout, @NonNull CommonImageView commonImage, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText, @NonNull TextView tenthText, @NonNull TextView eleventhText, @NonNull TextView twelfthText, @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame, @NonNull PriceTextView firstPriceText, @NonNull PriceTextView secondPriceText, @NonNull ImageView secondImage, @NonNull ImageView purchaseAmountAnimationPic) {
    // Each assignment goes by name, so it does not matter that this order follows the fields
    // rather than the parameters.
    this.rootView = rootView;
    this.commonImage = commonImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstPriceText = firstPriceText;
    this.secondPriceText = secondPriceText;
    this.secondImage = secondImage;
    this.purchaseAmountAnimationPic = purchaseAmountAnimationPic;
    this.amountPaidText = amountPaidText;
    this.availablePassAmountText = availablePassAmountText;
    this.couponsText = couponsText;
    this.discountText = discountText;
    this.originalPrice = originalPrice;
    this.currentPrice = currentPrice;
    this.passArmIcon = passArmIcon;
    this.passArmText = passArmText;
    this.paymentIcon = paymentIcon;
    this.paymentAmountText = paymentAmountText;
    this.gameIcon = gameIcon;
    this.rebateText = rebateText;
    this.totalAmount = totalAmount;
    this.divider = divider;
    this.useBalanceText = useBalanceText;
    this.useCoinsText = useCoinsText;
    this.utilizedPassText = utilizedPassText;
    this.voucherText = voucherText;
    this.useBalanceLayout = useBalanceLayout;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then gets no layout params from a parent and is not
    // attached anywhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is always false here and is done by hand below, so the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(2131427524, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. So if a view is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so it always holds the id of the view being tried.
      // For example, if the couponsText lookup returns null, id still holds the value set just
      // before that lookup, and the message reports that resource.
      id = 2131231170;
      TextView amountPaidText = rootView.findViewById(id);
      if (amountPaidText == null) {
        break missingId;
      }

      id = 2131231171;
      TextView availablePassAmountText = rootView.findViewById(id);
      if (availablePassAmountText == null) {
        break missingId;
      }

      id = 2131231174;
      TextView couponsText = rootView.findViewById(id);
      if (couponsText == null) {
        break missingId;
      }

      id = 2131231175;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131231176;
      // findViewById is generic, so the result is cast to PriceTextView when it is assigned. A
      // view of another class under this id throws ClassCastException instead of being reported as
      // missing.
      PriceTextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = 2131231177;
      PriceTextView currentPrice = rootView.findViewById(id);
      if (currentPrice == null) {
        break missingId;
      }

      id = 2131232434;
      ImageView passArmIcon = rootView.findViewById(id);
      if (passArmIcon == null) {
        break missingId;
      }

      id = 2131232435;
      TextView passArmText = rootView.findViewById(id);
      if (passArmText == null) {
        break missingId;
      }

      id = 2131232436;
      ImageView paymentIcon = rootView.findViewById(id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = 2131232437;
      LinearLayout passArmLayout = rootView.findViewById(id);
      if (passArmLayout == null) {
        break missingId;
      }

      id = 2131232438;
      LinearLayout paymentAmountLayout = rootView.findViewById(id);
      if (paymentAmountLayout == null) {
        break missingId;
      }

      id = 2131232440;
      TextView paymentAmountText = rootView.findViewById(id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = 2131232441;
      CommonImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = 2131232442;
      FrameLayout rebateLayout = rootView.findViewById(id);
      if (rebateLayout == null) {
        break missingId;
      }

      id = 2131232443;
      TextView rebateText = rootView.findViewById(id);
      if (rebateText == null) {
        break missingId;
      }

      id = 2131232444;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = 2131232445;
      // No cast narrower than View is applied, so only absence can make this lookup fail.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131232446;
      TextView useBalanceText = rootView.findViewById(id);
      if (useBalanceText == null) {
        break missingId;
      }

      id = 2131232447;
      TextView useCoinsText = rootView.findViewById(id);
      if (useCoinsText == null) {
        break missingId;
      }

      id = 2131232822;
      TextView utilizedPassText = rootView.findViewById(id);
      if (utilizedPassText == null) {
        break missingId;
      }

      id = 2131232823;
      TextView voucherText = rootView.findViewById(id);
      if (voucherText == null) {
        break missingId;
      }

      id = 2131233106;
      FrameLayout useBalanceLayout = rootView.findViewById(id);
      if (useBalanceLayout == null) {
        break missingId;
      }

      id = 2131233107;
      FrameLayout voucherLayout = rootView.findViewById(id);
      if (voucherLayout == null) {
        break missingId;
      }

      // From here on the ids come from the app's R class by name rather than as literals. If an id
      // is removed from the resources, these lines stop compiling instead of failing at run time.
      id = R.id.common_image;
      CommonImageView commonImage = rootView.findViewById(id);
      if (commonImage == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      TextView seventhText = rootView.findViewById(id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.eighth_text;
      TextView eighthText = rootView.findViewById(id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ninth_text;
      TextView ninthText = rootView.findViewById(id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenth_text;
      TextView tenthText = rootView.findViewById(id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.eleventh_text;
      TextView eleventhText = rootView.findViewById(id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.twelfth_text;
      TextView twelfthText = rootView.findViewById(id);
      if (twelfthText == null) {
        break missingId;
      }

      id = R.id.first_frame;
      FrameLayout firstFrame = rootView.findViewById(id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = rootView.findViewById(id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.first_price_text;
      PriceTextView firstPriceText = rootView.findViewById(id);
      if (firstPriceText == null) {
        break missingId;
      }

      id = R.id.second_price_text;
      PriceTextView secondPriceText = rootView.findViewById(id);
      if (secondPriceText == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      // This is the final check. Reaching the return below means all of the lookups above found a
      // view.
      id = R.id.purchase_amount_animation_pic;
      ImageView purchaseAmountAnimationPic = rootView.findViewById(id);
      if (purchaseAmountAnimationPic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup. A root of the wrong class
      // therefore surfaces as ClassCastException only when all of its children were found.
      return new GameDetailPurchaseAmountBinding((LinearLayout) rootView, amountPaidText,
          availablePassAmountText, couponsText, discountText, originalPrice, currentPrice,
          passArmIcon, passArmText, paymentIcon, passArmLayout, paymentAmountLayout,
          paymentAmountText, gameIcon, rebateLayout, rebateText, totalAmount, divider,
          useBalanceText, useCoinsText, utilizedPassText, voucherText, useBalanceLayout,
          voucherLayout, commonImage, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, firstFrame, secondFrame, firstPriceText, secondPriceText, secondImage, purchaseAmountAnimationPic);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind needs no throws clause and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
