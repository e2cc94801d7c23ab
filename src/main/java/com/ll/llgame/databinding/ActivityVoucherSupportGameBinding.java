package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ll.llgame.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Binding for activity_voucher_support_game: the games a voucher supports. */
public final class ActivityVoucherSupportGameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final GPGameTitleBar activityCommonTitleBar;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityVoucherSupportGameBinding(@NonNull LinearLayout rootView, @NonNull GPGameTitleBar activityCommonTitleBar,
            @NonNull EditText searchInput, @NonNull TextView clearButton, @NonNull TextView searchButton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.activityCommonTitleBar = activityCommonTitleBar;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoucherSupportGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoucherSupportGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_voucher_support_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoucherSupportGameBinding bind(@NonNull View rootView) {
        return new ActivityVoucherSupportGameBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.activity_common_title_bar), rootView.findViewById(R.id.search_input),
                rootView.findViewById(R.id.clear_button), rootView.findViewById(R.id.search_button),
                rootView.findViewById(R.id.recycler_view));
    }
}
