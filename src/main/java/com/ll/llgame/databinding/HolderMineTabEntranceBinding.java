/*
 * Wraps the FlowLayout at the root of the entrance area in an object exposing its seven
 * MineTabEntranceItem children as typed fields. The static bind looks up each child by id in a
 * fixed order and throws on the first one that is missing. If all are found, it casts the root to
 * FlowLayout and builds the binding, whose getRoot hands that root back.
 */
package com.ll.llgame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.module.main.view.widget.MineTabEntranceItem;

/**
 * Fields are final and filled once by the constructor; a binding always points at the items of the
 * one root it was made from.
 */
public final class HolderMineTabEntranceBinding implements ViewBinding {
    @NonNull
    public final FlowLayout rootLayout;


    @NonNull
    public final MineTabEntranceItem mineTabEntranceRebate;

    @NonNull
    public final MineTabEntranceItem mineTabEntranceWechat;

    @NonNull
    public final MineTabEntranceItem mineTabEntranceAccountManage;

    @NonNull
    public final MineTabEntranceItem mineTabEntranceAccountExchange;

    @NonNull
    public final MineTabEntranceItem mineTabEntranceProtect;

    @NonNull
    public final MineTabEntranceItem mineTabEntranceMyChat;

    @NonNull
    public final MineTabEntranceItem mineTabEntranceReward;

    /**
     * All seven item parameters share one type, so the compiler cannot catch two arguments passed
     * in swapped positions. The order here (rebate, account exchange, wechat, account manage,
     * protect, my chat, reward) must match the positional call in bind.
     */
    public HolderMineTabEntranceBinding(@NonNull FlowLayout rootLayout,
            @NonNull MineTabEntranceItem mineTabEntranceRebate, @NonNull MineTabEntranceItem mineTabEntranceAccountExchange,
            @NonNull MineTabEntranceItem mineTabEntranceWechat, @NonNull MineTabEntranceItem mineTabEntranceAccountManage,
            @NonNull MineTabEntranceItem mineTabEntranceProtect, @NonNull MineTabEntranceItem mineTabEntranceMyChat,
            @NonNull MineTabEntranceItem mineTabEntranceReward) {
        this.rootLayout = rootLayout;
        this.mineTabEntranceRebate = mineTabEntranceRebate;
        this.mineTabEntranceAccountExchange = mineTabEntranceAccountExchange;
        this.mineTabEntranceWechat = mineTabEntranceWechat;
        this.mineTabEntranceAccountManage = mineTabEntranceAccountManage;
        this.mineTabEntranceProtect = mineTabEntranceProtect;
        this.mineTabEntranceMyChat = mineTabEntranceMyChat;
        this.mineTabEntranceReward = mineTabEntranceReward;
    }

    @NonNull
    @Override
    public FlowLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HolderMineTabEntranceBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on failure, the throw reports the id whose lookup just
        // came back null.
        int id;
        // A failed null check falls out of the nested ifs to the end of this block, which leads
        // straight to the throw.
        missingId:
        {
            // Items are searched in the same order as the constructor parameters; the first absent
            // one ends the search, so only one missing id is ever reported per call.
            id = 2131232139;
            MineTabEntranceItem mineTabEntranceRebate = rootView.findViewById(2131232139);
            if (mineTabEntranceRebate != null) {
                id = 2131232140;
                MineTabEntranceItem mineTabEntranceAccountExchange = rootView.findViewById(2131232140);
                if (mineTabEntranceAccountExchange != null) {
                    id = 2131232144;
                    MineTabEntranceItem mineTabEntranceWechat = rootView.findViewById(2131232144);
                    if (mineTabEntranceWechat != null) {
                        id = 2131232145;
                        MineTabEntranceItem mineTabEntranceAccountManage = rootView.findViewById(2131232145);
                        if (mineTabEntranceAccountManage != null) {
                            id = 2131232146;
                            MineTabEntranceItem mineTabEntranceProtect = rootView.findViewById(2131232146);
                            if (mineTabEntranceProtect != null) {
                                id = 2131232148;
                                MineTabEntranceItem mineTabEntranceMyChat = rootView.findViewById(2131232148);
                                if (mineTabEntranceMyChat != null) {
                                    id = 2131232150;
                                    MineTabEntranceItem mineTabEntranceReward = rootView.findViewById(2131232150);
                                    if (mineTabEntranceReward != null) {
                                        // The root is cast to FlowLayout only here, after all
                                        // seven items were found; a root of another type then
                                        // fails with ClassCastException rather than the
                                        // missing-view exception.
                                        return new HolderMineTabEntranceBinding((FlowLayout) rootView, mineTabEntranceRebate, mineTabEntranceAccountExchange, mineTabEntranceWechat,
                                                mineTabEntranceAccountManage, mineTabEntranceProtect, mineTabEntranceMyChat, mineTabEntranceReward);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of that id makes the
        // message point at the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
