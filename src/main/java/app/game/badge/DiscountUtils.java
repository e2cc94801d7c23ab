/*
 * Reads a post's discount value and turns it into display text and an icon overlay. Both discount
 * getters return 0 when the post has none, and the enabled variant also returns 0 on one channel.
 * setDiscountForeground builds on that variant. getDiscountText wraps the trimmed number from
 * formatDiscount in a localized format string.
 */
package app.game.badge;

import android.os.Build;
import android.widget.ImageView;

import app.model.ChannelType;
import app.proto.model.PostDiscount;
import app.model.PostInfo;
import app.common.AppUtils;
import app.base.util.FloatFormatUtil;
import app.channel.AppConfig;
import com.ll.llgame.R;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiscountUtils {
    @NotNull
    public static final DiscountUtils INSTANCE = new DiscountUtils();

    /**
     * Returns 0 when the post carries no discount; otherwise it returns the stored value
     * unchanged.
     */
    public final float getDiscount(@NotNull PostInfo postInfo) {
        float discount = 0.f;
        if (postInfo.hasDiscount()) {
            PostDiscount dataDiscount = postInfo.getDiscount();
            discount = dataDiscount.getValue();
        }
        return discount;
    }

    // No discount is used on the PI_XXAppStore channel
    public final float getDiscountIfEnabled(@NotNull PostInfo postInfo) {
        float discount = 0.f;
        if (postInfo.hasDiscount() && AppConfig.appProduct != ChannelType.PI_XXAppStore) {
            PostDiscount dataDiscount = postInfo.getDiscount();
            discount = dataDiscount.getValue();
        }
        return discount;
    }

    @NotNull
    public final String getDiscountText(float value) {
        String discount = formatDiscount(value);
        String format = AppUtils.getContext().getString(R.string.common_game_list_discount);
        return String.format(format, discount);
    }

    @NotNull
    public final String formatDiscount(float discount) {
        // The value is scaled by ten before formatting, so 0.85 becomes 8.5. Trailing zeros are
        // then stripped, turning a formatted "8.50" into "8.5".
        StringBuilder cropStr = new StringBuilder(FloatFormatUtil.format(discount * 10));
        while (cropStr.toString().endsWith("0")) {
            cropStr.deleteCharAt(cropStr.length() - 1);
        }
        // A bare trailing point gets one zero back, so "9.00" ends as "9.0" rather than "9.".
        if (cropStr.toString().endsWith(".")) {
            cropStr.append("0");
        }
        return cropStr.toString();
    }


    public final void setDiscountForeground(@Nullable PostInfo data, @NotNull ImageView gameIcon) {
        // View.setForeground needs API level 23, so on older devices the icon keeps whatever
        // foreground it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (data != null) {
                float discount = getDiscountIfEnabled(data);
                // Exact float comparisons pick one of two mask drawables. Any other value clears
                // the foreground, including the 0 returned when there is no discount or on the
                // excluded channel.
                if (discount == 0.01f) {
                    gameIcon.setForeground(gameIcon.getResources().getDrawable(R.drawable.shape_single_mask));
                } else if (discount == 0.005f) {
                    gameIcon.setForeground(gameIcon.getResources().getDrawable(R.drawable.shape_com_mask));
                } else {
                    gameIcon.setForeground(null);
                }
            } else {
                gameIcon.setForeground(null);
            }
        }
    }
}
