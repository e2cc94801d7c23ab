// Stand-in for the Tengtren payment SDK (com.tengtren.api, not served): billing service; plain stand-in.
package com.tengtren.api.listener;

import com.tengtren.api.dto.RespParams;

public interface PayResultListener {
    void onPayResult(RespParams respParams);
}
