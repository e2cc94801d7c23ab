package app.client.core.module.common.event;

/** The payment's time ran out or its state changed; the pay page stops taking payment. */
public class PaymentStateChangedEvent {
}
