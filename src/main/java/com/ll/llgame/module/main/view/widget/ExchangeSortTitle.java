/*
 * Sort header for an exchange list with four columns (default, service, days and price) inflated
 * into this frame. Each column's Integer tag marks whether it is highlighted: updateSortIcon turns
 * a tag of 1 green with an active arrow and any other tag grey, while its flag picks a down or an
 * up arrow. Clicks redraw the column, hide the soft keyboard and forward to the listeners given
 * through setSortTypeListener. Results come back through sortCallback, which sets the chosen
 * column's tag and redraws it; setSortInfo uses that same path to show a stored SortInfo on the
 * default column.
 */
package com.ll.llgame.module.main.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.llgame.R;
import com.ll.llgame.databinding.HolderExchangeSortTitleBinding;
import com.ll.llgame.module.main.model.exchange.ExchangeDataManager;

import app.analytics.Analytics;
import app.util.common.keyboard.ActivityHelper;
import app.common.AppUtils;

import java.util.List;
import java.util.Objects;

public final class ExchangeSortTitle extends FrameLayout {
    /**
     * Loaded once through the application context when the class loads and shared by every
     * instance.
     */
    public static final Drawable sortArrowDown = AppUtils.getContext().getResources().getDrawable(R.drawable.icon_sort_arrow_down);
    public static final Drawable sortArrowUp = AppUtils.getContext().getResources().getDrawable(R.drawable.icon_sort_arrow_up);
    public static final Drawable sortArrowDownActive = AppUtils.getContext().getResources().getDrawable(R.drawable.icon_sort_arrow_down_active);
    public static final Drawable sortArrowUpActive = AppUtils.getContext().getResources().getDrawable(R.drawable.icon_sort_arrow_up_active);

    /**
     * Must be an Activity, because every column click casts it to one to hide the soft keyboard.
     */
    public Context context;

    public final String getSortTypeLabel(int sortType) {
        // Codes 2, 3 and 4 get their own labels; 6 and every other code share the
        // benefit-descending label.
        switch (sortType) {
            case 2:
                return context.getString(R.string.sort_type_of_latest);
            case 3:
                return context.getString(R.string.sort_type_of_price_asc);
            case 4:
                return context.getString(R.string.sort_type_of_price_des);
            case 6:
                return context.getString(R.string.sort_type_of_benefit_des);
            default:
                return context.getString(R.string.sort_type_of_benefit_des);
        }
    }

