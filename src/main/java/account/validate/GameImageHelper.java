/*
 * Loads a picture and sizes its ImageView to fit the screen less a 30dp margin on each side;
 * separately maps numeric page types to display titles. loadGamePic computes the bounds first and
 * passes them with the view into the loader's callback. That callback hands them to fitBitmapInto,
 * which writes the view's layout size and sets the bitmap. pageTitle shares no state with the
 * image code.
 */
package account.validate;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.common.ScreenUtils;
import app.lib.image.core.loader.ImageLoader;

public final class GameImageHelper {
    public static final GameImageHelper instance = new GameImageHelper();

    public final void loadGamePic(String picUrl, final ImageView imageView) {
        // The 30dp margin applies on both sides, so twice it is subtracted from both screen width
        // and screen height.
        float dipToPxFloat = ScreenUtils.dipToPxFloat(imageView.getContext(), 30.0f) * 2;
        final int screenWidth = (int) (((float) ScreenUtils.getScreenWidth()) - dipToPxFloat);
        final int screenHeight = (int) (((float) ScreenUtils.getScreenHeight()) - dipToPxFloat);
        // The bounds and the view are captured by the callback, so the resize happens only when
        // the loader delivers a bitmap, not during this call.
        ImageLoader.getInstance().loadBitmap(picUrl, bitmap -> fitBitmapInto(screenWidth, screenHeight, imageView, bitmap));
    }

    /**
     * Types 11 and 28 share one title; any value not listed, including 0 and negatives, gets the
     * default title.
     */
    public static final String pageTitle(int type) {
        switch (type) {
            case 1:
                return "游戏详情";
            case 2:
                return "h5页面";
            case 3:
                return "礼包详情";
            case 4:
                return "礼包列表";
            case 5:
                return "代金券列表";
            case 6:
                return "游戏预约列表";
            case 7:
                return "APP跳转";
            case 8:
                return "我的tab";
            case 9:
                return "开服表";
            case 10:
                return "开测表";
            case 11:
            case 28:
                return "游戏列表";
            case 12:
                return "QQ客服";
            case 13:
                return "QQ群";
            case 14:
                return "我的代金券";
            case 15:
                return "账号交易首页";
            case 16:
                return "试玩有奖";
            case 17:
                return "我的游戏（星游）/游戏权益（云途）";
            case 18:
                return "往期榜单";
            case 19:
                return "正在评选榜单";
            case 20:
                return "发表评论";
            case 21:
                return "SDK跳转游戏详情";
            case 22:
                return "SDK跳转发表评论";
            case 23:
                return "还价列表";
            case 24:
                return "小号详情";
            case 25:
                return "收支记录";
            case 26:
                return "手机注册";
            case 27:
                return "活动tab";
            case 29:
                return "纯文本展示";
            case 30:
                return "文本+图片展示";
            case 31:
                return "反馈";
            case 32:
                return "我的攻略";
            case 33:
                return "SDK跳转优惠计划";
            case 34:
                return "SDK跳转小号详情";
            case 35:
                return "SDK跳转h5页面";
            case 36:
                return "SDK跳转我的问答";
            default:
                return "未知类型";
        }
    }

    // Sizes the view to fit the bitmap inside width x height, keeping its aspect ratio.
    public static final void fitBitmapInto(int width, int height, ImageView imageView, Bitmap bitmap) {
        // A failed load leaves the view's size and image as they were.
        if (bitmap == null) {
            return;
        }
        // Example: a 400x800 bitmap with bounds 1000x1500 gives ratio 2.0 and a height of 2000,
        // which exceeds 1500, so the width is recomputed to 750 and the view becomes 750x1500.
        float ratio = ((float) bitmap.getHeight()) / ((float) bitmap.getWidth());
        int scaledHeight = (int) (((float) width) * ratio);
        if (height < scaledHeight) {
            width = (int) (((float) height) / ratio);
            scaledHeight = height;
        }
        // The view must already have layout params, since their width and height fields are
        // overwritten in place.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = scaledHeight;
        // FIT_XY stretches the bitmap to the view; because the view size was derived from the
        // bitmap's own ratio, the image is not distorted beyond rounding.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
    }
}
