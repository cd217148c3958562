/*
 * Injector for app.channels.ChannelsFragment; Builder is the factory that creates it.
 */
package app.di;

import app.inject.AndroidInjector;
import app.channels.ChannelsFragment;

public interface ReminderInjector extends AndroidInjector<ChannelsFragment> {
    interface Builder extends AndroidInjector.Factory<ChannelsFragment> {}
}
