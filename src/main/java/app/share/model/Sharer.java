/*
 * One share target; ShareManager.shareByType creates the one for the scene and calls share once.
 */
package app.share.model;

public interface Sharer {

    void share();
}
