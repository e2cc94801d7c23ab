package app.client.core.module.common.event;

/** A sort or filter of an exchange list changed; the list reloads. */
public class SortChangedEvent {
}
