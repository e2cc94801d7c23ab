/*
 * Three-valued switch state: on, off, or not available.
 */
package system.info;

public enum SwitchState {
  ON, OFF, NA;
}
