/*
 * Holds profile data for one list row: name, avatar, email, a long timestamp, a float score, and
 * two lists, one of protobuf lite messages and one of label strings. The scalar fields have
 * setters. Both lists are final and created empty with the item, so callers fill them through the
 * getters. The item reports type code 8 and, unlike the other list items in this package apart
 * from SoftDataItem, is not trackable.
 */
package app.item.model;

import java.util.ArrayList;

public final class ProfileItem extends com.chad.library.adapter.base.entity.ListItemBase {

    public String avatar;
    public String email;
    public String name;
    public final ArrayList<com.google.protobuf.GeneratedMessageLite> entries = new ArrayList<>();
    public final ArrayList<String> labels = new ArrayList<>();
    public long timestamp;
    public float score;

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the live list itself, so anything added through it changes this item.
     */
    public final ArrayList<com.google.protobuf.GeneratedMessageLite> getEntries() {
        return this.entries;
    }

    public final ArrayList<String> getLabels() {
        return this.labels;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getEmail() {
        return this.email;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final float getScore() {
        return this.score;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public int getItemType() {
        return 8;
    }

    @Override
    public boolean isDataItem() {
        return true;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setScore(float score) {
        this.score = score;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }
}
