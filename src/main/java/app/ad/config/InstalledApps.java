/*
 * Keeps a lazily built, lock-guarded cache of installed packages as SortKey entries (package,
 * version, label), and notifies per-package listeners when entries are added or removed. The cache
 * is filled once in the constructor from the PackageManager. After that, queryPackage falls back
 * to a direct PackageManager lookup for packages not yet cached and adds any hit. Every access to
 * installedApps synchronizes on the instance, and getInstalledApps hands out copies. The companion
 * wraps PackageManager lookups so that a missing package gives null, false or "" instead of an
 * exception.
 */
package app.ad.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.common.AppUtils;
import app.data.model.SortKey;

import com.veltevio.third_sdk.SystemManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InstalledApps {
    public static final Companion companion = new Companion(null);
    public static final Lazy<InstalledApps> instance = LazyKt.lazy(InstalledAppsFactory.INSTANCE);

    /**
     * Excludes this app's own package. Lists only the packages seen at construction or added later
     * through addInstalledApp.
     */
    public final ArrayList<SortKey> installedApps;
    /**
     * Holds the ApplicationInfo of every package returned at construction, this app included. It
     * is a copy-on-write list, so it can be read without the instance lock.
     */
    public final CopyOnWriteArrayList<ApplicationInfo> appInfoList = new CopyOnWriteArrayList<>();
    /**
     * Keyed by package name. notifyListeners looks up only the exact package string.
     */
    public final HashMap<String, ArrayList<Listener>> listenersByPackage = new HashMap<>();

    public interface Listener {
        void onChanged();
    }

    public static final Lazy getInstance() {
        return instance;
    }

    public final CopyOnWriteArrayList<ApplicationInfo> getAppInfoList() {
        return this.appInfoList;
    }

    public final boolean isInstalled( String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        return queryPackage(pkgName);
    }

    /**
     * Field initializers run before this body, so appInfoList already exists when
     * loadInstalledApps adds to it.
     */
    public InstalledApps() {
        Context context = AppUtils.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        this.installedApps = loadInstalledApps(context);
    }

    public InstalledApps( DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Two keys match when SortKey.compareTo returns 0, whatever fields that comparison uses.
     */
    public final boolean containsApp( SortKey sortKey) {
        boolean found;
        synchronized (this) {
            if (this.installedApps != null) {
                Iterator<SortKey> iterator = this.installedApps.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        found = false;
                        break;
                    }
                    if (iterator.next().compareTo(sortKey) == 0) {
                        found = true;
                        break;
                    }
                }
            } else {
                found = false;
            }
        }
        return found;
    }

    /**
     * Java monitors are reentrant, so the nested containsApp call can take the same lock. A key
     * that is already present is neither added again nor announced.
     */
    public final void addInstalledApp( SortKey installedAppInfo) {
        Intrinsics.checkNotNullParameter(installedAppInfo, "installedAppInfo");
        synchronized (this) {
            if (!containsApp(installedAppInfo)) {
                if (this.installedApps != null) {
                    this.installedApps.add(installedAppInfo);
                    String pkgName = installedAppInfo.mPkgName;
                    Intrinsics.checkNotNullExpressionValue(pkgName, "installedAppInfo.mPkgName");
                    // Listeners run while this thread still holds the instance lock.
                    notifyListeners(pkgName);
                }
            }
        }
    }

    public final boolean hasPackage( String pkgName) {
        boolean found;
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        synchronized (this) {
            if (this.installedApps != null) {
                Iterator<SortKey> iterator = this.installedApps.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        found = false;
                        break;
                    }
                    if (Intrinsics.areEqual(iterator.next().mPkgName, pkgName)) {
                        found = true;
                        break;
                    }
                }
            } else {
                found = false;
            }
        }
        return found;
    }

    /**
     * Returns a copy, so callers can iterate while other threads add or remove entries.
     */
    public final ArrayList<SortKey> getInstalledApps() {
        ArrayList<SortKey> arrayList;
        synchronized (this) {
            ArrayList<SortKey> arrayList2 = this.installedApps;
            Intrinsics.checkNotNull(arrayList2);
            arrayList = new ArrayList<>(arrayList2);
        }
        return arrayList;
    }

    /**
     * Removes at most one entry, the first with that package. The loop breaks right after removal
     * because continuing the iterator over the changed list would throw
     * ConcurrentModificationException.
     */
    public final void removePackage( String pkgName) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(pkgName, "pkgName");
            synchronized (this) {
                if (this.installedApps != null) {
                    Iterator<SortKey> iterator = this.installedApps.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        SortKey sortKey = iterator.next();
                        if (Intrinsics.areEqual(sortKey.mPkgName, pkgName)) {
                            this.installedApps.remove(sortKey);
                            notifyListeners(pkgName);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no listener list is stored under pkgName.
     */
    public final void notifyListeners( String pkgName) {
        if (this.listenersByPackage != null) {
            ArrayList<Listener> arrayList = this.listenersByPackage.get(pkgName);
            if (arrayList != null) {
                Iterator<Listener> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onChanged();
                }
            }
        }
    }

    /**
     * If a NullPointerException occurs part way through, the entries collected so far are returned
     * and the rest are skipped. A null versionName is stored as "".
     */
    public final ArrayList<SortKey> loadInstalledApps( Context context) {
        ArrayList<SortKey> sortKeys = new ArrayList<>();
        try {
            PackageManager manager = context.getPackageManager();
            List<PackageInfo> installedPackages = SystemManager.getInstalledPackages(manager, PackageManager.GET_UNINSTALLED_PACKAGES);
            Intrinsics.checkNotNullExpressionValue(installedPackages, "context.packageManager.g…GET_UNINSTALLED_PACKAGES)");
            Iterator<PackageInfo> iterator = installedPackages.iterator();
            while (iterator.hasNext()) {
                PackageInfo next = iterator.next();
                this.appInfoList.add(next.applicationInfo);
                String versionName = next.versionName;
                String packageName = next.packageName;
                if (!Intrinsics.areEqual(packageName, context.getApplicationInfo().packageName)) {
                    if (versionName == null) {
                        versionName = "";
                    }
                    Companion companion = InstalledApps.companion;
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    String appLabel = companion.getAppLabel(packageName);
                    SortKey sortKey = new SortKey(packageName, versionName, appLabel);
                    sortKeys.add(sortKey);
                }
            }
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
        return sortKeys;
    }

    /**
     * A cache hit returns at once. Otherwise the PackageManager is asked directly, and if the
     * package is found it is added to the cache, so the next call for that package is a cache hit.
     * Any lookup exception, such as the package not existing, gives false.
     */
    public final boolean queryPackage( String pkg) {
        boolean found = false;
        if (hasPackage(pkg)) {
            return true;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppUtils.findApplication().getPackageManager().getPackageInfo(pkg, 0);
        } catch (Exception ignored) {
        }
        if (packageInfo != null) {
            String versionName = packageInfo.versionName;
            if (versionName == null) {
                versionName = "";
            }
            String packageName = packageInfo.packageName;
            Companion companion = InstalledApps.companion;
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            SortKey sortKey = new SortKey(packageName, versionName, companion.getAppLabel(packageName));
            if (this.installedApps != null) {
                addInstalledApp(sortKey);
            }
            found = true;
        }
        return found;
    }

    public static final String getAppLabel(String packageName) {
        return companion.getAppLabel(packageName);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final InstalledApps getInstance() {
            return (InstalledApps) InstalledApps.getInstance().getValue();
        }

        // True for updated system apps and for apps that are not system apps.
        public final boolean isUserOrUpdatedSystemApp( String pkgName) {
            Intrinsics.checkNotNullParameter(pkgName, "pkgName");
            boolean userOrUpdated = false;
            try {
                ApplicationInfo appInfo = getApplicationInfo(pkgName);
                Intrinsics.checkNotNull(appInfo);
                if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                    userOrUpdated = true;
                } else if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    userOrUpdated = true;
                }
            } catch (Exception ignored) {
            }
            return userOrUpdated;
        }

        public final ApplicationInfo getApplicationInfo( String packageName) {
            ApplicationInfo applicationInfo;
            try {
                PackageManager packageManager = AppUtils.findApplication().getPackageManager();
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e2) {
                applicationInfo = null;
            }
            return applicationInfo;
        }

        /**
         * Returns "" instead of throwing when the package or its label cannot be read. Cached
         * SortKey entries can therefore carry an empty label.
         */
        public final String getAppLabel( String packageName) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            try {
                PackageManager packageManager = AppUtils.findApplication().getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getApplication().packageManager");
                ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
                Intrinsics.checkNotNullExpressionValue(appInfo, "packageManager.getApplicationInfo(packageName, 0)");
                return packageManager.getApplicationLabel(appInfo).toString();
            } catch (Exception e2) {
                e2.printStackTrace();
                return "";
            }
        }
    }

}
