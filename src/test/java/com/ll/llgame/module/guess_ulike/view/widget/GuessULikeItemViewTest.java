package com.ll.llgame.module.guess_ulike.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import android.view.LayoutInflater;
import android.view.View;

import com.data.proto.GameProtos;
import com.ll.llgame.databinding.GuessGameListItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.validate.DiscountHelper;
import app.model.AppInfo;
import app.model.Category;
import app.model.Discount;
import app.model.ReservationInfo;
import app.model.SoftData;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import guess.like.model.GuessYouLikeItemData;

/** A guess-you-like row: discount label, then reservation, then nothing; a rebound row keeps nothing. */
@RunWith(RobolectricTestRunner.class)
public class GuessULikeItemViewTest {

    private static GuessYouLikeItemData item(SoftData game) {
        return new GuessYouLikeItemData().setItemData(game).setItemListener(v -> { });
    }

    @Test
    public void showsTheLabelForADiscountOrAReservationAndClearsARecycledRow() {
        GuessGameListItemBinding binding = GuessGameListItemBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        GuessULikeItemView row = new GuessULikeItemView(binding.getRoot());

        row.bindData(item(SoftData.newBuilder().setBase(AppInfo.newBuilder().setAppName("星河传说"))
                .setDiscount(Discount.getDefaultInstance())
                .setDiscountInfo(GameProtos.DiscountInfo.newBuilder().setDiscount(0.5f))
                .addCategorys(Category.newBuilder().setName("角色扮演")).build()));
        assertEquals(View.VISIBLE, binding.discountLabel.getVisibility());
        assertEquals("星河传说", binding.nameText.getText().toString());
        assertEquals("角色扮演", binding.priceText.getText().toString());

        row.bindData(item(SoftData.newBuilder().setBase(AppInfo.newBuilder().setAppName("新游"))
                .setReservationInfo(ReservationInfo.newBuilder().setReservationText("预约中")).build()));
        assertEquals(View.VISIBLE, binding.discountLabel.getVisibility());
        assertEquals("", binding.priceText.getText().toString());

        row.bindData(item(SoftData.newBuilder().setBase(AppInfo.newBuilder().setAppName("普通")).build()));
        assertEquals(View.GONE, binding.discountLabel.getVisibility());
    }

    @Test
    public void aRowReboundFromADiscountToAReservationShowsTheReservationText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuessGameListItemBinding binding = GuessGameListItemBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        GuessULikeItemView row = new GuessULikeItemView(binding.getRoot());

        row.bindData(item(SoftData.newBuilder().setBase(AppInfo.newBuilder().setAppName("星河传说"))
                .setDiscount(Discount.getDefaultInstance())
                .setDiscountInfo(GameProtos.DiscountInfo.newBuilder().setDiscount(0.5f)).build()));
        String discount = DiscountHelper.instance.formatDiscountText(0.5f);
        assertNotNull(DiscoverPageViews.find(binding.discountLabel, discount));

        row.bindData(item(SoftData.newBuilder().setBase(AppInfo.newBuilder().setAppName("新游"))
                .setReservationInfo(ReservationInfo.newBuilder().setReservationText("预约中")).build()));
        assertNotNull(DiscoverPageViews.find(binding.discountLabel, "预约中"));
        assertNull(DiscoverPageViews.find(binding.discountLabel, discount));
    }
}
