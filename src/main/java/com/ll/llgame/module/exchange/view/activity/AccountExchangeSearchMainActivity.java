/*
 * Runs a search screen for exchange-account listings. Before any search it shows a hot word list,
 * and after a search it shows a result list under a sort title bar with four filter popups.
 * onCreate builds the binding, popups, search bar, status views and adapters, then creates the
 * presenter, in that order. Each adapter's request listener only stores a completion callback,
 * which the presenter's results later reach through setListItems for hot words and insertListItems
 * for results. The popup filters are copied into the shared TabState singleton, which is reset
 * when the screen is created and when a KeywordEvent arrives.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.R;
import com.ll.llgame.databinding.AccountExchangeSearchMainActivityBinding;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;
import com.ll.llgame.module.main.view.widget.popup.BaseSortPopupWindow;
import com.ll.llgame.module.main.view.widget.popup.DefaultSortPopupWindow;
import com.ll.llgame.module.main.view.widget.popup.RangeInputSortPopupWindow;
import com.ll.llgame.module.main.view.widget.popup.SingleInputSortPopupWindow;
import com.ll.llgame.module.search.adapter.SearchExchangeAccountResultListAdapter;
import com.ll.llgame.module.search.adapter.SearchHotWordAdapter;
import com.ll.llgame.module.search.view.widget.SearchTopView;
import com.ll.llgame.view.activity.BaseActivity;

import app.data.model.page.PageLifecycleCallback;
import app.search.event.KeywordEvent;
import app.client.core.module.common.event.SortChangedEvent;
import app.trade.callback.ListAdapterCallback;
import app.trade.callback.SaleCallback;
import app.game.core.module.exchange.presenter.ExchangeSearchPresenterImpl;
import app.tabs.TabState;
import app.dialog.DialogUtils;
import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;
import com.chad.library.adapter.base.status.EmptyView;
import app.analytics.Analytics;
import app.common.ToastUtil;
import app.util.common.keyboard.ActivityHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Each lateinit-style field is checked before use, and a null one throws
 * UninitializedPropertyAccessException with the property's name instead of a plain
 * NullPointerException. The static methods that take the activity as their first argument are the
 * bodies of the lambdas registered in setupSortListeners, initHotWordAdapter, initSearchView and
 * initStatusViews.
 */
public final class AccountExchangeSearchMainActivity extends BaseActivity implements ListAdapterCallback {
    /**
     * Inflated at the start of onCreate, and every other method reads views through it, so none of
     * them may run before onCreate.
     */
    public AccountExchangeSearchMainActivityBinding binding;
    /**
     * Completion callback from the hot word adapter's latest data request. setListItems passes the
     * presenter's hot words to it, and items are dropped if no request has stored one yet.
     */
    public ListCallback<?> hotWordLoader;
    public SearchHotWordAdapter hotWordAdapter;
    /**
     * Status view for the hot word list, created in initStatusViews. Its retry click reloads hot
     * words through the presenter.
     */
    public EmptyView hotWordStatusView;

    /**
     * Created on the first showLoading call and reused after that. onListRefresh dismisses it.
     */
    @Nullable
    public Dialog loadingDialog2;
    /**
     * The four popups are created in initPopupWindows. applySearchFilters reads their current
     * choices into TabState, and the sort click handlers open them.
     */
    public DefaultSortPopupWindow defaultPopupWindow;
    public RangeInputSortPopupWindow daysPopupWindow;
    public SingleInputSortPopupWindow servicePopupWindow;
    public RangeInputSortPopupWindow pricePopupWindow;
    /**
     * Result adapter. It is created in initHotWordAdapter but attached to sortTitle only on the
     * first search. A null sortTitle adapter is how later code tells that no search has run yet.
     */
    public SearchExchangeAccountResultListAdapter searchResultAdapter;
    /**
     * Completion callback from the result adapter's latest page request. insertListItems calls
     * onSuccess or onFail on it when the presenter answers.
     */
    public ListCallback<?> resultLoader;
    /**
     * Status view for the result list. A retry click on it re-runs the search through the search
     * bar's button.
     */
    public EmptyView resultStatusView;
    /**
     * Created and attached to this activity in initPresenter, and detached in onDestroy.
     */
    public SaleCallback presenter;

