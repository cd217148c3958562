/*
 * Builds a new default ApplicationDetails on each call, so no instance is shared or cached.
 */
package appdetails;

import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;

/**
 * Supplies the ApplicationDetails sent in the login, refresh and logout bodies.
 */
public class ApplicationDetailsSource {

    public ApplicationDetails getApplicationDetails() {
        return new ApplicationDetails();
    }
}
