package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.ExchangeProtos;
import com.ll.llgame.databinding.ExchangeOfficialRecommendViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The "official recommend" block of the account market: the exchange_official_recommend_view
 * layout inside this frame.
 */
public class ExchangeOfficialRecommendView extends FrameLayout {

    public final ExchangeOfficialRecommendViewBinding binding;

    public ExchangeOfficialRecommendView(Context context) {
        this(context, null);
    }

    public ExchangeOfficialRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ExchangeOfficialRecommendViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows the recommended games in a row, one name each. */
    public void setData(List<ExchangeProtos.OfficialGame> list) {
        final List<ExchangeProtos.OfficialGame> games = new ArrayList<>(list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView name = new TextView(parent.getContext());
                name.setPadding(20, 10, 20, 10);
                return new RecyclerView.ViewHolder(name) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(games.get(position).getGameName());
            }

            @Override
            public int getItemCount() {
                return games.size();
            }
        });
    }
}
