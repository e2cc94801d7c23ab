package app.client.core.module.common.event;

/** Asks the resumed market screen to show the questions and answers on spending an account's balance. */
public class AccountConsumeQAEvent {
}
