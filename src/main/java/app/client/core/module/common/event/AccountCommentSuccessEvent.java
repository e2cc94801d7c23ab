package app.client.core.module.common.event;

/** The rating of an exchange order was submitted (AccountCommentActivity): the purchase list reloads. */
public class AccountCommentSuccessEvent {
}
