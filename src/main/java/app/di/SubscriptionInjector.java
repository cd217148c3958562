package app.di;

import app.inject.AndroidInjector;
import app.web.WebFragment;

/**
 * Injector typed to WebFragment; the nested Builder is its matching factory.
 */
public interface SubscriptionInjector extends AndroidInjector<WebFragment> {
    interface Builder extends AndroidInjector.Factory<WebFragment> {}
}
