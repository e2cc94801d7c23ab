package app.voucher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.config.UserInfoManager;
import app.discover.widget.GameGridItemView;
import app.model.ActivityInfo;
import app.model.AppInfo;
import app.model.SoftData;
import app.model.VoucherInfo;
import backend.Store;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.module.voucher.model.VoucherData;
import guess.like.model.GuessYouLikeItemData;
import backend.BackendRule;
import backend.BackendTestKit;

/** The voucher detail sheet (ViewJumpManager.showVoucherDialog): the games the voucher supports, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VoucherDetailViewTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Before
    public void setUp() throws Exception {
        Store.User user = rule.backend.store().signIn("player1", "secret1");
        UserInfoManager.getUserInfo().setUin(user.uin);
        UserInfoManager.getUserInfo().setLoginKey(user.loginKey);
    }

    private VoucherDetailView bind(long voucherId) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoucherDetailView view = new VoucherDetailView(activity);
        VoucherInfo info = VoucherInfo.newBuilder().setVoucherId(voucherId).setTitle("全场通用 满30减3")
                .setAmount(0.03f).setThreshold(30).setUseState(2).build();
        view.bindVoucher(new VoucherData(2, info), 2);
        BackendTestKit.waitFor(() -> view.binding.voucherGameGrid.getVisibility() == View.VISIBLE
                || view.binding.voucherNoGameLayout.getVisibility() == View.VISIBLE);
        return view;
    }

    @Test
    public void aGeneralVoucherShowsFourGamesAndALinkToAll() throws Exception {
        int games = rule.backend.store().games.size();
        VoucherDetailView view = bind(7003);
        assertEquals(Math.min(4, games), view.binding.voucherGameGrid.getAdapter().getCount());
        assertEquals(games > 4 ? View.VISIBLE : View.GONE, view.binding.voucherAllGames.getVisibility());
        // Each tile names its game under its first tag.
        app.discover.widget.GameGridItemView tile = (app.discover.widget.GameGridItemView)
                view.binding.voucherGameGrid.getAdapter().getView(0, null, view.binding.voucherGameGrid);
        assertEquals("热门", tile.binding.title.getText().toString());
        assertEquals("星河传说", tile.binding.subtitle.getText().toString());
    }

    /** A game tile without a discount but with an activity label shows that label's text. */
    @Test
    public void aTileWithoutADiscountShowsItsActivityLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameGridItemView tile = new GameGridItemView(activity);
        activity.setContentView(tile);
        tile.setData(new GuessYouLikeItemData().setItemListener(v -> { }).setItemData(SoftData.newBuilder()
                .setBase(AppInfo.newBuilder().setAppName("星河传说"))
                .setActivityInfo(ActivityInfo.newBuilder().setLabelText("首充返利")).build()));
        assertEquals(View.VISIBLE, tile.binding.discountLabel.getVisibility());
        assertNotNull(DiscoverPageViews.find(tile.binding.discountLabel, "首充返利"));
    }

    @Test
    public void anUnknownVoucherShowsNoGames() throws Exception {
        VoucherDetailView view = bind(9999);
        assertEquals(View.VISIBLE, view.binding.voucherNoGameLayout.getVisibility());
        assertEquals("暂无适用游戏", view.binding.voucherUnsupportedText.getText().toString());
    }
}
