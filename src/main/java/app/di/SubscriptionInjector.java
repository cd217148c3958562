package app.di;

import app.inject.AndroidInjector;
import subscription.SubscriptionFragment;

/**
 * Injector typed to SubscriptionFragment; the nested Builder is its matching factory.
 */
public interface SubscriptionInjector extends AndroidInjector<SubscriptionFragment> {
    interface Builder extends AndroidInjector.Factory<SubscriptionFragment> {}
}
