package app.client.main.module.order.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay channel ids the current order may be paid with (set from the pay center's answer).
 */
public final class PayChannelConfig {
    private static final PayChannelConfig INSTANCE = new PayChannelConfig();

    private final List<Integer> channelIds = new ArrayList<>();

    public static PayChannelConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        channelIds.clear();
    }

    public synchronized void setChannelIds(List<Integer> ids) {
        channelIds.clear();
        channelIds.addAll(ids);
    }

    public synchronized List<Integer> getChannelIds() {
        return new ArrayList<>(channelIds);
    }
}
