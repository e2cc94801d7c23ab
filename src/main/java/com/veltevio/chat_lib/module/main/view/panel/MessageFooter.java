package com.veltevio.chat_lib.module.main.view.panel;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/** The row shown at the top of the message list while older messages load: a small spinner. */
public class MessageFooter implements BaseMultiItemFetchLoadAdapter.LoadingFooter {
    @Override
    public View createView(ViewGroup parent) {
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(params);
        progressBar.setForegroundGravity(Gravity.CENTER);
        return progressBar;
    }
}
