package app.di;

import account.AccountFragment;
import app.inject.AndroidInjector;

/**
 * Injector typed to AccountFragment; the nested Builder is its matching factory.
 */
public interface WorkerInjector extends AndroidInjector<AccountFragment> {
    interface Builder extends AndroidInjector.Factory<AccountFragment> {}
}
