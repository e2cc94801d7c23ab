// Stand-in for the Tengtren payment SDK (com.tengtren.api, not served): billing service; plain stand-in.
package com.tengtren.api.enums;

public enum PayStatus {
    SUCCESS, CANCEL, FAIL, UNKNOWN
}
