package app.support.common.util;

/**
 * XORs the first len bytes of data with the key, repeated; the same call undoes it.
 */
public final class XorCipher {

    public static byte[] encrypt(byte[] data, int len, byte[] key) {
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }

    public static byte[] decrypt(byte[] data, int len, byte[] key) {
        return encrypt(data, len, key);
    }
}
