/*
 * A bottom-sheet dialog that shows a reward's name, count, description and avatar. Its setters are
 * chained, and each returns the dialog. The layout is set and its views are looked up in the
 * constructor, so the setters work before show is called. Pressing the commit button runs the
 * optional listener and then always dismisses the dialog. show makes the sheet container
 * transparent so the layout's own background shows through.
 */
package com.ll.llgame.module.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.domain.ImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;

public class ApplyTryPlayRewardDialog extends BottomSheetDialog {

    private Context context;
    private Long rewardId;
    private TextView commitButton;
    private TextView nameText;
    private TextView countText;
    private TextView descText;
    private CommonImageView headImage;
    private OnCommitListener commitListener;

    public ApplyTryPlayRewardDialog(final Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }

    /**
     * Runs from the constructor; every setter depends on the view fields assigned here.
     */
    private void initViews() {
        setContentView(R.layout.dialog_apply_try_play_reward);

        commitButton = findViewById(R.id.dialog_apply_try_play_reward_commit);
        nameText = findViewById(R.id.dialog_apply_try_play_reward_name);
        countText = findViewById(R.id.dialog_apply_try_play_reward_count);
        headImage = findViewById(R.id.dialog_apply_try_play_reward_head);
        descText = findViewById(R.id.dialog_apply_try_play_reward_desc);

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. It runs before dismiss, and the dialog closes whether
                // or not a listener is set.
                if (commitListener != null) {
                    commitListener.onCommit();
                }
                dismiss();
            }
        });
    }

    public ApplyTryPlayRewardDialog setRewardName(String name) {
        // An empty string leaves the layout's default text in place. The argument must not be
        // null, because isEmpty is called on it.
        if (!name.isEmpty()) {
            nameText.setText(name);
        }
        return this;
    }

    public ApplyTryPlayRewardDialog setRewardCount(String rewardCount) {
        if (!rewardCount.isEmpty()) {
            countText.setText(rewardCount);
        }
        return this;
    }

    public ApplyTryPlayRewardDialog setRewardDesc(String rewardDesc) {
        if (!rewardDesc.isEmpty()) {
            // The description is wrapped in dashes; for example, "daily" is shown as "- daily -".
            descText.setText("- " + rewardDesc + " -");
        }
        return this;
    }

    public ApplyTryPlayRewardDialog setRewardHead(String rewardHead) {
        // There is no empty check here: the string is handed straight to the image loader with the
        // head-image options.
        headImage.setImage(rewardHead, ImageOptions.headConfig());
        return this;
    }

    public ApplyTryPlayRewardDialog setRewardId(Long rewardId) {
        this.rewardId = rewardId;
        return this;
    }

    @Override
    public void show() {
        super.show();
        try {
            // Runs after super.show(), once the dialog's window content exists. Any failure is
            // only logged, and the sheet keeps its default background.
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ApplyTryPlayRewardDialog setCommitListener(OnCommitListener commitListener) {
        this.commitListener = commitListener;
        return this;
    }

    /**
     * Called once per commit press, just before the dialog dismisses itself.
     */
    public interface OnCommitListener {
        void onCommit();
    }
}
