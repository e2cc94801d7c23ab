/*
 * Keeps a list of SoftData entries that need updating, keyed by package name, plus a boolean flag
 * with a setter that returns this list. Callers add or replace entries by package, look them up,
 * and remove them. No locking is done here, so concurrent callers must coordinate.
 */
package app.ad.config;

import android.text.TextUtils;

import app.model.SoftData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PendingUpdateList {
    public boolean pendingFlag;
    public final ArrayList<SoftData> needUpdateGames = new ArrayList<>();

    public final ArrayList<SoftData> getNeedUpdateGames() {
        return this.needUpdateGames;
    }

    public final boolean getPendingFlag() {
        return this.pendingFlag;
    }

    public final PendingUpdateList setPendingFlag(boolean value) {
        this.pendingFlag = value;
        return this;
    }

    /**
     * Returns true only when softData is appended as a new package. It returns false when it
     * replaced the first entry with the same package in place, keeping that entry's position.
     */
    public final boolean addOrReplace( SoftData softData) {
        Intrinsics.checkNotNullParameter(softData, "softData");
        boolean flag = false;
        int size = this.needUpdateGames.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            int next = i + 1;
            SoftData current = this.needUpdateGames.get(i);
            Intrinsics.checkNotNullExpressionValue(current, "needUpdateGame[i]");
            if (Intrinsics.areEqual(current.getBase().getPackageName(), softData.getBase().getPackageName())) {
                this.needUpdateGames.set(i, softData);
                flag = true;
                break;
            }
            i = next;
        }
        if (!flag) {
            this.needUpdateGames.add(softData);
            return true;
        }
        return false;
    }

    /**
     * Returns null for an empty name, an empty list or no match. Entries with a null base or an
     * empty package name are skipped. Because the loop keeps the last matching index, with
     * duplicate packages the last one is removed and returned.
     */
    public final SoftData removeByPackage( String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        SoftData deleteAppInfo = null;
        if (!TextUtils.isEmpty(pkgName) && this.needUpdateGames.size() > 0) {
            int size = this.needUpdateGames.size();
            int foundIndex = -1;
            for (int i = 0; i < size; i++) {
                if (this.needUpdateGames.get(i).getBase() != null && !TextUtils.isEmpty(this.needUpdateGames.get(i).getBase().getPackageName()) && Intrinsics.areEqual(this.needUpdateGames.get(i).getBase().getPackageName(), pkgName)) {
                    foundIndex = i;
                }
            }
            if (foundIndex >= 0) {
                deleteAppInfo = this.needUpdateGames.remove(foundIndex);
            }
        }
        return deleteAppInfo;
    }

    /**
     * Returns the first entry whose package equals packageName, or null if none matches.
     */
    public final SoftData findByPackage( String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        int size = this.needUpdateGames.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(packageName, this.needUpdateGames.get(i).getBase().getPackageName())) {
                return this.needUpdateGames.get(i);
            }
        }
        return null;
    }
}
