/*
 * Chooses a discount mask for a game icon and turns discount values into display text.
 * updateDiscountIcon reads its value through getDiscount, which gives 0 when the data has no
 * discount or the app runs as the PI_XXAppStore channel. getRawDiscount skips that channel check.
 * formatDiscountText puts the output of formatDiscount into the discount_format string resource.
 */
package account.validate;

import android.os.Build;
import android.widget.ImageView;

import com.ll.llgame.R;
import app.common.AppUtils;
import app.common.MoneyFormatter;
import app.model.ChannelType;
import app.model.SoftData;
import app.channel.AppConfig;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class DiscountHelper {
    /**
     * Shared instance; the class keeps no state of its own, so one object serves every caller.
     */
    public static final DiscountHelper instance = new DiscountHelper();

    public final void updateDiscountIcon(SoftData softData, ImageView imageView) {
        // View.setForeground needs API 23, so on older devices the view is left untouched,
        // including any mask set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (softData == null) {
                imageView.setForeground(null);
            } else if (softData.getSpecialId() > 0L) {
                imageView.setForeground(imageView.getResources().getDrawable(R.drawable.discount_mask_free));
            } else {
                // Only the three exact values 0.01, 0.005 and 0.001 get a mask; any other value,
                // including the 0 that getDiscount returns for no discount, clears the foreground.
                float discount = getDiscount(softData);
                if (discount == 0.01f) {
                    imageView.setForeground(imageView.getResources().getDrawable(R.drawable.discount_mask_low));
                } else if (discount == 0.005f) {
                    imageView.setForeground(imageView.getResources().getDrawable(R.drawable.discount_mask_middle));
                } else if (discount == 0.001f) {
                    imageView.setForeground(imageView.getResources().getDrawable(R.drawable.discount_mask_high));
                } else {
                    imageView.setForeground(null);
                }
            }
        }
    }

    public final float getDiscount(SoftData softData) {
        // softData must be non-null here, since it is dereferenced at once. On the PI_XXAppStore
        // channel every game reports 0, so no mask is ever shown there.
        if (!softData.hasDiscount() || AppConfig.appProduct == ChannelType.PI_XXAppStore) {
            return 0.0f;
        }
        return softData.getDiscountInfo().getDiscount();
    }

    public final float getRawDiscount(SoftData softData) {
        if (softData.hasDiscount()) {
            return softData.getDiscountInfo().getDiscount();
        }
        return 0.0f;
    }

    public final String formatDiscountText(float discount) {
        String formatDiscount = formatDiscount(discount);
        String template = AppUtils.findApplication().getString(R.string.discount_format);
        // The formatted number is the template's only format argument.
        return String.format(template, Arrays.copyOf(new Object[]{formatDiscount}, 1));
    }

    // Drops trailing zeros, but keeps one digit after a trailing decimal point.
    public final String formatDiscount(float discount) {
        // Scaled by 10 before formatting. If the formatter yields "8.50" the result is "8.5";
        // "9.00" becomes "9." and then "9.0"; a whole "10" (no discount) stays "10".
        String formatted = MoneyFormatter.format(discount * 10);
        StringBuilder sb = new StringBuilder(formatted);
        // Zeros are stripped only while a decimal point is present, so whole results such as "10"
        // or "100" keep their zeros.
        while (sb.indexOf(".") >= 0 && StringsKt.endsWith(sb, "0", false)) {
            sb.deleteCharAt(sb.length() - 1);
        }
        if (StringsKt.endsWith(sb, ".", false)) {
            sb.append("0");
        }
        String result = sb.toString();
        return result;
    }
}
