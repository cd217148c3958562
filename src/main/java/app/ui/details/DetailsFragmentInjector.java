/*
 * Holds the DI providers for the details screen and offers static methods that write each
 * dependency straight into DetailsFragment's package-private fields. Each inject method only
 * assigns, and it must run before onCreateView, which builds the view model with viewModelFactory;
 * the other values are used while drawing and on clicks.
 */
package app.ui.details;

import androidx.lifecycle.ViewModelProvider;

import app.tv.ProgramStatusResolver;

import app.navigation.Navigator;

import app.repository.AppRepository;

import app.inject.Dispatcher;

import javax.inject.Provider;

public final class DetailsFragmentInjector
{

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<Navigator> actionHandlerProvider;
    private final Provider<Dispatcher<Object>> loggerProvider;
    private final Provider<ProgramStatusResolver> recordingCheckerProvider;
    private final Provider<AppRepository> imageLoaderProvider;

    /**
     * The parameter order differs from the field order: logger provider first, then the view model
     * factory, navigator, status resolver and repository.
     */
    public DetailsFragmentInjector(Provider<Dispatcher<Object>> provider, Provider<ViewModelProvider.Factory> provider1, Provider<Navigator> provider2, Provider<ProgramStatusResolver> provider3, Provider<AppRepository> provider4)
    {
        loggerProvider = provider;
        viewModelFactoryProvider = provider1;
        actionHandlerProvider = provider2;
        recordingCheckerProvider = provider3;
        imageLoaderProvider = provider4;
    }

    public static void injectActionHandler(DetailsFragment detailsfragment, Navigator navigator)
    {
        detailsfragment.actionHandler = navigator;
    }

    public static void injectRecordingChecker(DetailsFragment detailsfragment, ProgramStatusResolver programstatusresolver)
    {
        detailsfragment.recordingStatus = programstatusresolver;
    }

    /**
     * The AppRepository is stored as imageUrlResolver, which builds the image URLs for the screen.
     */
    public static void injectImageLoader(DetailsFragment detailsfragment, AppRepository appRepository)
    {
        detailsfragment.imageUrlResolver = appRepository;
    }

    public static void injectViewModelFactory(DetailsFragment detailsfragment, ViewModelProvider.Factory factory)
    {
        detailsfragment.viewModelFactory = factory;
    }
}