    /**
     * Keyword the results are for. It comes from the intent extra or from the last search that
     * went through, and stays null until one of those sets it.
     */
    @Nullable
    public String searchKeyword;

    /**
     * Opens the default-sort popup anchored at the tapped tab. The other three click handlers
     * below do the same for their own popups.
     */
    public static final void onDefaultSortClick(AccountExchangeSearchMainActivity accountExchangeSearchMainActivity, View view) {
        Intrinsics.checkNotNullParameter(accountExchangeSearchMainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        DefaultSortPopupWindow defaultSortPopupWindow = accountExchangeSearchMainActivity.defaultPopupWindow;
        if (defaultSortPopupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defaultPopupWindow");
            throw null;
        }
        accountExchangeSearchMainActivity.showSortPopup(view, defaultSortPopupWindow);
    }

    /**
     * Opens the single-input service popup anchored at the tapped tab.
     */
    public static final void onServiceSortClick(AccountExchangeSearchMainActivity accountExchangeSearchMainActivity, View view) {
        Intrinsics.checkNotNullParameter(accountExchangeSearchMainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        SingleInputSortPopupWindow singleInputSortPopupWindow = accountExchangeSearchMainActivity.servicePopupWindow;
        if (singleInputSortPopupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("servicePopupWindow");
            throw null;
        }
        accountExchangeSearchMainActivity.showSortPopup(view, singleInputSortPopupWindow);
    }

    /**
     * Opens the days range popup anchored at the tapped tab.
     */
    public static final void onDaysSortClick(AccountExchangeSearchMainActivity accountExchangeSearchMainActivity, View view) {
        Intrinsics.checkNotNullParameter(accountExchangeSearchMainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        RangeInputSortPopupWindow rangeInputSortPopupWindow = accountExchangeSearchMainActivity.daysPopupWindow;
        if (rangeInputSortPopupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daysPopupWindow");
            throw null;
        }
        accountExchangeSearchMainActivity.showSortPopup(view, rangeInputSortPopupWindow);
    }

    /**
     * Opens the price range popup anchored at the tapped tab.
     */
    public static final void onPriceSortClick(AccountExchangeSearchMainActivity accountExchangeSearchMainActivity, View view) {
        Intrinsics.checkNotNullParameter(accountExchangeSearchMainActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "v");
        RangeInputSortPopupWindow rangeInputSortPopupWindow = accountExchangeSearchMainActivity.pricePopupWindow;
        if (rangeInputSortPopupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pricePopupWindow");
            throw null;
        }
        accountExchangeSearchMainActivity.showSortPopup(view, rangeInputSortPopupWindow);
    }

    /**
     * Request listener of the hot word adapter. It only keeps the callback. The fetch itself comes
     * from loadHotWords in initPresenter or from the retry, and its answer reaches this callback
     * in setListItems.
     */
    public static final void setHotWordLoader(AccountExchangeSearchMainActivity accountExchangeSearchMainActivity, int start, int count, ListCallback<?> loadCompleteCallback) {
        Intrinsics.checkNotNullParameter(accountExchangeSearchMainActivity, "this$0");
        accountExchangeSearchMainActivity.hotWordLoader = loadCompleteCallback;
    }

    /**
     * Request listener of the result adapter. It keeps the callback for insertListItems, then asks
     * the presenter for 15 items from start for the current searchKeyword. The count the adapter
     * passed is not forwarded.
     */
    public static final void onResultLoadMore(AccountExchangeSearchMainActivity accountExchangeSearchMainActivity, int start, int count, ListCallback<?> loadCompleteCallback) {
        Intrinsics.checkNotNullParameter(accountExchangeSearchMainActivity, "this$0");
        accountExchangeSearchMainActivity.resultLoader = loadCompleteCallback;
        SaleCallback saleCallback = accountExchangeSearchMainActivity.presenter;
        if (saleCallback != null) {
            saleCallback.loadSearchResult(start, 15, accountExchangeSearchMainActivity.searchKeyword);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    /**
     * Handles the search button. When StringsKt.isBlank accepts the raw input and no keyword was ever
     * committed, only a toast is shown. When a keyword exists, it is put back into the field with
     * setOnlySearchWord and nothing is searched again. Otherwise the StringsKt.trim form of the input is
     * shown, stored as searchKeyword and submitted, so all three always agree.
     */
    public static final void onSearchClick(AccountExchangeSearchMainActivity accountExchangeSearchMainActivity, View view) {
        Intrinsics.checkNotNullParameter(accountExchangeSearchMainActivity, "this$0");
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = accountExchangeSearchMainActivity.binding;
        if (accountExchangeSearchMainActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads the raw field text. The blank check and the trim below both work on this one
        // snapshot.
        String input = accountExchangeSearchMainActivityBinding.searchTopView.getInputEditText().getText().toString();
        if (StringsKt.isBlank(input)) {
            if (TextUtils.isEmpty(accountExchangeSearchMainActivity.searchKeyword)) {
                ToastUtil.show(R.string.search_keyword_empty);
                return;
            }
            AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding2 = accountExchangeSearchMainActivity.binding;
            if (accountExchangeSearchMainActivityBinding2 != null) {
                accountExchangeSearchMainActivityBinding2.searchTopView.setOnlySearchWord(accountExchangeSearchMainActivity.searchKeyword);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding3 = accountExchangeSearchMainActivity.binding;
        if (accountExchangeSearchMainActivityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The hot word list is removed from layout once a search starts.
        accountExchangeSearchMainActivityBinding3.hotWordRecyclerView.setVisibility(View.GONE);
        // resultStatusView is null only before initStatusViews has run. After that, the result
        // status is set to 1 before the new request starts.
        EmptyView emptyView = accountExchangeSearchMainActivity.resultStatusView;
        if (emptyView != null) {
            Intrinsics.checkNotNull(emptyView);
            emptyView.setStatus(1);
        }
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding4 = accountExchangeSearchMainActivity.binding;
        if (accountExchangeSearchMainActivityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        accountExchangeSearchMainActivityBinding4.searchTopView.setSearchWord(StringsKt.trim(input).toString());
        accountExchangeSearchMainActivity.searchKeyword = StringsKt.trim(input).toString();
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding5 = accountExchangeSearchMainActivity.binding;
        if (accountExchangeSearchMainActivityBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The first search only attaches the result adapter to sortTitle. Later searches instead
        // copy the popup filters into TabState and call clearData then refresh on the adapter already attached.
        // The sortTitle adapter being null is the only marker of "no search yet".
        if (accountExchangeSearchMainActivityBinding5.sortTitle.getMAdapter() == null) {
            AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding6 = accountExchangeSearchMainActivity.binding;
            if (accountExchangeSearchMainActivityBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            accountExchangeSearchMainActivityBinding6.sortTitle.setMAdapter(accountExchangeSearchMainActivity.searchResultAdapter);
        } else {
            // The popups may have changed since the last search, so their values go into TabState
            // before the adapter is cleared and refreshed for the new keyword.
            accountExchangeSearchMainActivity.applySearchFilters();
            SearchExchangeAccountResultListAdapter accountResultListAdapter = accountExchangeSearchMainActivity.searchResultAdapter;
            Intrinsics.checkNotNull(accountResultListAdapter);
            accountResultListAdapter.clearData();
            SearchExchangeAccountResultListAdapter searchExchangeAccountResultListAdapter = accountExchangeSearchMainActivity.searchResultAdapter;
            Intrinsics.checkNotNull(searchExchangeAccountResultListAdapter);
            searchExchangeAccountResultListAdapter.refresh();
        }
        // The presenter gets the same trimmed text that was stored in searchKeyword and shown in
        // the field.
        SaleCallback saleCallback = accountExchangeSearchMainActivity.presenter;
        if (saleCallback != null) {
            saleCallback.submitSearchWord(StringsKt.trim(input).toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
        ActivityHelper.hideSoftInput(accountExchangeSearchMainActivity);
        // Sends analytics event 2955 with the keyword under "name". searchKeyword was set just
        // above, so the empty-string fallback only guards the type.
        Analytics.EventBuilder eventBuilder = Analytics.getInstance().newEvent();
        String searchKeyword = accountExchangeSearchMainActivity.searchKeyword;
        if (searchKeyword == null) {
            searchKeyword = "";
        }
        eventBuilder.put("name", searchKeyword);
        eventBuilder.send(2955);
    }

    /**
     * Retry on the hot word status view. It reloads hot words whatever status was clicked.
     */
    public static final void onHotWordRetry(AccountExchangeSearchMainActivity accountExchangeSearchMainActivity, int status) {
        Intrinsics.checkNotNullParameter(accountExchangeSearchMainActivity, "this$0");
        SaleCallback saleCallback = accountExchangeSearchMainActivity.presenter;
        if (saleCallback != null) {
            saleCallback.loadHotWords();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    /**
     * Retry on the result status view. It goes back through the search button, so it searches
     * again with whatever text is in the field now.
     */
    public static final void onResultRetry(AccountExchangeSearchMainActivity accountExchangeSearchMainActivity, int status) {
        Intrinsics.checkNotNullParameter(accountExchangeSearchMainActivity, "this$0");
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = accountExchangeSearchMainActivity.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            accountExchangeSearchMainActivityBinding.searchTopView.clickSearchButton();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Copies each popup's current value into the TabState singleton: the default popup's search
     * type into selectedTab, the service input into subtitle, the days range into primaryInfo and
     * the price range into secondaryInfo. All four popups must exist, so this needs
     * initPopupWindows to have run.
     */
    public final void applySearchFilters() {
        TabState.TabStateCompanion companion = TabState.Companion;
        TabState companionOne = companion.getInstance();
        DefaultSortPopupWindow defaultSortPopupWindow = this.defaultPopupWindow;
        if (defaultSortPopupWindow != null) {
            companionOne.setSelectedTab(defaultSortPopupWindow.getSearchType());
            TabState companionTwo = companion.getInstance();
            SingleInputSortPopupWindow singleInputSortPopupWindow = this.servicePopupWindow;
            if (singleInputSortPopupWindow != null) {
                companionTwo.setSubtitle(singleInputSortPopupWindow.getSearchInput());
                TabState companionThree = companion.getInstance();
                RangeInputSortPopupWindow rangeInputSortPopupWindow = this.daysPopupWindow;
                if (rangeInputSortPopupWindow != null) {
                    companionThree.setPrimaryInfo(rangeInputSortPopupWindow.getSearchRange());
                    TabState companionFour = companion.getInstance();
                    RangeInputSortPopupWindow rangeInputSortPopupWindow2 = this.pricePopupWindow;
                    if (rangeInputSortPopupWindow2 != null) {
                        companionFour.setSecondaryInfo(rangeInputSortPopupWindow2.getSearchRange());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pricePopupWindow");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("daysPopupWindow");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("servicePopupWindow");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("defaultPopupWindow");
            throw null;
        }
    }

    /**
     * Shows a sort popup under the tapped tab. The XPopup builder sets the anchor and turns off
     * dismissal by the back button, and it is applied to the popup through asCustom before show is
     * called.
     */
    public final void showSortPopup(View anchor, BaseSortPopupWindow popup) {
        com.lxj.xpopup.XPopup.Builder _builder = new com.lxj.xpopup.XPopup.Builder(this);
        _builder.dismissOnBackPressed(false);
        _builder.atView(anchor);
        _builder.asCustom(popup);
        popup.show();
    }

    /**
     * The first call creates the loading dialog through DialogUtils, and later calls show that
     * same instance again.
     */
    @Override
    public void showLoading() {
        Dialog dialog = this.loadingDialog2;
        if (dialog == null) {
            this.loadingDialog2 = DialogUtils.showLoadingDialog(this);
        } else {
            Intrinsics.checkNotNull(dialog);
            dialog.show();
        }
    }

    /**
     * Registers the four tab click listeners with sortTitle as one list, in the order default,
     * service, days, price. Each listener opens its own popup.
     */
    public final void setupSortListeners() {
        List<View.OnClickListener> sortListeners = CollectionsKt.listOf(new View.OnClickListener[]{view -> onDefaultSortClick(this, view), view -> onServiceSortClick(this, view), view -> onDaysSortClick(this, view), view -> onPriceSortClick(this, view)});
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            accountExchangeSearchMainActivityBinding.sortTitle.setSortTypeListener(sortListeners);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Tapping outside the focused input field hides the keyboard.
    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        View currentFocus;
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Only ACTION_DOWN is checked, so a single tap hides the keyboard once. The
        // event is still passed to super, so the tap also reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && (currentFocus = getCurrentFocus()) != null && isTouchOutsideEditText(currentFocus, ev)) {
            AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
            if (accountExchangeSearchMainActivityBinding != null) {
                accountExchangeSearchMainActivityBinding.searchTopView.hideKeyboardAndClearFocus();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the hot word adapter to the list callback contract, not the result adapter.
     */
    @Override
    public BaseQuickAdapter<?, ?> getAdapter() {
        return this.hotWordAdapter;
    }

    /**
     * Sets up both adapters. The hot word adapter takes hotWordStatusView as its empty view, so
     * initStatusViews must run first. Otherwise the adapter gets null.
     */
    public final void initHotWordAdapter() {
        this.hotWordAdapter = new SearchHotWordAdapter();
        SearchHotWordAdapter hotWordAdapter = this.hotWordAdapter;
        Intrinsics.checkNotNull(hotWordAdapter);
        hotWordAdapter.setEmptyView(this.hotWordStatusView);
        SearchHotWordAdapter hotWordAdapter2 = this.hotWordAdapter;
        Intrinsics.checkNotNull(hotWordAdapter2);
        // Refresh and load-more are turned off for hot words, so the list only changes through
        // data delivered in setListItems.
        hotWordAdapter2.setEnableRefresh(false);
        SearchHotWordAdapter hotWordAdapter3 = this.hotWordAdapter;
        Intrinsics.checkNotNull(hotWordAdapter3);
        hotWordAdapter3.setEnableLoadMore(false);
        SearchHotWordAdapter hotWordAdapter4 = this.hotWordAdapter;
        Intrinsics.checkNotNull(hotWordAdapter4);
        hotWordAdapter4.setRequestDataListener((start, count, loadCompleteCallback) -> setHotWordLoader(this, start, count, loadCompleteCallback));
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            accountExchangeSearchMainActivityBinding.hotWordRecyclerView.setAdapter(this.hotWordAdapter);
            // The result adapter is only created here. It is attached to sortTitle later, by
            // onSearchClick or initPresenter.
            this.searchResultAdapter = new SearchExchangeAccountResultListAdapter();
            SearchExchangeAccountResultListAdapter accountResultListAdapter = this.searchResultAdapter;
            Intrinsics.checkNotNull(accountResultListAdapter);
            accountResultListAdapter.setEmptyView(this.resultStatusView);
            SearchExchangeAccountResultListAdapter accountResultListAdapter2 = this.searchResultAdapter;
            Intrinsics.checkNotNull(accountResultListAdapter2);
            // Pages of results are requested through onResultLoadMore, which stores the callback
            // and asks the presenter for data.
            accountResultListAdapter2.setRequestDataListener((start, count, loadCompleteCallback) -> onResultLoadMore(this, start, count, loadCompleteCallback));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Only dismisses the loading dialog if showLoading has created it.
     */
    @Override
    public void onListRefresh() {
        Dialog dialog = this.loadingDialog2;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        }
    }

    /**
     * Creates the four sort popups. Each gets its own integer code, 1000 to 1003, and the days and
     * price popups share a class and differ only by this code.
     */
    public final void initPopupWindows() {
        this.defaultPopupWindow = new DefaultSortPopupWindow(this, 1000);
        this.servicePopupWindow = new SingleInputSortPopupWindow(this, 1001);
        this.daysPopupWindow = new RangeInputSortPopupWindow(this, 1002);
        this.pricePopupWindow = new RangeInputSortPopupWindow(this, 1003);
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            // All four popups share sortTitle's popup dismiss callback.
            ExchangeSortTitle.SortTypeCallback popupDismissCallback = accountExchangeSearchMainActivityBinding.sortTitle.getPopupDismissCallback();
            DefaultSortPopupWindow defaultSortPopupWindow = this.defaultPopupWindow;
            if (defaultSortPopupWindow != null) {
                defaultSortPopupWindow.setCallback(popupDismissCallback);
                SingleInputSortPopupWindow singleInputSortPopupWindow = this.servicePopupWindow;
                if (singleInputSortPopupWindow != null) {
                    singleInputSortPopupWindow.setCallback(popupDismissCallback);
                    RangeInputSortPopupWindow rangeInputSortPopupWindow = this.daysPopupWindow;
                    if (rangeInputSortPopupWindow != null) {
                        rangeInputSortPopupWindow.setCallback(popupDismissCallback);
                        RangeInputSortPopupWindow rangeInputSortPopupWindow2 = this.pricePopupWindow;
                        if (rangeInputSortPopupWindow2 != null) {
                            rangeInputSortPopupWindow2.setCallback(popupDismissCallback);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pricePopupWindow");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("daysPopupWindow");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("servicePopupWindow");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("defaultPopupWindow");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Puts the hot word status view into status 6. setListItems calls this when the hot word
     * answer is an empty list.
     */
    @Override
    public void onListLoadMore() {
        if (this.hotWordStatusView != null) {
            EmptyView emptyView = this.hotWordStatusView;
            Intrinsics.checkNotNull(emptyView);
            emptyView.setStatus(6);
        }
    }

    /**
     * Creates the presenter and attaches this activity. With no keyword it only loads hot words.
     * With a keyword from the intent it puts that word in the field without a new search and
     * attaches or refreshes the result adapter. It needs readIntentKeyword and initHotWordAdapter
     * to have run first.
     */
    public final void initPresenter() {
        this.presenter = new ExchangeSearchPresenterImpl();
        SaleCallback accountExchangePresenter = this.presenter;
        if (accountExchangePresenter != null) {
            accountExchangePresenter.attachView(this);
            // TextUtils.isEmpty is true for both null and an empty string, so an intent extra
            // holding "" also leads to hot words.
            if (TextUtils.isEmpty(this.searchKeyword)) {
                SaleCallback accountExchangePresenter2 = this.presenter;
                if (accountExchangePresenter2 != null) {
                    accountExchangePresenter2.loadHotWords();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            }
            if (this.resultStatusView != null) {
                EmptyView emptyView = this.resultStatusView;
                Intrinsics.checkNotNull(emptyView);
                emptyView.setStatus(1);
            }
            AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
            if (accountExchangeSearchMainActivityBinding != null) {
                // setOnlySearchWord is used here, as in the blank-input branch of onSearchClick,
                // and submitSearchWord is not called on this path.
                accountExchangeSearchMainActivityBinding.searchTopView.setOnlySearchWord(this.searchKeyword);
                AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding2 = this.binding;
                if (accountExchangeSearchMainActivityBinding2 != null) {
                    // The null-adapter check uses the same first-search marker as onSearchClick.
                    // In onCreate, sortTitle has no adapter yet, so this normally takes the attach
                    // branch.
                    if (accountExchangeSearchMainActivityBinding2.sortTitle.getMAdapter() == null) {
                        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding3 = this.binding;
                        if (accountExchangeSearchMainActivityBinding3 != null) {
                            accountExchangeSearchMainActivityBinding3.sortTitle.setMAdapter(this.searchResultAdapter);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        SearchExchangeAccountResultListAdapter accountResultListAdapter = this.searchResultAdapter;
                        Intrinsics.checkNotNull(accountResultListAdapter);
                        accountResultListAdapter.clearData();
                        SearchExchangeAccountResultListAdapter accountResultListAdapter2 = this.searchResultAdapter;
                        Intrinsics.checkNotNull(accountResultListAdapter2);
                        accountResultListAdapter2.refresh();
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    /**
     * Sets the empty-field hint from resources and routes the search button to onSearchClick.
     */
    public final void initSearchView() {
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            SearchTopView searchTopView = accountExchangeSearchMainActivityBinding.searchTopView;
            String string = getString(R.string.account_exchange_search_hint_null);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.accou…xchange_search_hint_null)");
            searchTopView.setHintWord(string);
            AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding2 = this.binding;
            if (accountExchangeSearchMainActivityBinding2 != null) {
                accountExchangeSearchMainActivityBinding2.searchTopView.setSearchBtnOnClickListener(view -> onSearchClick(this, view));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Presenter delivery of hot words. Null sets the hot word status view to 3, an empty list goes
     * to onListLoadMore, and anything else goes to the stored hot word callback.
     */
    @Override
    public void setListItems(@Nullable List<? extends ListItemBase> items) {
        if (items == null) {
            if (this.hotWordStatusView != null) {
                EmptyView emptyView = this.hotWordStatusView;
                Intrinsics.checkNotNull(emptyView);
                emptyView.setStatus(3);
            }
        } else if (items.isEmpty()) {
            onListLoadMore();
        } else {
            ListCallback<?> loadCompleteCallback = this.hotWordLoader;
            if (loadCompleteCallback != null) {
                Intrinsics.checkNotNull(loadCompleteCallback);
                loadCompleteCallback.onSuccess(items);
            }
        }
    }

    /**
     * Builds the two status views and their retry targets. They must exist before
     * initHotWordAdapter, which installs them as the adapters' empty views.
     */
    public final void initStatusViews() {
        EmptyView emptyView = new EmptyView();
        this.hotWordStatusView = emptyView;
        Intrinsics.checkNotNull(emptyView);
        emptyView.setContext(this);
        EmptyView emptyView2 = this.hotWordStatusView;
        Intrinsics.checkNotNull(emptyView2);
        emptyView2.setOnStatusClickListener(status -> onHotWordRetry(this, status));
        EmptyView emptyView3 = new EmptyView();
        this.resultStatusView = emptyView3;
        Intrinsics.checkNotNull(emptyView3);
        emptyView3.setContext(this);
        EmptyView emptyView4 = this.resultStatusView;
        Intrinsics.checkNotNull(emptyView4);
        // This text is shown when a search returns no listings.
        emptyView4.setEmptyText("暂时还没有商品哦~");
        EmptyView emptyView5 = this.resultStatusView;
        Intrinsics.checkNotNull(emptyView5);
        emptyView5.setOnStatusClickListener(status -> onResultRetry(this, status));
    }

    /**
     * Order matters here. The binding must exist before any view work. readIntentKeyword must come
     * before initPresenter, which branches on the keyword. initViews creates the popups and status
     * views that the adapters and sort listeners use, and initHotWordAdapter creates the result
     * adapter that initPresenter may attach.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountExchangeSearchMainActivityBinding inflated = AccountExchangeSearchMainActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        // Registration makes the two @Subscribe methods receive events, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Clears filter values left in the TabState singleton, so a new screen starts with no
        // filters.
        TabState.Companion.getInstance().reset();
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            setContentView(accountExchangeSearchMainActivityBinding.getRoot());
            readIntentKeyword();
            initViews();
            initHotWordAdapter();
            initPresenter();
            setupSortListeners();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Detaches the presenter before unregistering from EventBus. Both happen after
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SaleCallback accountExchangePresenter = this.presenter;
        if (accountExchangePresenter != null) {
            accountExchangePresenter.detachView();
            EventBus.getDefault().unregister(this);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * Runs on the main thread when a sort choice changes. It hides the keyboard and copies the
     * popup values into TabState. It refreshes the attached adapter only if a search has already
     * run, so before the first search only TabState is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshExchangeListEvent(@Nullable SortChangedEvent event) {
        if (event == null) {
            return;
        }
        ActivityHelper.hideSoftInput(this);
        applySearchFilters();
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            if (accountExchangeSearchMainActivityBinding.sortTitle.getMAdapter() != null) {
                AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding2 = this.binding;
                if (accountExchangeSearchMainActivityBinding2 != null) {
                    BaseQuickAdapter<?, ?> adapter = accountExchangeSearchMainActivityBinding2.sortTitle.getMAdapter();
                    Intrinsics.checkNotNull(adapter);
                    adapter.refresh();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Runs on the main thread when a keyword is picked, for example from the hot word list. It
     * clears the filters, puts the keyword in the field and goes through clickSearchButton, the
     * same path the result retry uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSearchKeyOnClickEvent(@Nullable KeywordEvent event) {
        if (event == null) {
            return;
        }
        TabState.Companion.getInstance().reset();
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            accountExchangeSearchMainActivityBinding.searchTopView.setSearchWord(event.getKeyword());
            AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding2 = this.binding;
            if (accountExchangeSearchMainActivityBinding2 != null) {
                accountExchangeSearchMainActivityBinding2.searchTopView.clickSearchButton();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Reads the keyword extra only when the intent has it. Otherwise searchKeyword stays null and
     * initPresenter shows hot words.
     */
    public final void readIntentKeyword() {
        if ((getIntent() != null) && getIntent().hasExtra("EXCHANGE_SEARCH_KEYWORD")) {
            this.searchKeyword = getIntent().getStringExtra("EXCHANGE_SEARCH_KEYWORD");
        }
    }

    /**
     * initPopupWindows runs first here, so the popups exist before setupSortListeners and any
     * applySearchFilters call. initStatusViews runs before onCreate calls initHotWordAdapter.
     */
    public final void initViews() {
        initPopupWindows();
        initSearchView();
        initStatusViews();
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            accountExchangeSearchMainActivityBinding.hotWordRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in window coordinates. Any other focused view returns false, so the keyboard stays as
     * it is.
     */
    public final boolean isTouchOutsideEditText(View focusedView, MotionEvent event) {
        if (focusedView instanceof EditText) {
            int[] location = {0, 0};
            focusedView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + focusedView.getHeight();
            int right = left + focusedView.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For an
            // EditText at (100, 200) that is 300 wide and 50 tall, the bounds are x 100 to 400 and
            // y 200 to 250. A touch at (150, 260) fails y < 250 and returns true.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * Presenter delivery of a result page. Any answer hides the hot word list and shows sortTitle.
     * targetPage is not read.
     */
    @Override
    public void insertListItems(int targetPage, @Nullable List<? extends ListItemBase> items) {
        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding = this.binding;
        if (accountExchangeSearchMainActivityBinding != null) {
            accountExchangeSearchMainActivityBinding.hotWordRecyclerView.setVisibility(View.GONE);
            AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding2 = this.binding;
            if (accountExchangeSearchMainActivityBinding2 != null) {
                // sortTitle stays hidden until the first page of
                // results arrives.
                accountExchangeSearchMainActivityBinding2.sortTitle.setVisibility(View.VISIBLE);
                // Null means the request failed. sortTitle's empty view is shown only when the
                // adapter has no rows yet, so rows already loaded stay on screen. The result
                // status is set to 3, and the stored page callback gets onFail.
                if (items == null) {
                    SearchExchangeAccountResultListAdapter resultAdapter = this.searchResultAdapter;
                    if (resultAdapter != null && resultAdapter.getData().isEmpty()) {
                        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding3 = this.binding;
                        if (accountExchangeSearchMainActivityBinding3 != null) {
                            accountExchangeSearchMainActivityBinding3.sortTitle.setEmptyViewVisible(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding3 = this.binding;
                        if (accountExchangeSearchMainActivityBinding3 != null) {
                            accountExchangeSearchMainActivityBinding3.sortTitle.setEmptyViewVisible(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    if (this.resultStatusView != null) {
                        EmptyView emptyView = this.resultStatusView;
                        Intrinsics.checkNotNull(emptyView);
                        emptyView.setStatus(3);
                    }
                    ListCallback<?> loadCompleteCallback = this.resultLoader;
                    Intrinsics.checkNotNull(loadCompleteCallback);
                    loadCompleteCallback.onFail();
                    return;
                }
                // On success the rows go to the page callback, if one was stored, and sortTitle's
                // empty view is hidden.
                ListCallback<?> loadCompleteCallback2 = this.resultLoader;
                if (loadCompleteCallback2 != null) {
                    Intrinsics.checkNotNull(loadCompleteCallback2);
                    loadCompleteCallback2.onSuccess(items);
                }
                AccountExchangeSearchMainActivityBinding accountExchangeSearchMainActivityBinding4 = this.binding;
                if (accountExchangeSearchMainActivityBinding4 != null) {
                    accountExchangeSearchMainActivityBinding4.sortTitle.setEmptyViewVisible(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Returns the activity itself as the page lifecycle callback.
     */
    @Override
    public PageLifecycleCallback getListInfo() {
        return this;
    }
}
