/*
 * Shows a titled list whose title, side labels and side click actions all come from the AppConfig
 * singleton. The rows are loaded on request through the presenter. onCreate finds the views,
 * creates the presenter and adapter, fills the views from the config, and then attaches the
 * adapter. bindData depends on the first two steps having run. Each data request from the adapter
 * passes start, count and callback unchanged to the presenter's onItemAction.
 */
package com.veltevio.module.main;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.DataRequestListener;
import com.veltevio.AppConfig;
import com.veltevio.module.main.adapter.PretenderAdapter;
import com.veltevio.pretender_lib.R;

public class PretenderActivity extends AppCompatActivity implements PretenderContract.View2 {
    private TextView titleText;
    private TextView leftText;
    private TextView rightText;
    private RecyclerView recyclerView;

    private PretenderAdapter adapter;
    private PretenderContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pretender);
        initViews();
        initPresenter();
        bindData();
        // The adapter is attached only after its data listener and empty view have been set.
        recyclerView.setAdapter(adapter);
    }

    private void bindData() {
        titleText.setText(AppConfig.getInstance().getTitle());
        adapter.setRequestDataListener(new DataRequestListener<com.chad.library.adapter.base.entity.ListItemBase>() {
            @Override
            public void onRequestData(int start, int count, ListCallback callback) {
                // The presenter answers through the callback. This method returns nothing itself.
                presenter.onItemAction(start, count, callback);
            }
        });
        // A side label gets text and a click action only when its configured text is non-empty.
        // Otherwise it keeps its layout default and has no click listener.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getLeftText())) {
            leftText.setText(AppConfig.getInstance().getLeftText());
            leftText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is fetched from AppConfig at click time, not when the listener is
                    // set, so a later change to AppConfig takes effect.
                    AppConfig.getInstance().getLeftClickAction().onClick();
                }
            });
        }
        if (!TextUtils.isEmpty(AppConfig.getInstance().getRightText())) {
            rightText.setText(AppConfig.getInstance().getRightText());
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.getInstance().getRightClickAction().onClick();
                }
            });
        }
    }

    private void initViews() {
        titleText = findViewById(R.id.pretender_title);
        leftText = findViewById(R.id.pretender_left_text);
        rightText = findViewById(R.id.pretender_right_text);
        recyclerView = findViewById(R.id.pretender_rv);
        // The layout manager is set here, but setting the adapter waits until the last step of
        // onCreate.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initPresenter() {
        // The presenter receives this activity as its view.
        presenter = new PretenderPresenter(this);
        adapter = new PretenderAdapter();
        com.chad.library.adapter.base.status.EmptyView emptyView = new com.chad.library.adapter.base.status.EmptyView();
        emptyView.setContext(this);
        // The empty view is built with this activity as its context and is set on the adapter
        // before any data is requested.
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity to satisfy the view contract.
        return this;
    }
}
