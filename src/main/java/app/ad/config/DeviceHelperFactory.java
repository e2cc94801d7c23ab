package app.ad.config;

import p.v.c.a_2;
import p.v.d.m_2;

public final class DeviceHelperFactory extends m_2<DeviceHelper> implements a_2<DeviceHelper> {
    public static final DeviceHelperFactory INSTANCE = new DeviceHelperFactory();

    public DeviceHelperFactory() {
        super(0);
    }

    @Override // p.v.c.a_2
    public final DeviceHelper invoke() {
        return new DeviceHelper();
    }
}
