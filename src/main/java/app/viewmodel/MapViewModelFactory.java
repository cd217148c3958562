package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import java.util.Map;

/**
 * Creates ViewModels from a map of class to provider. An exact class match wins. Otherwise the
 * first entry whose class can be assigned to the requested one is used. If neither is found, an
 * IllegalArgumentException is thrown.
 */
public class MapViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public MapViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes"})
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if( creator == null ) {
            // fall back to the first registered class assignable to the requested one
            for(Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry: creators.entrySet()) {
                if( modelClass.isAssignableFrom(entry.getKey())) {
                    creator = (Provider) entry.getValue();
                    break;
                }
            }
        }
        if( creator == null ) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // Any exception from the provider is rethrown wrapped in a RuntimeException, so callers
        // see one unchecked type.
        try {
            return   (T) creator.get();
        } catch( Exception e ) {
            throw new RuntimeException(e);
        }
    }

}
