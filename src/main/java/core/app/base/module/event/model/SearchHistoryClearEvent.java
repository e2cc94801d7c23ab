package core.app.base.module.event.model;

/**
 * Posted on the default EventBus when the user clears the search history.
 */
public class SearchHistoryClearEvent {
}
