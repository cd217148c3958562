/*
 * Declares no methods of its own for ChannelEpgFragment injection; the nested Builder extends
 * AndroidInjector.Factory.
 */
package app.di;

import app.inject.AndroidInjector;
import app.epg.ChannelEpgFragment;

/**
 * Injector typed to ChannelEpgFragment; the nested Builder is its matching factory.
 */
public interface ChannelEpgFragmentSubcomponent extends AndroidInjector<ChannelEpgFragment> {
    interface Builder extends AndroidInjector.Factory<ChannelEpgFragment> {}
}
