/*
 * Declares no methods; RefreshCallback.onAction takes instances of it as an argument.
 */
package app.home.callback;

public interface ActionMarker {
}
