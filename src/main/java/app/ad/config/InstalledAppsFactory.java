package app.ad.config;

import p.v.c.a_2;
import p.v.d.m_2;

public final class InstalledAppsFactory extends m_2<InstalledApps> implements a_2<InstalledApps> {
    public static final InstalledAppsFactory INSTANCE = new InstalledAppsFactory();

    public InstalledAppsFactory() {
        super(0);
    }

    @Override // p.v.c.a_2
    public final InstalledApps invoke() {
        return new InstalledApps( null);
    }
}
