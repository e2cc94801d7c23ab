package app.client.core.module.common.event;

/** Asks the main screen to open the reservation page of its discover tab. */
public class JumpToReservationFragmentEvent {
}
