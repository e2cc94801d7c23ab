/*
 * Shows one uploaded image, loaded from a URL with a placeholder drawable, inside an inflated
 * layout. Its close button forwards the click to an optional listener, passing this whole view so
 * the owner can remove it.
 */
package app.braderex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public class UploadImageView extends FrameLayout implements View.OnClickListener {

    public final Context context;
    public View.OnClickListener closeListener;
    public CommonImageView imageView;

    public UploadImageView(Context context) {
        // Delegates with null attributes and default style 0.
        this(context, null, 0);
    }

    public UploadImageView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflating with this as root attaches the layout's views directly under this FrameLayout,
        // so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_upload_image, this);
        // 上传图片
        imageView = (CommonImageView) findViewById(R.id.upload_img);
        findViewById(R.id.upload_img_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.upload_img_close) {
            if (closeListener != null) {
                // Passes this view, not the close button, so one listener can tell which of
                // several upload views to remove.
                closeListener.onClick(this);
            }
        }
    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 设置上传图片链接
     */
    public void setUploadImgUrl(String imgUrl) {
        imageView.setImage(imgUrl, R.drawable.ic_guanzhuquan_06);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
