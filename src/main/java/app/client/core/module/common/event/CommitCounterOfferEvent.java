package app.client.core.module.common.event;

/** A counter offer on an account was committed. */
public class CommitCounterOfferEvent {
}
