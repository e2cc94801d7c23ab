package com.app.client.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ad.config.UserInfoManager;
import app.model.ClearRecordResponse;
import app.model.net.NetworkCallback;
import app.model.net.NetworkResult;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import backend.BackendRule;

/** The bill (BillActivity): the signed-in user's recharges and spendings, and clearing them. */
@RunWith(RobolectricTestRunner.class)
public class RecordCleanerTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @After
    public void stop() {
        UserInfoManager.INSTANCE.resetUserInfo();
    }

    private void signIn() {
        rule.signIn("player1", "secret1");
    }

    private static NetworkResult await(Answer answer) throws InterruptedException {
        BackendRule.await(() -> answer.result != null);
        return answer.result;
    }

    @Test
    public void clearedRechargesAreGoneFromThePage() throws Exception {
        signIn();
        Answer page = new Answer();
        assertTrue(RecordCleaner.queryXPayList(0, 15, page));
        assertEquals(2, ((ClearRecordResponse) await(page).data).getXPayList().getItemsCount());

        Answer cleared = new Answer();
        assertTrue(RecordCleaner.clearIncomeRecords(cleared));
        assertEquals(0, ((ClearRecordResponse) await(cleared).data).getResult());

        Answer again = new Answer();
        RecordCleaner.queryXPayList(0, 15, again);
        assertEquals(0, ((ClearRecordResponse) await(again).data).getXPayList().getItemsCount());
        Answer spent = new Answer();
        RecordCleaner.queryXPayHistory(0, 15, spent);
        assertEquals(1, ((ClearRecordResponse) await(spent).data).getXPayHistory().getItemsCount());
    }

    @Test
    public void nothingIsSentWithoutASignedInUser() {
        assertFalse(RecordCleaner.clearOutlayRecords(new Answer()));
    }

    static final class Answer implements NetworkCallback {
        NetworkResult result;

        @Override
        public void onSuccess(NetworkResult result) {
            this.result = result;
        }

        @Override
        public void onFailure(NetworkResult result) {
            this.result = result;
        }
    }
}
