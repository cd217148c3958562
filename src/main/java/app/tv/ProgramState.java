/*
 * Three timing states of a program relative to the current time.
 */
package app.tv;

public enum ProgramState {
  LIVE,
  IN_FUTURE,
  IN_PAST
}
