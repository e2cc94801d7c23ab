/*
 * Binds a RecycleAccountItem to a row: account name, recycle price, an optional status line and a
 * tag in text4. The tag shows either a "recycled" marker or the recyclable value and count, plus a
 * red point count when there is one. A row that can still be recycled opens the recycle detail
 * page on tap and sends an analytics event tagged with the app and package names. An account that
 * cannot be recycled shows a fixed toast instead and gets no detail listener. bindData resets the
 * visibilities it controls, so a reused view can be bound again.
 */
package app.account.view;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.R;
import com.ll.llgame.databinding.ViewGameRecycleAccountBinding;

import app.ad.config.ViewJumpManager;
import app.common.StringUtils2;
import app.common.ToastUtil;
import app.model.RecycleAccountItem;
import com.ll.llgame.utils.NumberUtils;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics;

public final class AccountRecycleView extends FrameLayout {
    public final ViewGameRecycleAccountBinding binding;

    public AccountRecycleView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewGameRecycleAccountBinding binding = ViewGameRecycleAccountBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = binding;
    }

    /**
     * Called only from the row listener set at the end of bindData, so it runs only for recyclable
     * accounts.
     */
    public static final void onItemClick(AccountRecycleView accountRecycleView, RecycleAccountItem data, String appName, String pkgName, final View view) {
        Intrinsics.checkNotNullParameter(accountRecycleView, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(appName, "$appName");
        Intrinsics.checkNotNullParameter(pkgName, "$pkgName");
        // The detail page reads the account as a GameUin: its name and what recycling it pays.
        app.model.GameUin uin = app.model.GameUin.newBuilder().setName(data.getAccountInfo().getName())
                .setConsume(data.getAccountInfo().getRecyclePrice()).build();
        // The recyclable count and the recycle type are narrowed to int before they are passed to
        // the detail page.
        ViewJumpManager.instance.openAccountRecycleDetail(accountRecycleView.getContext(), uin, (int) data.getRecyclableCount(), (int) data.getRecycleType());
        CharSequence status = data.getStatusText();
        // An empty status is reported as "normal"
        String statusText = (status == null || status.length() == 0) ? "正常" : data.getStatusText();
        Analytics.EventBuilder event = Analytics.getInstance().newEvent();
        event.put("appName", appName);
        event.put("pkgName", pkgName);
        event.put("status", statusText);
        // The event goes out under id 2959 with appName, pkgName and status, where status is the
        // fallback when the item's text is empty.
        event.send(2959);
    }

    public final void bindData(final RecycleAccountItem data, final String appName, final String pkgName) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        this.binding.text1.setText(data.getAccountInfo().getName());
        String price = NumberUtils.format(data.getAccountInfo().getRecyclePrice(), 2);
        this.binding.text3.setText(StringUtils2.fromHtml(getResources().getString(R.string.format_account_recycle_price, price)));
        CharSequence status = data.getStatusText();
        int statusEmpty = 0;
        // A null or empty status hides text5 with GONE. Otherwise text5 is shown with that status.
        if (status == null || status.length() == 0) {
            statusEmpty = 1;
        }
        if (statusEmpty != 0) {
            this.binding.text5.setVisibility(View.GONE);
        } else {
            this.binding.text5.setText(data.getStatusText());
            this.binding.text5.setVisibility(View.VISIBLE);
        }
        // Made visible first because a previous bind may have hidden it. Only the branch that
        // finds nothing to report hides it again.
        this.binding.text4.setVisibility(View.VISIBLE);
        // A non-recyclable account keeps text4 visible with the recycled tag, and tapping the row
        // only shows a toast.
        if (!data.getAccountInfo().getRecyclable()) {
            this.binding.text4.setText(getResources().getString(R.string.has_recycled_tag));
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ToastUtil.show("赎回的小号当天不可再次回收");
                }
            });
            // The early return skips the count text and the detail-page listener below.
            return;
        }
        // The tag is hidden only when value, count and red point count are all zero or less. For
        // value 0, count 2 and red point 0, it shows the two-argument text with "0" and "2".
        if (data.getRecyclableValue() <= 0 && data.getRecyclableCount() <= 0 && data.getRedPointCount() <= 0) {
            this.binding.text4.setVisibility(View.GONE);
        } else {
            Spanned spanned = null;
            // A positive red point count switches to the three-argument format, which adds that
            // count as its third value.
            if (data.getRedPointCount() > 0) {
                spanned = StringUtils2.fromHtml(getResources().getString(R.string.format_account_can_recycle_with_red_point, String.valueOf(data.getRecyclableValue()), String.valueOf(data.getRecyclableCount()), String.valueOf(data.getRedPointCount())));
            } else {
                spanned = StringUtils2.fromHtml(getResources().getString(R.string.format_account_can_recycle, String.valueOf(data.getRecyclableValue()), String.valueOf(data.getRecyclableCount())));
            }
            this.binding.text4.setText(spanned);
        }
        // Reached only for recyclable accounts, and this listener replaces any toast listener left
        // by an earlier bind.
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AccountRecycleView.onItemClick(AccountRecycleView.this, data, appName, pkgName, view);
            }
        });
    }
}
