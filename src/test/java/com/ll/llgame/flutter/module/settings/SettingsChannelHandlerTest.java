package com.ll.llgame.flutter.module.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The channel screen: the page reads and sets the channel number; a non-numeric one is refused. */
@RunWith(RobolectricTestRunner.class)
public class SettingsChannelHandlerTest {

    private final List<Object> answers = new ArrayList<>();

    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override
        public void success(Object value) {
            answers.add(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add("error:" + code);
        }

        @Override
        public void notImplemented() {
            answers.add("notImplemented");
        }
    };

    @Test
    public void channelIsSetOnlyWhenNumeric() {
        SettingsChannelHandler handler = new SettingsChannelHandler();
        handler.onMethodCall(new MethodCall("setChannel", Collections.singletonMap("channel", "12a")), result);
        handler.onMethodCall(new MethodCall("setChannel", Collections.singletonMap("channel", "20301")), result);
        handler.onMethodCall(new MethodCall("getChannel", null), result);
        handler.onMethodCall(new MethodCall("reboot", null), result);
        assertEquals(List.of("error:NOT_NUMERIC", true, "20301", "notImplemented"), answers);
    }
}
