/*
 * Checked I/O exception that signals a missing network and always reports the fixed message "No
 * connectivity".
 */
package connectivity;

import java.io.IOException;

public class ConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No connectivity";
    }
}
