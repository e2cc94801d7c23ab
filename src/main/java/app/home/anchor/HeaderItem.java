/*
 * Empty marker type; ListenerHost.bindHeader accepts it as a header.
 */
package app.home.anchor;

public interface HeaderItem {
}
