package com.ll.llgame.databinding;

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
 * Holds the views of the purchase amount layout. Every field is non-null once bind returns,
 * because bind throws instead of building a partial binding.
 */
public final class GameDetailPurchaseAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
   * passArmLayout, paymentAmountLayout and rebateLayout are accepted but not kept, so no field
   * gives access to them. Many arguments share the TextView type, so swapping two of them still
   * compiles and binds the wrong views.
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
      @NonNull FrameLayout useBalanceLayout, @NonNull FrameLayout voucherLayout) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view. Adding happens below only on request, so the view is never
    // attached twice.
    View root = inflater.inflate(2131427524, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed bind can leave the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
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

      // These layouts are required like the other views, even though the binding does not keep
      // them.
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new GameDetailPurchaseAmountBinding((LinearLayout) rootView, amountPaidText,
          availablePassAmountText, couponsText, discountText, originalPrice, currentPrice,
          passArmIcon, passArmText, paymentIcon, passArmLayout, paymentAmountLayout,
          paymentAmountText, gameIcon, rebateLayout, rebateText, totalAmount, divider,
          useBalanceText, useCoinsText, utilizedPassText, voucherText, useBalanceLayout,
          voucherLayout);
    }
    // The message carries the resource name of the missing id instead of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException means the layout lacks a required view, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
