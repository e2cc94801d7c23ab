/*
 * Part of the stand-in for the game store's backend (see BackendServer): answers one request code.
 */
package backend;

public interface Handler {
    BackendServer.Reply handle(BackendServer.Request request, Store store) throws Exception;
}
