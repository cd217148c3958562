/*
 * Dagger factory for ApplicationDetails. get() asks its provider for an ApplicationDetailsSource
 * and returns whatever that source's getApplicationDetails() yields, by way of
 * ApplicationDetailsModule.
 */
package app.di;

import com.soldetor.ott.android.library.main.model.auth.ApplicationDetails;

import appdetails.ApplicationDetailsSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationDetailsProvider implements Factory<ApplicationDetails> {
    private final Provider<ApplicationDetailsSource> sourceProvider;

    public ApplicationDetailsProvider(Provider<ApplicationDetailsSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ApplicationDetails get() {
        return provideDetails(sourceProvider.get());
    }

    public static ApplicationDetails provideDetails(ApplicationDetailsSource source) {
        // A null from the source is not passed on: checkNotNullFromProvides throws
        // NullPointerException, so the source must have details ready whenever this runs.
        return Preconditions.checkNotNullFromProvides(ApplicationDetailsModule.provideApplicationDetails(source));
    }

    public static ApplicationDetailsProvider create(Provider<ApplicationDetailsSource> sourceProvider) {
        return new ApplicationDetailsProvider(sourceProvider);
    }
}
