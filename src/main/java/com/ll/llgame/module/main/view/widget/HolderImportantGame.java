package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.HolderImportantGameBinding;

import app.ad.config.ViewJumpManager;
import app.home.model.RecommendItem;
import app.model.SoftData;

/**
 * One card of the discover page's recommend banner (RecommendGameCardAdapter): the game's cover or
 * video, name and open-service text; a click opens the game's detail.
 */
public class HolderImportantGame extends RecyclerView.ViewHolder {
    private final HolderImportantGameBinding binding;

    public HolderImportantGame(View itemView) {
        super(itemView);
        binding = HolderImportantGameBinding.bind(itemView);
    }

    public void setData(RecommendItem item) {
        binding.mgDowmtitle.setText(item.getAppName());
        binding.mgDowmts.setText(item.getStatusText());
        binding.mgDowmjs.setText(item.getTimeText());
        binding.infoText.setText(item.getVersionName());
        binding.ivCover.setImage(item.getFirstScreenshot());
        if (item.getButtonInfo() != null && !TextUtils.isEmpty(item.getButtonInfo().getUrl())) {
            binding.videoContainer.setVisibility(View.VISIBLE);
            binding.videoContainer.bind(item.getButtonInfo(), v -> openDetail(item));
        } else {
            binding.videoContainer.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(v -> openDetail(item));
    }

    private void openDetail(RecommendItem item) {
        if (item.getRecommendData() == null) {
            return;
        }
        SoftData game = item.getRecommendData().getSoftData();
        ViewJumpManager.openGameDetail(itemView.getContext(), game.getBase().getAppName(),
                game.getBase().getPackageName(), game.getGameId());
    }
}
