/*
 * Builds one share button from an icon and a title, both filled from the ShareItem XML attributes
 * at construction. The constructor inflates the item layout, looks up both child views and then
 * applies the attributes. The attribute step writes into those views, so it relies on this order.
 */
package com.ll.llgame.view.widget.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.R;

public class ShareItem extends FrameLayout {

    public final Context context;

    public ImageView icon;
    public TextView title;

    public ShareItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs);
    }

    /**
     * ShareChannelLayout.resetItems calls this, and nothing here shows the title again.
     */
    public void hideTitle() {
        title.setVisibility(View.GONE);
    }

    /**
     * 初始化控件
     *
     * @param attrs 自定义属性
     */
    public final void initViews(AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_share_item, this);

        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);

        applyAttributes(attrs);
    }

    /**
     * 加载自定义属性
     *
     * @param attrs 自定义属性
     */
    public final void applyAttributes(AttributeSet attrs) {
        // Index 0 is read as a drawable resource with a default of 0, and index 1 is read as text.
        // recycle returns the array after both reads, so no read may come after it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShareItem);

        icon.setImageResource(ta.getResourceId(0, 0));
        title.setText(ta.getString(1));

        ta.recycle();
    }
}
