package torvivio.core;

/**
 * Base class.
 */
public class RootBase {}
