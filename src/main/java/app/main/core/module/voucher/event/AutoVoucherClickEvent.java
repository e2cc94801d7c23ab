package app.main.core.module.voucher.event;

/** Posted when the auto-voucher row of the recharge list is clicked. */
public class AutoVoucherClickEvent {
}
