package app.game.center.module.pay.core;

import app.model.PayChannel;

/**
 * The pay way the pay center's order names for a pay channel id: the channel's name, empty for an
 * unknown id.
 */
public final class PayChannelMapper {
    private PayChannelMapper() {
    }

    public static String toPayWay(int payWays) {
        PayChannel channel = PayChannel.forNumber(payWays);
        return channel == null ? "" : channel.name();
    }
}