    public ExchangeSortTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation runs before initListeners, so binding exists when the listeners are wired.
        initBinding();
    }

    public HolderExchangeSortTitleBinding binding;
    public OnClickListener serviceSortListener;
    public OnClickListener daysSortListener;
    public OnClickListener priceSortListener;
    public OnClickListener defaultSortListener;
    public SortTypeCallback sortCallback;

    public final void initBinding() {
        HolderExchangeSortTitleBinding viewBinding =
                HolderExchangeSortTitleBinding
                        .inflate(LayoutInflater.from(getContext()), this, true);
        binding = viewBinding;
        initListeners();
    }

    @NonNull
    public final SortTypeCallback getPopupDismissCallback() {
        // Non-null once the constructor has run, since initListeners creates it.
        return sortCallback;
    }

    public final void updateSortIcon(@NonNull TextView target, boolean isReversionUpdate) {
        // Compares the tag with a boxed Integer 1, so only an int tag of 1 highlights; a missing
        // tag counts as not highlighted.
        if (Objects.equals(target.getTag(), 1)) {
            target.setTextColor(AppUtils.getContext().getResources().getColor(R.color.common_new_green));
            // A true flag draws the down arrow and a false flag the up arrow, in the colour chosen
            // above.
            if (isReversionUpdate) {
                target.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, sortArrowDownActive, null);
            } else {
                target.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, sortArrowUpActive, null);
            }
        } else {
            target.setTextColor(AppUtils.getContext().getResources().getColor(R.color.common_font_grey));
            if (isReversionUpdate) {
                target.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, sortArrowDown, null);
            } else {
                target.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, sortArrowUp, null);
            }
        }
    }

    public final void initListeners() {
        // All columns start unhighlighted.
        binding.defaultSort.setTag(0);
        binding.serviceSort.setTag(0);
        binding.daysSort.setTag(0);
        binding.priceSort.setTag(0);

        binding.defaultSort.setOnClickListener(v -> {
            // A click draws the down arrow in the column's current colour; the highlight itself
            // changes only through sortCallback.
            updateSortIcon(binding.defaultSort,true);
            ActivityHelper.hideSoftInput((Activity) context);
            if (defaultSortListener != null) {
                defaultSortListener.onClick(v);
            }
        });

        binding.serviceSort.setOnClickListener(v -> {
            updateSortIcon(binding.serviceSort,true);
            ActivityHelper.hideSoftInput((Activity) context);
            if (serviceSortListener != null) {
                serviceSortListener.onClick(v);
            }
            // Each column except the default reports its own analytics event number after its
            // listener runs.
            Analytics.getInstance().getReporter().report(2997);
        });

        binding.daysSort.setOnClickListener(v -> {
            updateSortIcon(binding.daysSort,true);
            ActivityHelper.hideSoftInput((Activity) context);
            if (daysSortListener != null) {
                daysSortListener.onClick(v);
            }
            Analytics.getInstance().getReporter().report(2999);
        });

        binding.priceSort.setOnClickListener(v -> {
            updateSortIcon(binding.priceSort,true);
            ActivityHelper.hideSoftInput((Activity) context);
            if (priceSortListener != null) {
                priceSortListener.onClick(v);
            }
            Analytics.getInstance().getReporter().report(3021);
        });

        sortCallback = new SortTypeCallback() {
            @Override
            public void onSortChanged(int sortType, boolean isAscending, int option) {
                // Falls back to the default column, so an unknown sortType redraws it without
                // changing its label.
                TextView target = binding.defaultSort;
                switch (sortType) {
                    case 1000:
                        target = binding.defaultSort;
                        // Only the default column takes a label, picked from option by
                        // getSortTypeLabel.
                        target.setText(getSortTypeLabel(option));
                        break;
                    case 1001:
                        target = binding.serviceSort;
                        break;
                    case 1002:
                        target = binding.daysSort;
                        break;
                    case 1003:
                        target = binding.priceSort;
                        break;
                }

                // isAscending decides only the highlight; updateSortIcon below always draws the up
                // arrow.
                if (isAscending) {
                    target.setTag(1);
                } else {
                    target.setTag(0);
                }

                updateSortIcon(target, false);
            }
        };
    }

    public final void setSortTypeListener(@NonNull List<? extends OnClickListener> listeners) {
        // Expects the default, service, days and price listeners in that order; any other size
        // leaves all four unchanged.
        if (listeners.size() != 4) {
            return;
        }
        this.defaultSortListener = listeners.get(0);
        this.serviceSortListener = listeners.get(1);
        this.daysSortListener = listeners.get(2);
        this.priceSortListener = listeners.get(3);
    }

    /**
     * The exchange tab's sort-type title (the default column) shows the tab's sort and opens its sort choices;
     * its list takes no server, days or price filter, so those columns are not shown there.
     */
    public final void setSortTypeListener(@NonNull OnClickListener listener) {
        this.defaultSortListener = listener;
        binding.serviceSort.setVisibility(GONE);
        binding.daysSort.setVisibility(GONE);
        binding.priceSort.setVisibility(GONE);
        // Shows the stored sort as soon as the listener is set.
        setSortInfo(ExchangeDataManager.getInstance().getSortInfo());
    }

    /** Told with the search input when a search is made (no search input is laid out in this title yet). */
    public OnClickListener searchListener;
    public String searchKey = "";

    public final void setSortSearchListener(@NonNull OnClickListener listener) {
        this.searchListener = listener;
    }

    public final void setSearchKey(String key) {
        // A null key is stored as an empty string, so searchKey is never null.
        this.searchKey = key == null ? "" : key;
    }

    /** Shows the list's current sort on the default column: its label, and the arrow of its direction. */
    public final void setSortInfo(@NonNull ExchangeDataManager.SortInfo info) {
        // Always highlights the default column and sets its label; the second call then swaps the
        // arrow, so a descending sort (ascending false) ends with the active down arrow.
        sortCallback.onSortChanged(1000, true, info.sortType);
        updateSortIcon(binding.defaultSort, !info.ascending);
    }

    /**
     * sortType picks the column (1000 default, 1001 service, 1002 days, 1003 price), isAscending
     * sets its highlight, and option is the default column's label code.
     */
    public interface SortTypeCallback {
        void onSortChanged(int sortType, boolean isAscending, int option);
    }
}
