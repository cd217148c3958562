/*
 * Injector for guide.ChannelsFragment; Builder is the factory that creates it.
 */
package app.di;

import guide.ChannelsFragment;
import app.inject.AndroidInjector;

public interface ChannelInjector extends AndroidInjector<ChannelsFragment> {
    interface Builder extends AndroidInjector.Factory<ChannelsFragment> {}
}
