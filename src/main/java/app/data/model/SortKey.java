package app.data.model;

/** One installed app as InstalledApps lists it: package name, version name and label; ordered by package, then version. */
public class SortKey implements Comparable<SortKey> {
    public String mPkgName;
    public String mVersion;
    public String mLabel;

    public SortKey(String pkgName, String version, String label) {
        this.mPkgName = pkgName;
        this.mVersion = version;
        this.mLabel = label;
    }

    @Override
    public int compareTo(SortKey other) {
        int byPackage = String.valueOf(mPkgName).compareTo(String.valueOf(other.mPkgName));
        return byPackage != 0 ? byPackage : String.valueOf(mVersion).compareTo(String.valueOf(other.mVersion));
    }
}
