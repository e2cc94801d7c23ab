package app.voucher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.model.VoucherInfo;
import backend.BackendServer;
import backend.Store;
import com.ll.llgame.module.voucher.model.VoucherData;

/** The voucher detail sheet (ViewJumpManager.showVoucherDialog): the games the voucher supports, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoucherDetailViewTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        backend.useAsProxy();
        ApiUrls.INSTANCE.initReleaseUrls();
        Store.User user = backend.store().signIn("player1", "secret1");
        UserInfoManager.getUserInfo().setUin(user.uin);
        UserInfoManager.getUserInfo().setLoginKey(user.loginKey);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private VoucherDetailView bind(long voucherId) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoucherDetailView view = new VoucherDetailView(activity);
        VoucherInfo info = VoucherInfo.newBuilder().setVoucherId(voucherId).setTitle("全场通用 满30减3")
                .setAmount(0.03f).setThreshold(30).setUseState(2).build();
        view.bindVoucher(new VoucherData(2, info), 2);
        waitFor(() -> view.binding.voucherGameGrid.getVisibility() == View.VISIBLE
                || view.binding.voucherNoGameLayout.getVisibility() == View.VISIBLE);
        return view;
    }

    @Test
    public void aGeneralVoucherShowsFourGamesAndALinkToAll() throws Exception {
        int games = backend.store().games.size();
        VoucherDetailView view = bind(7003);
        assertEquals(Math.min(4, games), view.binding.voucherGameGrid.getAdapter().getCount());
        assertEquals(games > 4 ? View.VISIBLE : View.GONE, view.binding.voucherAllGames.getVisibility());
    }

    @Test
    public void anUnknownVoucherShowsNoGames() throws Exception {
        VoucherDetailView view = bind(9999);
        assertEquals(View.VISIBLE, view.binding.voucherNoGameLayout.getVisibility());
        assertEquals("暂无适用游戏", view.binding.voucherUnsupportedText.getText().toString());
    }
}
