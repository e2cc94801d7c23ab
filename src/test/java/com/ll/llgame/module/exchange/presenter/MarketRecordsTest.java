package com.ll.llgame.module.exchange.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.time.Duration;

import app.ad.config.UserInfoManager;
import app.common.ServerTimeUtils;
import app.data.model.page.PageLifecycleCallback;
import app.model.SaleItem;
import app.trade.callback.ItemInfoSource;
import app.trade.callback.TimeInfoSource;
import com.ll.llgame.module.exchange.presenter.AccountDetailPresenterTest.Rows;
import com.ll.llgame.module.exchange.presenter.AccountDetailPresenterTest.View;
import com.ll.llgame.R;
import com.ll.llgame.module.exchange.view.widget.holder.HolderPurchaseRecordItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;

/** My purchases (PurchaseRecordFragment) and my sales (SaleRecordFragment, AccountDetailSaleActivity). */
@RunWith(RobolectricTestRunner.class)
public class MarketRecordsTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void signOut() {
        UserInfoManager.logout();
    }

    private static java.util.List<?> purchases() throws Exception {
        Rows rows = new Rows();
        new PurchaseRecordPresenter().loadPurchases(0, 15, rows);
        BackendRule.await(() -> rows.items != null);
        return rows.items;
    }

    private static java.util.List<?> sales() throws Exception {
        Rows rows = new Rows();
        new SalePresenter().onTimeStart(0, 0, 15, rows);
        BackendRule.await(() -> rows.items != null);
        return rows.items;
    }

    @Test
    public void aBoughtAccountIsListedInMyPurchasesAndCanBeConfirmed() throws Exception {
        AccountDetailPresenter detail = new AccountDetailPresenter(true, true);
        View view = new View();
        detail.attachView(view);
        detail.submitBuy(5001L);
        BackendRule.await(() -> view.buyItem != null);

        PurchaseRecordPresenter purchases = new PurchaseRecordPresenter();
        Source source = new Source();
        purchases.setItemCallback(source);
        Rows rows = new Rows();
        purchases.loadPurchases(0, 15, rows);
        BackendRule.await(() -> rows.items != null);

        assertEquals(1, rows.items.size());
        app.trade.model.BuyItem row = (app.trade.model.BuyItem) rows.items.get(0);
        assertEquals("O5001", row.getBuyItem().getOrderNumber());

        purchases.confirmUse(row.getBuyItem().getOrderNumber());
        BackendRule.await(() -> source.done);
        assertTrue(source.done);
    }

    /** Player1 buys one of player2's accounts: each sees his own purchases and sales only. */
    @Test
    public void eachUserSeesHisOwnPurchasesAndSales() throws Exception {
        rule.signIn("player1", "secret1");
        new AccountDetailPresenter(true, true).submitBuy(5001L);
        BackendRule.await(() -> "bought".equals(rule.backend.store().sales.get(0).status));
        assertEquals(1, purchases().size());
        assertEquals(0, sales().size());

        rule.signIn("player2", "secret2");
        assertEquals(0, purchases().size());
        assertEquals(3, sales().size());
    }

    @Test
    public void takingAnAccountOffSaleRemovesItFromTheMarket() throws Exception {
        rule.signIn("player2", "secret2");
        SalePresenter sales = new SalePresenter();
        Seller seller = new Seller();
        sales.attachView(seller);
        Rows mine = new Rows();
        sales.onTimeStart(0, 0, 15, mine);
        BackendRule.await(() -> mine.items != null);
        SaleItem onSale = ((app.trade.model.SaleItem) mine.items.get(0)).getSaleItem();

        sales.changeSaleStatus(onSale.toBuilder().setStatus(5).build());
        BackendRule.await(() -> seller.status != null);
        assertEquals(0, (int) seller.status);

        AccountDetailPresenter detail = new AccountDetailPresenter(false, true);
        View view = new View();
        detail.attachView(view);
        detail.loadData(onSale.getAccount().getId(), new Rows());
        BackendRule.await(() -> view.errorCode != 0);
        assertEquals(1013, view.errorCode);
    }

    /** A purchase row waiting for payment is reused for a received order: when the first order's pay time runs out, the row still shows the received order. */
    @Test
    public void aReusedPurchaseRowKeepsItsOrderWhenTheOldPayTimeRunsOut() {
        HolderPurchaseRecordItem holder = new HolderPurchaseRecordItem(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.holder_purchase_record_item, null));
        long now = ServerTimeUtils.getServerTime() / 1000;
        app.trade.model.BuyItem waiting = new app.trade.model.BuyItem();
        waiting.setBuyItem(app.model.BuyItem.newBuilder().setStatus(2).setCreateTime(now).setExpireTime(now + 60).build());
        holder.setData(waiting);
        app.trade.model.BuyItem received = new app.trade.model.BuyItem();
        received.setBuyItem(app.model.BuyItem.newBuilder().setStatus(1).setCreateTime(now).build());
        holder.setData(received);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView status = holder.itemView.findViewById(R.id.status_text);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.trade_received_str), status.getText().toString());
    }

    static final class Source implements ItemInfoSource {
        boolean done;

        @Override
        public PageLifecycleCallback getItemInfo() {
            return null;
        }

        @Override
        public void onItemDone() {
            done = true;
        }
    }

    static final class Seller implements TimeInfoSource {
        Integer status;

        @Override
        public PageLifecycleCallback getTimeInfo() {
            return null;
        }

        @Override
        public void onTimeDone() {
        }

        @Override
        public void onTimeItem(SaleItem saleItem) {
        }

        @Override
        public void onTimeRefresh() {
        }

        @Override
        public void onTimeStatus(int status) {
            this.status = status;
        }

        @Override
        public void onTimeValue(long value) {
        }
    }
}
