/*
 * An otherwise empty AndroidInjector<DetailsFragment>, whose only nested type Builder extends
 * AndroidInjector.Factory for that fragment.
 */
package app.di;

import app.inject.AndroidInjector;
import app.ui.details.DetailsFragment;

/**
 * Injector typed to DetailsFragment; the nested Builder is its matching factory.
 */
public interface DetailsFragmentSubcomponent extends AndroidInjector<DetailsFragment> {
    interface Builder extends AndroidInjector.Factory<DetailsFragment> {}
}
