package app.di;

import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;

import appdetails.ApplicationDetailsSource;

public abstract class ApplicationDetailsModule {

    /**
     * Reads from the source on each call; nothing is cached here.
     */
    static ApplicationDetails provideApplicationDetails(ApplicationDetailsSource source) {
        return source.getApplicationDetails();
    }

    static ob.a_2 provideCoreDetails() {
        return ob.a_2.d();
    }
}
