/*
 * Maps three connection kinds to the numbers 0, 1 and 2; getNumber and forNumber convert between
 * them.
 */
package app.model;

public enum ConnectionType {
    /**
     * <code>EConnect_NoWeb = 0;</code>
     */
    EConnect_NoWeb(0, 0),
    /**
     * <code>EConnect_GPRS = 1;</code>
     */
    EConnect_GPRS(1, 1),
    /**
     * <code>EConnect_Wifi = 2;</code>
     */
    EConnect_Wifi(2, 2);

    public final int number;

    private ConnectionType(int index, int number) {
        this.number = number;
    }

    public final int getNumber() {
        return this.number;
    }

    /**
     * Returns null for any number other than 0, 1 or 2, so callers must handle that case.
     */
    public static ConnectionType forNumber(int value) {
        if (value == 0) {
            return EConnect_NoWeb;
        }
        if (value == 1) {
            return EConnect_GPRS;
        }
        if (value != 2) {
            return null;
        }
        return EConnect_Wifi;
    }
}
