package app.client.core.module.common.event;

/** A counter offer on an account was committed. */
public class CommitCounterOfferEvent {
    /** The offered price (fen). */
    public int price;
    /** The kind of offer. */
    public int offerType;

    public int getPrice() {
        return price;
    }

    public int getOfferType() {
        return offerType;
    }
}
