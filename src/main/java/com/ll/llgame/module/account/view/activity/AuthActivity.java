package com.ll.llgame.module.account.view.activity;

/**
 * The check of the signed-in account before a game is opened with it (LoginManager.checkAccountLogin).
 */
public final class AuthActivity {

    public interface AuthCallback {
        /** The login is valid. */
        void onSuccess();

        /** The check failed; message is the server's, or null. */
        void onFailure(String message);

        /** The login had expired and was cleared: the caller starts over. */
        void onRetry();
    }
}
