package lib.app.core.module.audit.manager;

import app.ad.config.CloudSwitchManager;

/**
 * Whether the app shows everything, or runs in the reviewed (pretender) form that the cloud switch
 * turns on, where some content stays hidden.
 */
public final class AuditManager {

    private static final AuditManager INSTANCE = new AuditManager();

    public static AuditManager instance() {
        return INSTANCE;
    }

    public boolean isAllowAll() {
        return !CloudSwitchManager.pretender;
    }
}
