package app.module.event;

/** A gift was taken or used on a web page (gift detail), so gift lists refresh. */
public class GiftOperationEvent {
}
