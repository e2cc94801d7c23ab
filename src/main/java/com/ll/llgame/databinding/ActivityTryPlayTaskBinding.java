package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.PriceTextView;

/** Binding for activity_try_play_task: title bar, the total reward and the task list. */
public final class ActivityTryPlayTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GPGameTitleBar titleBar;
    @NonNull
    public final PriceTextView totalMoney;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityTryPlayTaskBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar titleBar,
            @NonNull PriceTextView totalMoney, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.totalMoney = totalMoney;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTryPlayTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTryPlayTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_try_play_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTryPlayTaskBinding bind(@NonNull View rootView) {
        return new ActivityTryPlayTaskBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.title_bar),
                rootView.findViewById(R.id.total_money),
                rootView.findViewById(R.id.recycler_view));
    }
}
