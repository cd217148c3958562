package app.di;

import app.inject.AndroidInjector;
import stats.StatsFragment;

/**
 * Injector typed to StatsFragment; the nested Builder is its matching factory.
 */
public interface StatsInjector extends AndroidInjector<StatsFragment> {
    interface Builder extends AndroidInjector.Factory<StatsFragment> {}
}
