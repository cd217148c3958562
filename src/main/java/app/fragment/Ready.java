/*
 * Single-method contract letting an object report whether it is ready.
 */
package app.fragment;

public interface Ready {

	boolean isReady();
}
