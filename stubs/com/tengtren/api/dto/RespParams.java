// Stand-in for the Tengtren payment SDK (com.tengtren.api, not served): billing service; plain stand-in.
package com.tengtren.api.dto;

import com.tengtren.api.enums.ErrorCode;
import com.tengtren.api.enums.PayStatus;

public class RespParams {
    public String orderNo;
    public PayStatus payStatus;
    public ErrorCode errorCode;
    public String errorMsg;
}
