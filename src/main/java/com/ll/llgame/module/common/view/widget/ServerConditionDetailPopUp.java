/*
 * Bottom-sheet popup that explains one of two server condition types, picked by the conditionType
 * given at construction. The popup framework inflates the layout through addInnerContent, and
 * onCreate then fills the title and body from string resources. Type 1 uses the "first" strings
 * and type 2 the "accumulate" strings. Any other value leaves the inflated layout's texts as they
 * are.
 */
package com.ll.llgame.module.common.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.ll.llgame.databinding.ViewServerConditionDetailBinding;
import com.ll.llgame.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Arrays;

public final class ServerConditionDetailPopUp extends BottomPopupView {

    public ViewServerConditionDetailBinding binding;

    public final int conditionType;

    public ServerConditionDetailPopUp(Context context, int conditionType) {
        super(context);
        this.conditionType = conditionType;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refreshDescription();
    }

    @Override
    public void addInnerContent() {
        setBinding(ViewServerConditionDetailBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, true));
    }

    /**
     * If binding is still null, nothing is written, so a call before addInnerContent does nothing.
     */
    public final void refreshDescription() {
        int type = this.conditionType;
        if (type == 1) {
            ViewServerConditionDetailBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView titleView = currentBinding.tvTitle;
                String typeName = getResources().getString(R.string.server_condition_type_first);
                // The resource text fills the %s of a fixed title format. Arrays.copyOf only
                // copies the one-element argument array.
                String title = String.format("%s介绍", Arrays.copyOf(new Object[]{typeName}, 1));
                titleView.setText(title);
                currentBinding.tvContent.setText(getResources().getString(R.string.server_condition_content_first));
                return;
            }
            return;
        }
        if (type != 2) {
            return;
        }
        ViewServerConditionDetailBinding currentBinding = this.binding;
        if (currentBinding != null) {
            TextView titleView = currentBinding.tvTitle;
            String typeName = getResources().getString(R.string.server_condition_type_accumulate);
            String title = String.format("%s介绍", Arrays.copyOf(new Object[]{typeName}, 1));
            titleView.setText(title);
            currentBinding.tvContent.setText(getResources().getString(R.string.server_condition_content_accumulate));
        }
    }

    public final ViewServerConditionDetailBinding getBinding() {
        return binding;
    }

    public final void setBinding(ViewServerConditionDetailBinding viewServerConditionDetailBinding) {
        this.binding = viewServerConditionDetailBinding;
    }
}
