package reminder.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.chad.library.adapter.base.ListCallback;
import com.chad.library.adapter.base.entity.ListItemBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.model.SoftData;
import app.pay.data.PayOrderData;
import app.pay.remind.OpenServerRemindManager;
import backend.BackendRule;

/** The open-server reminders: a game's servers, and a reminder cancelled on the service and here. */
@RunWith(RobolectricTestRunner.class)
public class ReminderPresenterTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void listsTheServersAndCancelsAReminder() throws Exception {
        rule.backend.store().signIn("player1", "secret1");
        ReminderPresenter presenter = new ReminderPresenter();
        presenter.setSoftData(SoftData.newBuilder().setReminderId(1001).build());
        List<ListItemBase> loaded = new ArrayList<>();
        presenter.loadItems(0, 10, new ListCallback<ListItemBase>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(List<?> items) {
                loaded.addAll((List<ListItemBase>) items);
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onFail(int status) {
            }

            @Override
            public void onFail(int status, String message) {
            }
        });
        BackendRule.await(() -> !loaded.isEmpty());
        PayOrderData first = (PayOrderData) loaded.get(0);
        assertEquals(3, loaded.size());
        assertEquals(10011L, first.getAmount());
        assertEquals("星河传说 1服", first.getContent());

        OpenServerRemindManager.getInstance().saveReminder(10011L);
        presenter.cancelReminder(first);
        BackendRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已取消提醒", ShadowToast.getTextOfLatestToast());
        assertFalse(OpenServerRemindManager.getInstance().isReminded(10011L));
    }
}
