package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import app.ad.config.InitManager;
import app.ad.config.UserInfoManager;
import app.channel.ApiUrls;
import app.data.proto.LoginResult;
import app.model.net.RequestDispatcher;
import app.util.common.prefs.PrefsUtil;
import com.ll.llgame.model.UserInfo;

/**
 * The backend stand-in for a test (the app's URLs filled, reached through the proxy setting), a
 * signed-in user on it, and a wait that runs the main looper until a condition holds (answers come
 * back on the main thread).
 */
public final class BackendRule extends ExternalResource {
    public BackendServer backend;

    @Override
    protected void before() throws Throwable {
        ApiUrls.INSTANCE.switchServer(false);
        backend = new BackendServer().start(0);
        backend.useAsProxy();
    }

    @Override
    protected void after() {
        // The answers still on their way reach this test's main looper, not the next test's
        try {
            java.lang.reflect.Field field = RequestDispatcher.class.getDeclaredField("executor");
            field.setAccessible(true);
            ThreadPoolExecutor sending = (ThreadPoolExecutor) field.get(RequestDispatcher.getInstance());
            for (long end = System.currentTimeMillis() + 5000; sending.getActiveCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        backend.stop();
    }

    /** The user signs in on the backend, and the app holds the session (uin, login key, signed in). */
    public Store.User signIn(String userName, String password) {
        Store.User user = backend.store().signIn(userName, password);
        UserInfo info = UserInfoManager.getUserInfo();
        info.setUin(user.uin);
        info.setLoginKey(user.loginKey);
        info.setLoggedIn(true);
        return user;
    }

    /** The user signs in on the backend, and the app takes the login answer as a sign-in page does. */
    public Store.User signInByLoginAnswer(String userName, String password) {
        Store.User user = backend.store().signIn(userName, password);
        UserInfoManager.onLoginSuccess(LoginResult.newBuilder().setUin(user.uin)
                .setLoginKey(user.loginKey).build(), userName);
        return user;
    }

    /** On the market's verify code page: 获取验证码 tapped, and the code sent to the signed-in user typed, as he reads it in the sms. */
    public void typeMarketCode(com.ll.llgame.view.widget.GameInputView code) throws InterruptedException {
        Store store = backend.store();
        long uin = store.signedIn.uin;
        store.marketCodes.remove(uin);
        code.getRightTextView().performClick();
        await(() -> store.marketCodes.containsKey(uin));
        code.setText(store.marketCodes.get(uin));
    }

    /**
     * The start after the privacy sheet (InitManager, once a process) run again: it reads the cloud
     * switches' settings. Without the popup ads, which would stay over the main screens of later tests.
     */
    public void loadSettings() throws ReflectiveOperationException {
        backend.store().cloudSwitches.remove("task_items");
        PrefsUtil.putBoolean("KEY_OF_POPUP_AD_FIRST_REQUESTED", true);
        java.lang.reflect.Field started = InitManager.class.getDeclaredField("initialized");
        started.setAccessible(true);
        started.set(null, false);
        InitManager.initWhenMainProcess();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
