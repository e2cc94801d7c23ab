package app.home.callback;

import i.f.a.a.a.a_2;
import i.f.a.a.a.f.c;

/**
 * Exposure takes a wrapper typed to c; click accepts any wrapper.
 */
public interface ExposureTracker {
    void reportExposure(int exposureType, int index, a_2<c> itemWrapper);

    void reportClick(int clickType, int index, a_2<?> itemWrapper);

    void bindHeader(HeaderDataProvider headerDataProvider);
}
