/*
 * Shows a dismissible horizontal strip of voting board items. The constructor inflates the layout
 * and looks up the list and close button, and setData stores a list and then binds it. Binding
 * sets up the RecyclerView, wraps the list in a new adapter, wires the close button and finally
 * sets this view's visibility from whether the list is empty. Each setData call replaces the
 * layout manager and adapter instead of updating the existing ones, so the list passed in is what
 * the adapter shows from then on.
 */
package com.ll.llgame.module.game_board.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.game_board.adapter.VotingGameBoardBottomAdapter;
import com.ll.llgame.module.game_board.model.VotingBoardItem;

import java.util.List;
import java.util.Objects;

public final class VotingGameBoardBottomLayout extends FrameLayout {

    /**
     * Kept from the constructor so that both inflation and the LinearLayoutManager built in
     * bindData use the same Context.
     */
    private Context context;

    /**
     * Null until the first setData call, so setData must run before anything reads this field.
     */
    private List<VotingBoardItem> items;

    private RecyclerView recyclerView;

    private ImageView closeView;

    public VotingGameBoardBottomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    /**
     * Runs once from the constructor; if the inflated layout lacks either id, the field stays null
     * and bindData skips that part.
     */
    private final void initView() {
        LayoutInflater.from(this.context).inflate(R.layout.voting_game_board_bottom_layout, this);
        this.closeView = (ImageView) findViewById(R.id.voting_game_board_bottom_close);
        this.recyclerView = (RecyclerView) findViewById(R.id.voting_game_board_bottom_layout_list);
    }

    /**
     * A null list makes bindData throw NullPointerException: either at requireNonNull or, if the
     * list view is missing, at the isEmpty call.
     */
    public final void setData(List<VotingBoardItem> list) {
        this.items = list;
        bindData();
    }

    private final void bindData() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // A new manager on every bind makes the strip scroll sideways, with items in plain
            // left-to-right order because reverseLayout is false.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setHasFixedSize(true);
            // Keeps up to 10 off-screen item views bound, so short back-and-forth scrolls reuse
            // them without binding again.
            recyclerView.setItemViewCacheSize(10);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            List<VotingBoardItem> list = this.items;
            // Fails fast here before an adapter is built over a null list.
            Objects.requireNonNull(list);
            VotingGameBoardBottomAdapter votingGameBoardBottomAdapter = new VotingGameBoardBottomAdapter(list);
            recyclerView.setAdapter(votingGameBoardBottomAdapter);
        }
        ImageView imageView = this.closeView;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // This hides the bar only until the next setData, because
                    // bindData sets visibility again.
                    VotingGameBoardBottomLayout.this.setVisibility(View.GONE);
                }
            });
        }
        // This runs last, so it decides the final visibility on every bind: GONE for an empty
        // list, VISIBLE otherwise.
        setVisibility(this.items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
