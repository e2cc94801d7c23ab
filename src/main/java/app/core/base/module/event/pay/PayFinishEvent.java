package app.core.base.module.event.pay;

/** Posted when the recharge screen has its pay channels (the payment can go on). */
public class PayFinishEvent {
}
