/*
 * Holds the text fields of a software detail row, all starting as empty strings, and fills them
 * from a SoftData and an optional SoftDataEx in bindSoftData. The loaded flag is separate state
 * that only setLoaded changes, and bindSoftData never touches it. The item reports type code 10
 * and is not trackable.
 */
package app.item.model;

import android.text.TextUtils;

import app.common.StringUtils2;
import app.model.SoftData;
import app.model.SoftDataEx;
import app.util.TimeFormatter;

public final class SoftDataItem extends com.chad.library.adapter.base.entity.ListItemBase {
    public String age = "";
    public String ageUrl = "";
    public String communityUrl = "";
    public boolean loaded;
    public String notice = "";
    public String privacyUrl = "";
    public String serviceTerms = "";
    public String supplier = "";
    public String updateTime = "";
    public String version = "";
    public String website = "";

    public final String getAge() {
        return this.age;
    }

    public final String getAgeUrl() {
        return this.ageUrl;
    }

    public final String getNotice() {
        return this.notice;
    }

    public final String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getCommunityUrl() {
        return this.communityUrl;
    }

    public final String getServiceTerms() {
        return this.serviceTerms;
    }

    public final String getSupplier() {
        return this.supplier;
    }

    public final String getWebsite() {
        return this.website;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    /**
     * softData and its base must be non-null. Version and update time are always rewritten. After
     * that, a null softDataEx returns early and leaves the other fields as they were, which is
     * empty on a fresh item.
     */
    public final void bindSoftData(SoftData softData, SoftDataEx softDataEx) {
        String version;
        // A non-empty version goes through the V%s pattern, and an empty or null one gets a fixed
        // placeholder text instead.
        if (!TextUtils.isEmpty(softData.getBase().getVersion())) {
            version = StringUtils2.format("V%s", softData.getBase().getVersion());
        } else {
            version = "暂无";
        }
        this.version = version;
        // The update time is scaled from seconds to milliseconds before date formatting, so 1500
        // becomes 1500000.
        this.updateTime = TimeFormatter.formatDate(softData.getBase().getUpdateTime() * 1000L);
        if (softDataEx == null) {
            return;
        }
        // Website, service terms and notice fall back to "" when null. Supplier, privacy URL, age,
        // age URL and community URL are copied as returned and can become null. getGameAge and
        // getCommunity must return non-null objects.
        this.supplier = softDataEx.getGameSupplier();
        String website = softDataEx.getGameWebsite();
        this.website = website == null ? "" : website;
        String serviceTerms = softDataEx.getGameServiceTerms();
        this.serviceTerms = serviceTerms == null ? "" : serviceTerms;
        this.privacyUrl = softDataEx.getGamePrivacyUrl();
        String notice = softDataEx.getGameNotice();
        this.notice = notice != null ? notice : "";
        this.age = softDataEx.getGameAge().getAge();
        this.ageUrl = softDataEx.getGameAge().getAgeUrl();
        this.communityUrl = softDataEx.getCommunity().getCommunityUrl();
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public int getItemType() {
        return 10;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
