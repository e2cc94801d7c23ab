/*
 * Hosts a Flutter page in the discover tab. onViewCreated builds a FlutterFragment on a cached
 * engine, opens a message channel on the holder's engine, runs the default Dart entrypoint and
 * pushes a map of app, device and user info to the page. The info is sent again on page refresh
 * statuses 1 and 2 and on onDelayedStart, and jumpToReservationTab uses the same channel. Between
 * onViewCreated and onDestroyView the fragment listens to AccountManager and EventBus, and it
 * forwards onStart, onResume and onDestroy to the child FlutterFragment.
 */
package flutter.module.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import app.switches.AppSwitches;
import app.page.listener.PageRefreshListener;
import app.page.listener.AccountManager;
import app.ad.config.ViewJumpManager;
import app.ad.config.UserInfoManager;
import com.ll.llgame.databinding.MainDiscoverNewFragmentBinding;
import com.ll.llgame.flutter.engine.FlutterEngineHolder;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import app.common.AppUtils;
import app.util.common.prefs.PrefsUtil;

import app.channel.AppConfig;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现fragment（flutter）
 */
public final class MainDiscoverFragment extends BasePageFragment implements PageRefreshListener {

    private MainDiscoverNewFragmentBinding viewBinding;
    /**
     * Built only while null, so it survives onDestroyView and is reused when the view is created
     * again.
     */
    private FlutterFragment flutterFragment;
    /**
     * Tag used to look up the child in the child fragment manager, so an already attached
     * FlutterFragment is not added a second time.
     */
    private final String fragmentTag;
    /**
     * Created on the first addFlutterFragment call. Until then every send is skipped.
     */
    private BasicMessageChannel<Object> channel;

    public MainDiscoverFragment() {
        this.fragmentTag = "discover_fragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        viewBinding = MainDiscoverNewFragmentBinding.inflate(inflater, container, false);
        return viewBinding == null ? null : viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addFlutterFragment();
        // Both registrations are undone in onDestroyView, so refresh and reservation callbacks
        // arrive only while the view exists.
        AccountManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AccountManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flutterFragment != null) {
            flutterFragment.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // flutterFragment is set in onViewCreated, which the fragment lifecycle runs before
        // onStart.
        flutterFragment.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flutterFragment != null) {
            flutterFragment.onDestroy();
        }
    }

    /**
     * 创建fragment, 使用全局Flutter Engine
     */
    private synchronized void addFlutterFragment() {
        FlutterEngineHolder holder = FlutterEngineHolder.Companion.getInstance();
        FlutterEngine engine = holder.getEngine();

        // The channel must exist before sendAppInfo at the end of this method, otherwise the first
        // info map is dropped by the null check.
        setupMessageChannel(engine);
        if (flutterFragment == null) {
            flutterFragment = FlutterFragment.withCachedEngine("liuliu")
                    .renderMode(RenderMode.texture)
                    .transparencyMode(TransparencyMode.transparent)
                    .build();
        }
        // After the view is recreated, the child manager may still hold the tagged fragment, and
        // adding it again would duplicate it.
        if (getChildFragmentManager().findFragmentByTag(fragmentTag) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.discover_fragment, flutterFragment, fragmentTag)
                    .commit();
        }
        // Starts Dart's default entrypoint on the holder's engine each time this method runs.
        engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        sendAppInfo();
    }

    /**
     * 创建与flutter端通信的消息通道
     *
     * @param engine flutter engine
     */
    private void setupMessageChannel(FlutterEngine engine) {
        if (channel == null) {
            channel = new BasicMessageChannel<Object>(engine.getDartExecutor().getBinaryMessenger(), "kFlutter_AppConfigureUpdate", StandardMessageCodec.INSTANCE);
        }
    }

    @Override
    public void onPageRefresh(int status) {
        // Only statuses 1 and 2 resend the info; every other value is ignored.
        if (status == 1 || status == 2) {
            sendAppInfo();
        }
    }

    /**
     * 发送app信息
     */
    private void sendAppInfo() {
        String curVersion = AppUtils.getVersionName(AppUtils.getContext());
        Map<String, Object> map = new HashMap<>();
        map.put("AppName", AppUtils.getAppLabel());
        map.put("version", curVersion);
        map.put("productID", AppConfig.appProduct.getNumber());
        map.put("channelID", AppConfig.sdkAppId);
        // Falls back to the current version when no update version is stored, so latestVersion
        // then equals version.
        map.put("latestVersion", PrefsUtil.getString("UPDATE_NEW_VERSION", curVersion));

        UserInfo info = UserInfoManager.getUserInfo();

        map.put("uin", info.getUin());
        map.put("androidUserAgent", getAndroidUserAgent());
        // The stored switch wins; the test-server switch applies only when nothing is stored.
        map.put("isTest", PrefsUtil.getBoolean("KEY_TEST_SWITCH_URL", AppSwitches.INSTANCE.isTestServer()));
        // If the channel is still null, the map is built and then discarded.
        if (channel != null)
            channel.send(map);
    }

    /** Called by the main screen a moment after it starts: the page gets the app info again. */
    public void onDelayedStart() {
        sendAppInfo();
    }

    /** Asks the Flutter page to show its reservation tab. */
    public void jumpToReservationTab() {
        Map<String, Object> map = new HashMap<>();
        // Sent on the same channel as the app info, but the map carries only the jumpTab key.
        map.put("jumpTab", "reservation");
        if (channel != null)
            channel.send(map);
    }

    private String getAndroidUserAgent() {
        // A null RELEASE becomes an empty string, so the agent shows nothing instead of "null".
        String systemVersion = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;

        String format = "sysApi/%d sysVersion/%s productId/%d productVersion/%s %s";
        Object[] args = {
                Build.VERSION.SDK_INT, systemVersion, AppConfig.appProduct.getNumber(), AppUtils.getVersionName(getContext()), "llgame"
        };
        // Locale.ENGLISH keeps the digits ASCII on any device locale. For example, SDK 30, release
        // "11", product 5 and version "1.2" give "sysApi/30 sysVersion/11 productId/5
        // productVersion/1.2 llgame".
        return String.format(Locale.ENGLISH, format, args);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReservation(CommonEvents.ReservationEvent event) {
        // An id of 0 is ignored. Any other id opens the game detail with two empty strings and
        // that id.
        if (event.getId() != 0) {
            ViewJumpManager.openGameDetail(getContext(), "", "", event.getId());
        }
    }
}
