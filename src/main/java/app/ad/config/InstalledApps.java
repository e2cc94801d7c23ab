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

import p.d_2;
import p.e_2;
import p.o_2;
import p.v.d.g_2;
import p.v.d.l_2;

public final class InstalledApps {
    public static final Companion companion = new Companion(null);
    public static final d_2<InstalledApps> instance = e_2.a(InstalledAppsFactory.INSTANCE);

    public final ArrayList<SortKey> installedApps;
    public final CopyOnWriteArrayList<ApplicationInfo> appInfoList = new CopyOnWriteArrayList<>();
    public final HashMap<String, ArrayList<Listener>> listenersByPackage = new HashMap<>();

    public interface Listener {
        void onChanged();
    }

    public static final d_2 getInstance() {
        return instance;
    }

    public final CopyOnWriteArrayList<ApplicationInfo> getAppInfoList() {
        return this.appInfoList;
    }

    public final boolean isInstalled( String pkgName) {
        l_2.e(pkgName, "pkgName");
        return queryPackage(pkgName);
    }

    public InstalledApps() {
        Context headInstance = AppUtils.getContext();
        l_2.d(headInstance, "getContext()");
        this.installedApps = loadInstalledApps(headInstance);
    }

    public InstalledApps( g_2 defaultConstructorMarker) {
        this();
    }

    public final boolean containsApp( SortKey sortKey) {
        boolean z;
        synchronized (this) {
            if (this.installedApps != null) {
                Iterator<SortKey> iterator = this.installedApps.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        z = false;
                        break;
                    }
                    if (iterator.next().compareTo(sortKey) == 0) {
                        z = true;
                        break;
                    }
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    public final void addInstalledApp( SortKey installedAppInfo) {
        l_2.e(installedAppInfo, "installedAppInfo");
        if (!containsApp(installedAppInfo)) {
            synchronized (this) {
                if (this.installedApps != null) {
                    this.installedApps.add(installedAppInfo);
                    String str = installedAppInfo.mPkgName;
                    l_2.d(str, "installedAppInfo.mPkgName");
                    notifyListeners(str);
                }
                o_2 unit = o_2.a;
            }
        }
    }

    public final boolean hasPackage( String pkgName) {
        boolean z;
        l_2.e(pkgName, "pkgName");
        synchronized (this) {
            if (this.installedApps != null) {
                Iterator<SortKey> iterator = this.installedApps.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        z = false;
                        break;
                    }
                    if (l_2.a(iterator.next().mPkgName, pkgName)) {
                        z = true;
                        break;
                    }
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    public final ArrayList<SortKey> getInstalledApps() {
        ArrayList<SortKey> arrayList;
        synchronized (this) {
            ArrayList<SortKey> arrayList2 = this.installedApps;
            l_2.c(arrayList2);
            arrayList = new ArrayList<>(arrayList2);
        }
        return arrayList;
    }

    public final void removePackage( String pkgName) {
        synchronized (this) {
            l_2.e(pkgName, "pkgName");
            synchronized (this) {
                if (this.installedApps != null) {
                    Iterator<SortKey> iterator = this.installedApps.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        SortKey sortKey = iterator.next();
                        if (l_2.a(sortKey.mPkgName, pkgName)) {
                            this.installedApps.remove(sortKey);
                            notifyListeners(pkgName);
                            break;
                        }
                    }
                }
                o_2 unit = o_2.a;
            }
        }
    }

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

    public final ArrayList<SortKey> loadInstalledApps( Context context) {
        ArrayList<SortKey> sortKeys = new ArrayList<>();
        try {
            PackageManager manager = context.getPackageManager();
            // 8192 = PackageManager.GET_UNINSTALLED_PACKAGES
            List<PackageInfo> installedPackages = SystemManager.getInstalledPackages(manager, 8192);
            l_2.d(installedPackages, "context.packageManager.g…GET_UNINSTALLED_PACKAGES)");
            Iterator<PackageInfo> iterator = installedPackages.iterator();
            while (iterator.hasNext()) {
                PackageInfo next = iterator.next();
                this.appInfoList.add(next.applicationInfo);
                String versionName = next.versionName;
                String packageName = next.packageName;
                if (!l_2.a(packageName, context.getApplicationInfo().packageName)) {
                    if (versionName == null) {
                        versionName = "";
                    }
                    Companion companion = InstalledApps.companion;
                    l_2.d(packageName, "packageName");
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

    public final boolean queryPackage( String pkg) {
        boolean z = false;
        if (hasPackage(pkg)) {
            return true;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppUtils.findApplication().getPackageManager().getPackageInfo(pkg, 0);
        } catch (Exception ignored) {
        }
        if (packageInfo != null) {
            String str = packageInfo.versionName;
            if (str == null) {
                str = "";
            }
            String packageName = packageInfo.packageName;
            Companion companion = InstalledApps.companion;
            l_2.d(packageName, "packageName");
            SortKey sortKey = new SortKey(packageName, str, companion.getAppLabel(packageName));
            ArrayList<SortKey> arrayList = this.installedApps;
            if (arrayList != null) {
                arrayList.add(sortKey);
            }
            z = true;
        }
        return z;
    }

    public static final String getAppLabel(String packageName) {
        return companion.getAppLabel(packageName);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 defaultConstructorMarker) {
            this();
        }

        public final InstalledApps getInstance() {
            return (InstalledApps) InstalledApps.getInstance().getValue();
        }

        // True for updated system apps and for apps that are not system apps.
        public final boolean isSystemApp( String pkgName) {
            l_2.e(pkgName, "pkgName");
            boolean z = false;
            try {
                ApplicationInfo appInfo = getApplicationInfo2(pkgName);
                l_2.c(appInfo);
                if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                    z = true;
                } else if ((appInfo.flags & 1) == 0) {
                    z = true;
                }
            } catch (Exception ignored) {
            }
            return z;
        }

        public final ApplicationInfo getApplicationInfo2( String packageName) {
            ApplicationInfo applicationInfo;
            try {
                PackageManager packageManager = AppUtils.findApplication().getPackageManager();
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e2) {
                applicationInfo = null;
            }
            return applicationInfo;
        }

        public final String getAppLabel( String packageName) {
            l_2.e(packageName, "packageName");
            try {
                PackageManager packageManager = AppUtils.findApplication().getPackageManager();
                l_2.d(packageManager, "getApplication().packageManager");
                ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
                l_2.d(appInfo, "packageManager.getApplicationInfo(packageName, 0)");
                return (String) packageManager.getApplicationLabel(appInfo);
            } catch (Exception e2) {
                e2.printStackTrace();
                return "";
            }
        }
    }

}
