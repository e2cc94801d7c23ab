package app.client.core.module.common.event;

/** A recharge succeeded: the user's balance is to be shown again. */
public class RechargeSuccessEvent {
}
