/*
 * Base payment dialog: it inflates a shared layout, inserts the view a subclass returns from
 * createContentView, and lists payment channels with a title item and a pay button in a two-column
 * grid. The constructor runs a fixed chain — views, grid, presenter and adapter, click handlers,
 * adapter data — where later steps use fields earlier ones set. Channel and pay-button clicks hide
 * the dialog and hand off to a BasePayDialogPresenter, passing the checkbox state kept by
 * updateSelection. Dismissal reports dismissReason to the listener once, on the main thread.
 */
package app.pay.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.recharge_welfare.widget.adapter.BasePayAdapter;

import app.ad.config.UserInfoManager;
import app.common.ScreenUtils;
import app.model.PayInfo;
import app.pay.dialog.item.ChannelItem;
import app.pay.dialog.item.PayButtonItem;
import app.pay.dialog.item.TitleItem;

import java.util.List;

public abstract class PayDialog extends Dialog implements PayDialogHost {
    public TextView titleView;
    public ImageView closeButton;
    public FrameLayout contentContainer;
    public RecyclerView recyclerView;
    public Activity activity;
    public List<ChannelItem> items;
    public PayInfo payInfo;
    public PayListener presenter;
    /**
     * Sent to dismissListener on dismissal unless setDismissReason replaces it first.
     */
    public int dismissReason = 3;
    public DismissListener dismissListener;
    public BasePayAdapter adapter;
    /**
     * -1 means no override, and getBalance then reads the account balance. For that reason -1
     * itself cannot serve as an override.
     */
    public float overrideBalance = -1;
    @Override
    public float getBalance() {
        return overrideBalance == -1 ? UserInfoManager.getUserInfo().getBalance() : overrideBalance;
    }
    /**
     * Last value given to updateSelection; passed to the presenter on a channel click.
     */
    public boolean checked;

    @Override
    public Activity getActivity() {
        return activity;
    }
    public interface DismissListener {
        void onDismissed(int reason);
    }
    @Override
    public void setDismissReason(int dismissReason) {
        this.dismissReason = dismissReason;
    }
    @Override
    @RequiresApi(api = 17)
    public void cancelDialog() {
        cancel();
    }
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PayDialog(@NonNull Activity activity, List<ChannelItem> items, PayInfo model) {
        super(activity, R.style.dialog);
        setContentView(R.layout.base_pay_layout);
        this.items = items;
        this.payInfo = model;
        this.activity = activity;
        // initViews must precede setupRecycler, which writes titleView and contentContainer and
        // calls the subclass's createContentView before subclass field initializers run. The span
        // lookup and decoration read adapter only at layout time, so creating it in initPresenter
        // afterwards suffices; bindEvents and setupAdapter need it to exist.
        initViews();
        setupRecycler();
        initPresenter();
        bindEvents();
        setupAdapter();
    }

    public final void setupAdapter() {
        TitleItem titleItem = new TitleItem();
        titleItem.setTitle("选择支付方式");
        PayButtonItem payButtonItem = new PayButtonItem();
        payButtonItem.setText("立即支付");
        adapter.setData(items, titleItem, payButtonItem);
        recyclerView.setAdapter(adapter);
    }

    public final void initViews() {
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.iv_close);
        contentContainer = (findViewById(R.id.content_container));
        recyclerView = (findViewById(R.id.recycler_view));
    }

    public final void bindEvents() {
        adapter.setOnPayItemClickListener(new BasePayAdapter.OnPayItemClickListener() {
            @Override
            public void onChannelClick(ChannelItem model) {
                // hide keeps the dialog and its pending dismiss listener alive while the presenter
                // continues.
                hide();
                presenter.onChannelSelected(model, checked);
            }

            @Override
            public void onPayButtonClick() {
                hide();
                presenter.onPayButtonClicked();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    public final void initPresenter() {
        presenter = new BasePayDialogPresenter(this);
        presenter.bindPayInfo(payInfo);
        adapter = new BasePayAdapter();
    }


    public abstract View createContentView();

    public final void setupRecycler() {
        titleView.setText("选择支付方式");
        contentContainer.addView(createContentView());
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // channel items take one column, everything else the full row
                if (adapter.getItemViewType(position) == 1) {
                    return 1;
                }
                return 2;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration());
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
            // A view being removed or not yet bound has a negative position and gets no offset.
            int index = parent.getChildAdapterPosition(itemView);
            if (index < 0) return;
            if (adapter.getItemViewType(index) == 1) {
                // Channel cells get 4dp on one side, 8dp between columns; with one full-row item
                // before the channels, odd positions sit in the left column.
                if (index % 2 == 1) {
                    outRect.set(0, 0, ScreenUtils.dipToPxInt(activity, 4), 0);
                } else {
                    outRect.set(ScreenUtils.dipToPxInt(activity, 4), 0, 0, 0);
                }
            } else if (adapter.getItemViewType(index) == 2) {
                outRect.set(0, 0, 0, ScreenUtils.dipToPxInt(activity, 10));
            }
        }
    }

    public void setOverrideBalance(float balance) {
        overrideBalance = balance;
    }


    public void updateSelection(boolean checked) {
        this.checked = checked;
        // Enabled only when checked and the balance covers the whole amount: balance 30 against 50
        // stays disabled.
        adapter.setCoinPayEnabled(checked && getBalance() >= payInfo.getAmount());
    }

    @Override
    public void show() {
        // Showing on a finishing or destroyed activity fails, so it is skipped; isDestroyed needs
        // API 17.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        super.show();
        try {
            getWindow().setBackgroundDrawableResource(R.drawable.shape_rectangular_round_16);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Window errors are logged so the listener is still notified.
            super.dismiss();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (PayDialog.this.dismissListener != null) {
                    PayDialog.this.dismissListener.onDismissed(dismissReason);
                    // Clearing inside the posted task means repeated dismiss calls notify once;
                    // later tasks find null.
                    PayDialog.this.dismissListener = null;
                }
            }
        });
    }
}
