package app.client.core.feature.doppelganger.util;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Closes a file descriptor handed back by the box app. */
public final class DescriptorUtils {
    private DescriptorUtils() {
    }

    public static void closeDescriptor(ParcelFileDescriptor descriptor) {
        if (descriptor == null) {
            return;
        }
        try {
            descriptor.close();
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }
}
