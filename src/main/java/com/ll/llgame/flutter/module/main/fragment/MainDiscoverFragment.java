/*
 * Hosts a Flutter page inside a native page fragment and pushes app and device details to Dart
 * over a message channel. onViewCreated builds the channel on the shared engine, creates and
 * attaches a child FlutterFragment, starts the default Dart entrypoint and sends the first info
 * map. Later state changes 1 and 2 resend that map. Resume, start and destroy are forwarded to the
 * child fragment. Reservation events received through EventBus are passed to ReservationHelper.
 */
package com.ll.llgame.flutter.module.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ll.llgame.R;
import com.ll.llgame.config.AppConfig;
import com.ll.llgame.core.manager.ReservationHelper;
import com.ll.llgame.core.manager.UserInfoManager;
import com.ll.llgame.core.state.StateListener;
import com.ll.llgame.core.state.StateManager;
import com.ll.llgame.databinding.MainDiscoverNewFragmentBinding;
import com.ll.llgame.flutter.manager.FlutterEngineManager;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.common.event.CommonEvent;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.xxlib.utils.ApplicationUtils;
import com.xxlib.utils.storage.SPCenter;

import config.Configs;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页，内嵌flutter页面
 */
public final class MainDiscoverFragment extends BasePageFragment implements StateListener {
    public static final Companion companion = new Companion();
    /**
     * Tag given to the child FlutterFragment when it is added to the child fragment manager.
     */
    private final String fragmentTag = "discover_fragment";

    public static final class Companion {
        private Companion() {
        }


    }

    /**
     * flutter页面
     */
    private FlutterFragment flutterFragment;
    /**
     * 发送消息到flutter
     */
    private BasicMessageChannel<Object> channel;


    /**
     * Set in onCreateView; its root must contain the discover_fragment container that
     * mSetupFlutter adds the Flutter fragment into.
     */
    private MainDiscoverNewFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainDiscoverNewFragmentBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSetupFlutter();
        // Registration happens only once per instance even if the view is recreated, because
        // unregistering waits until onDestroy rather than onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            StateManager.getInstance().addListener(this);
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copied to a local before the null check; the field stays null until onViewCreated has
        // run.
        FlutterFragment flutterFragment = this.flutterFragment;
        if (flutterFragment != null) {
            flutterFragment.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FlutterFragment flutterFragment = this.flutterFragment;
        // Relies on onViewCreated having already assigned flutterFragment, since the fragment
        // lifecycle calls it before onStart.
        flutterFragment.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed here so state changes stop calling sendAppInfo after the fragment is destroyed.
        StateManager.getInstance().removeListener(this);
        FlutterFragment flutterFragment = this.flutterFragment;
        if (flutterFragment != null) {
            flutterFragment.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化fragment
     */
    private final synchronized void mSetupFlutter() {
        // The engine comes from the shared manager, so the channel and the Dart entrypoint below
        // act on the same engine.
        FlutterEngine engine = FlutterEngineManager.Companion.getInstance().getEngine();
        setupChannel(engine);
        if (flutterFragment == null) {
            // Built only once per instance and reused across view recreation; texture rendering
            // with transparency lets the Flutter content sit inside the native layout.
            FlutterFragment fragment = FlutterFragment.withCachedEngine("liuliu").renderMode(RenderMode.texture).transparencyMode(TransparencyMode.transparent).build();
            flutterFragment = fragment;
        }
        // Skips the add when the reused fragment is already attached, so it is never added twice.
        if (!flutterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.discover_fragment, flutterFragment, fragmentTag).commit();
        }
        engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        sendAppInfo();
    }

    /**
     * 创建channel
     */
    private final void setupChannel(FlutterEngine engine) {
        // Created once per fragment instance; later calls keep the existing channel.
        if (channel == null) {
            DartExecutor dartExecutor = engine.getDartExecutor();
            BinaryMessenger messenger = dartExecutor.getBinaryMessenger();
            MessageCodec<Object> codec = StandardMessageCodec.INSTANCE;
            // The channel name must match the one the Dart side listens on; StandardMessageCodec
            // sends the map as a Dart Map of strings and ints.
            channel = new BasicMessageChannel<>(messenger, "kFlutter_AppConfigureUpdate", codec);
        }
    }

    @Override
    public void onStateChanged(int state) {
        // Only states 1 and 2 trigger a resend; all other states are ignored.
        if (state == 1 || state == 2) {
            sendAppInfo();
        }
    }


    /**
     * 向flutter发送version等app信息
     */
    private final void sendAppInfo() {
        Map hashMap = new HashMap();
        String curVersion = ApplicationUtils.getVersionName(ApplicationUtils.getContext());
        hashMap.put("AppName", ApplicationUtils.getApplicationName());
        hashMap.put("version", curVersion);
        hashMap.put("productID", Configs.PRODUCT_ID.getValue());
        hashMap.put("channelID", Configs.CHANNEL_ID);
        // Falls back to the running version, so with no stored update both "version" and
        // "latestVersion" carry the same value.
        String latestVersion = SPCenter.getString("UPDATE_NEW_VERSION", curVersion);
        hashMap.put("latestVersion", latestVersion);
        UserInfo userInfo = UserInfoManager.getUserInfo();
        hashMap.put("uin", userInfo.getUin());
        hashMap.put("androidUserAgent", buildUserAgent());
        // A stored test switch takes precedence over the AppConfig.IS_TEST default.
        hashMap.put("isTest", SPCenter.getString("KEY_TEST_SWITCH_URL", AppConfig.IS_TEST));
        BasicMessageChannel<Object> channel = this.channel;
        // The map is dropped silently while no channel exists.
        if (channel != null) {
            channel.send(hashMap);
        }
    }

    /**
     * 构建userAgent返回
     */
    private final String buildUserAgent() {
        String str = Build.VERSION.RELEASE;
        // A null release string becomes empty, so the user agent shows "sysVersion/" with nothing
        // after it.
        if (str == null) {
            str = "";
        }
        Locale locale = Locale.ENGLISH;
        Object[] objArr = {Integer.valueOf(Build.VERSION.SDK_INT), str, Integer.valueOf(Configs.PRODUCT_ID.getValue()), ApplicationUtils.getVersionName(getContext()), "llgame"};
        // With SDK 30, release "11", product id 100 and version "1.2.0" this gives "sysApi/30
        // sysVersion/11 productId/100 productVersion/1.2.0 llgame". Locale.ENGLISH keeps the
        // digits ASCII on any device locale.
        String format = String.format(locale, "sysApi/%d sysVersion/%s productId/%d productVersion/%s %s", Arrays.copyOf(objArr, objArr.length));
        return format;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReservation(CommonEvent.ReservationEvent reservationSuccessEvent) {
        // An app id of 0 is ignored; any other id is handed on with empty strings and 0 for the
        // remaining arguments.
        if (reservationSuccessEvent.getAppId() != 0L) {
            ReservationHelper.handleReservation(reservationSuccessEvent.getAppId(), "", "", 0L);
        }
    }

}
