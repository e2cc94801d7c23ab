// Stand-in for the Tengtren payment SDK (com.tengtren.api, not served): billing service; plain stand-in.
package com.tengtren.api.dto;

public class ReqParams {
    public String orderNo;
    public String payData;
    public String payType;
    public String payChannel;
}
