package app.client.core.module.common.event;

/** The network changed; netType tells which network is now in use. */
public class NetworkChangeEvent {
    private int netType;

    public NetworkChangeEvent(int netType) {
        this.netType = netType;
    }

    public int getNetType() {
        return netType;
    }
}
