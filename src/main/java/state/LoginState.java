/*
 * An immutable holder of one LoginStatus, set once in the constructor.
 */
package state;

/**
 * The sign-in screen's state: idle, waiting for the session check, signed in, or failed.
 */
public class LoginState {

    public enum LoginStatus {
        IDLE,
        LOADING,
        DONE,
        ERROR
    }

    public final LoginStatus status;

    public LoginState(LoginStatus status) {
        this.status = status;
    }
}
