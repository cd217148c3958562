package app.di;

import app.inject.AndroidInjector;
import more.ReminderFragment;

/**
 * Injector typed to ReminderFragment; the nested Builder is its matching factory.
 */
public interface ReminderInjector extends AndroidInjector<ReminderFragment> {
    interface Builder extends AndroidInjector.Factory<ReminderFragment> {}
}
