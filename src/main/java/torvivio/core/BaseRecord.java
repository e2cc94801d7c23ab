package torvivio.core;

/**
 * Base class.
 */
public class BaseRecord extends RootBase {}
