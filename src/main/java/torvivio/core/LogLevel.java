/*
 * Log severities in ascending order, from Verbose (ordinal 0) to Error (ordinal 4).
 */
package torvivio.core;

public enum LogLevel {
    Verbose, Debug, Info, Warning, Error;
    
    private LogLevel() {
    }
}
