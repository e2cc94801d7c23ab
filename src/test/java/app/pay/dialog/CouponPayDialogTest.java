package app.pay.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.model.PayInfo;
import app.model.WelfareCoinInfo;

/** The pay dialog: paying with coins alone works only while the box is ticked and the coins cover the order. */
@RunWith(RobolectricTestRunner.class)
public class CouponPayDialogTest {

    private CouponPayDialog dialog(float coins) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayInfo order = PayInfo.newBuilder().setAmount(30f).setProductId(5001).build();
        return new CouponPayDialog.Builder(activity, new ArrayList<>(), order)
                .setCoupon(WelfareCoinInfo.newBuilder().setUsable(1).build())
                .setPresetAmount(coins)
                .setDiscount(0.8f)
                .setPrice(37.5f)
                .build();
    }

    @Test
    public void coinsCoveringTheOrderPayWhileTicked() {
        CouponPayDialog dialog = dialog(40f);
        assertTrue(dialog.adapter.coinPayEnabled);
        dialog.checkBox.setChecked(false);
        assertFalse(dialog.adapter.coinPayEnabled);
    }

    @Test
    public void tooFewCoinsCannotPayAlone() {
        assertFalse(dialog(20f).adapter.coinPayEnabled);
    }
}
