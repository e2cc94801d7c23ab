// Stand-in for the MSA device id SDK (com.bun.miitmdid, not served): device service; plain stand-in, the device offers no ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
