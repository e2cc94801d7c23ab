package app.game.core.module.exchange.presenter;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;
import java.util.List;

import app.data.model.GoodsItem;
import app.home.model.GoodsItemModel;
import app.model.AccountExchangeProto;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;
import app.model.network.NetworkRequest;
import app.search.item.KeywordItem;
import app.tabs.TabState;
import app.trade.callback.ListAdapterCallback;
import app.trade.callback.SaleCallback;
import app.voucher.service.VoucherApi;
import lib.proto.data.NumberRange;

/**
 * The account search: the hot words (market command 55, AccountExchangeProto.hot_words) and pages
 * of the accounts on sale matching a word (command 47: offset, count, word; goods_items). The
 * sort and filters of the screen's popups are in TabState, sent after the word, tab-separated:
 * sort, server, then the days and the price ranges (min and max, -1 where none was typed). A
 * failed page reaches the screen as null.
 */
public class ExchangeSearchPresenterImpl implements SaleCallback {

    private ListAdapterCallback view;
    private String searchWord = "";

    @Override
    public void attachView(ListAdapterCallback view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadHotWords() {
        boolean sent = VoucherApi.instance.queryHotWords(new NetworkRequest(new NetworkCallback() {
            @Override
            public void onSuccess(NetworkResult result) {
                if (view == null) {
                    return;
                }
                if (!(result.data instanceof AccountExchangeProto)
                        || ((AccountExchangeProto) result.data).getResultCode() != 0) {
                    onFailure(result);
                    return;
                }
                List<String> words = ((AccountExchangeProto) result.data).getHotWordsList();
                List<ListItemBase> items = new ArrayList<>();
                if (!words.isEmpty()) {
                    KeywordItem item = new KeywordItem();
                    item.setKeywordStrings(words);
                    items.add(item);
                }
                view.setListItems(items);
            }

            @Override
            public void onFailure(NetworkResult result) {
                if (view != null) {
                    view.setListItems(null);
                }
            }
        }, view == null ? null : view.getListInfo()));
        if (!sent && view != null) {
            view.setListItems(null);
        }
    }

    @Override
    public void submitSearchWord(String word) {
        searchWord = word == null ? "" : word;
        if (view != null) {
            view.onListRefresh();
        }
    }

    @Override
    public void loadSearchResult(final int offset, int count, String word) {
        String query = word == null ? searchWord : word;
        TabState filters = TabState.Companion.getInstance();
        boolean sent = VoucherApi.instance.searchAccounts(offset, count,
                query + "\t" + filters.getSelectedTab() + "\t" + filters.getSubtitle()
                        + "\t" + range(filters.getPrimaryInfo()) + "\t" + range(filters.getSecondaryInfo()),
                new NetworkRequest(new NetworkCallback() {
                    @Override
                    public void onSuccess(NetworkResult result) {
                        if (view == null) {
                            return;
                        }
                        if (!(result.data instanceof AccountExchangeProto)
                                || ((AccountExchangeProto) result.data).getResultCode() != 0) {
                            onFailure(result);
                            return;
                        }
                        List<ListItemBase> items = new ArrayList<>();
                        for (GoodsItem goods : ((AccountExchangeProto) result.data).getGoodsItemsList()) {
                            GoodsItemModel row = new GoodsItemModel();
                            row.setGoodsItem(goods);
                            items.add(row);
                        }
                        view.insertListItems(offset, items);
                    }

                    @Override
                    public void onFailure(NetworkResult result) {
                        if (view != null) {
                            view.insertListItems(offset, null);
                        }
                    }
                }, view == null ? null : view.getListInfo()));
        if (!sent && view != null) {
            view.insertListItems(offset, null);
        }
    }

    private static String range(NumberRange range) {
        return range == null ? "-1\t-1" : range.getMin() + "\t" + range.getMax();
    }
}
