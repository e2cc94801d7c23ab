package app.common.util.permission;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions one request asks for, in order, each once.
 */
public class PermissionRequest {

    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public PermissionRequest add(String permission) {
        return addPermission(permission);
    }

    public PermissionRequest putPermission(String permission) {
        return addPermission(permission);
    }

    public void reset() {
        permissions.clear();
    }

    public String[] getPermissions() {
        return permissions.toArray(new String[0]);
    }

    public String[] toArray() {
        return getPermissions();
    }

    public String[] getRequestPermission() {
        return getPermissions();
    }
}
