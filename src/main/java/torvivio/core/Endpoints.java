package torvivio.core;

/**
 * The Torvivio server endpoints a record is meant for; the name ends each record.
 */
public enum Endpoints {
	ping, trstop
}
