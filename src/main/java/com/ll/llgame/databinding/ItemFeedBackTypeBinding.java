/*
 * Binds a feedback-type list item: a LinearLayout root with a check-mark image and a name text.
 * bind requires both children and throws a NullPointerException naming the first missing id. It
 * casts the root only after both children are found.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;

public final class ItemFeedBackTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final TextView tvName;

    public ItemFeedBackTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFeedBackTypeBinding bind(@NonNull View view) {
        // The check-mark image is looked up before the name, so if both are absent the message
        // names iv_checked.
        int i = R.id.iv_checked;
        ImageView ivChecked = (ImageView) view.findViewById(i);
        if (ivChecked != null) {
            i = R.id.tv_name;
            TextView tvName = (TextView) view.findViewById(i);
            if (tvName != null) {
                return new ItemFeedBackTypeBinding((LinearLayout) view, ivChecked, tvName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
