package app.client.core.module.common.event;

/** The account-password sign-in page should clear its account input (AccountLoginActivity). */
public class AccountLoginResultEvent {
}
