/*
 * Provider methods for the application's details, read from an ApplicationDetailsSource, and for a
 * Clock in the default time zone.
 */
package app.di;

import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;

import org.threeten.bp.Clock;

import appdetails.ApplicationDetailsSource;

public abstract class ApplicationDetailsModule {

    static ApplicationDetails provideApplicationDetails(ApplicationDetailsSource source) {
        return source.getApplicationDetails();
    }

    /**
     * Clock.systemDefaultZone reads the zone when it is called, so a Clock created earlier does
     * not see a later zone change.
     */
    static Clock provideCoreDetails() {
        return Clock.systemDefaultZone();
    }
}
