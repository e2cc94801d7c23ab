/*
 * Holds typed references to the views of the holder_my_rights_game layout, so callers read them as
 * fields instead of looking each one up by id. The inflate overloads build the view tree from the
 * layout resource and hand its root to bind. bind finds the nine child views and passes them, with
 * the root, to the private constructor. Callers that already hold an inflated view call bind
 * directly, and the binding then just returns what it was given.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.R;
import com.veltevio.basic_lib.widget.CommonImageView;

/** Binding for holder_my_rights_game: a game of "my games", its money and its price protection. */
public final class HolderMyRightsGameBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
     * type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CommonImageView gameIcon;
    @NonNull
    public final TextView myRightsGameListItemName;
    @NonNull
    public final TextView myRightsGameListItemInfo;
    @NonNull
    public final TextView myRightsGameTag;
    @NonNull
    public final TextView myRightsGameListItemMoney;
    @NonNull
    public final LinearLayout myRightsGameListItemPriceProtect;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView myRightsGameListItemContent;
    @NonNull
    public final TextView myRightsGameListItemBtn1;

    /**
     * Private, so instances come only from bind; the views are stored as given, with no checks.
     */
    private HolderMyRightsGameBinding(@NonNull LinearLayout rootView, @NonNull CommonImageView gameIcon,
            @NonNull TextView myRightsGameListItemName, @NonNull TextView myRightsGameListItemInfo,
            @NonNull TextView myRightsGameTag, @NonNull TextView myRightsGameListItemMoney,
            @NonNull LinearLayout myRightsGameListItemPriceProtect, @NonNull LinearLayout actionLayout,
            @NonNull TextView myRightsGameListItemContent, @NonNull TextView myRightsGameListItemBtn1) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.myRightsGameListItemName = myRightsGameListItemName;
        this.myRightsGameListItemInfo = myRightsGameListItemInfo;
        this.myRightsGameTag = myRightsGameTag;
        this.myRightsGameListItemMoney = myRightsGameListItemMoney;
        this.myRightsGameListItemPriceProtect = myRightsGameListItemPriceProtect;
        this.actionLayout = actionLayout;
        this.myRightsGameListItemContent = myRightsGameListItemContent;
        this.myRightsGameListItemBtn1 = myRightsGameListItemBtn1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderMyRightsGameBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_ attributes from the XML, and
        // the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderMyRightsGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater builds the root's layout
        // parameters against it while still returning the layout root; attaching is left to
        // addView, which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.holder_my_rights_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderMyRightsGameBinding bind(@NonNull View rootView) {
        // Each child is found with findViewById anywhere under the root and passed straight to the
        // constructor; no null check is made, so an id absent from the layout leaves that field
        // null rather than throwing.
        return new HolderMyRightsGameBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.game_icon),
                rootView.findViewById(R.id.my_rights_game_list_item_name),
                rootView.findViewById(R.id.my_rights_game_list_item_info),
                rootView.findViewById(R.id.my_rights_game_tag),
                rootView.findViewById(R.id.my_rights_game_list_item_money),
                rootView.findViewById(R.id.my_rights_game_list_item_price_protect),
                rootView.findViewById(R.id.action_layout),
                rootView.findViewById(R.id.my_rights_game_list_item_content),
                rootView.findViewById(R.id.my_rights_game_list_item_btn1));
    }
}
