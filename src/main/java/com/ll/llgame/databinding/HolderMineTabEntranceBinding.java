package com.ll.llgame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.module.main.view.widget.MineTabEntranceItem;

/**
 * Binds a FlowLayout that holds seven entrance items. All seven must be present, or bind throws.
 */
public final class HolderMineTabEntranceBinding implements ViewBinding {
    @NonNull
    public final FlowLayout rootLayout;


    @NonNull
    public final MineTabEntranceItem item1;

    @NonNull
    public final MineTabEntranceItem item3;

    @NonNull
    public final MineTabEntranceItem item4;

    @NonNull
    public final MineTabEntranceItem item2;

    @NonNull
    public final MineTabEntranceItem item5;

    @NonNull
    public final MineTabEntranceItem item6;

    @NonNull
    public final MineTabEntranceItem item7;

    /**
     * Items are passed in order 1 to 7, which is not the order the fields are declared in.
     */
    public HolderMineTabEntranceBinding(@NonNull FlowLayout rootLayout,
            @NonNull MineTabEntranceItem item1, @NonNull MineTabEntranceItem item2,
            @NonNull MineTabEntranceItem item3, @NonNull MineTabEntranceItem item4,
            @NonNull MineTabEntranceItem item5, @NonNull MineTabEntranceItem item6,
            @NonNull MineTabEntranceItem item7) {
        this.rootLayout = rootLayout;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
    }

    @NonNull
    @Override
    public FlowLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up items 1 to 7 in that order. The first null stops the chain, and later items are
     * never looked up.
     */
    @NonNull
    public static HolderMineTabEntranceBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a failure it holds the ID of the missing item.
        int id;
        missingId:
        {
            id = 2131232139;
            MineTabEntranceItem item1 = rootView.findViewById(2131232139);
            if (item1 != null) {
                id = 2131232140;
                MineTabEntranceItem item2 = rootView.findViewById(2131232140);
                if (item2 != null) {
                    id = 2131232144;
                    MineTabEntranceItem item3 = rootView.findViewById(2131232144);
                    if (item3 != null) {
                        id = 2131232145;
                        MineTabEntranceItem item4 = rootView.findViewById(2131232145);
                        if (item4 != null) {
                            id = 2131232146;
                            MineTabEntranceItem item5 = rootView.findViewById(2131232146);
                            if (item5 != null) {
                                id = 2131232148;
                                MineTabEntranceItem item6 = rootView.findViewById(2131232148);
                                if (item6 != null) {
                                    id = 2131232150;
                                    MineTabEntranceItem item7 = rootView.findViewById(2131232150);
                                    if (item7 != null) {
                                        // This cast is the only check on the root type. It throws
                                        // ClassCastException unless rootView is a FlowLayout.
                                        return new HolderMineTabEntranceBinding((FlowLayout) rootView, item1, item2, item3,
                                                item4, item5, item6, item7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when an item was not found. The message carries the resource name of the
        // first missing item.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
