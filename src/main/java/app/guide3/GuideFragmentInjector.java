/*
 * Stores providers for GuideFragment's dependencies and offers static setters that each write one
 * value into one fragment field. Each setter assigns its field and does nothing else, so the
 * setters can run in any order among themselves. The fragment reads viewModelFactory and
 * executorProvider while creating its view and reads the rest in later callbacks, so a missing
 * setter shows up only when that field is used. The constructor only keeps the providers and does
 * not call them.
 */
package app.guide3;

import androidx.lifecycle.ViewModelProvider;

import app.config.AppConfig;
import app.repository.AppRepository;
import app.executors.ExecutorProvider;
import app.navigation.Navigator;
import app.tv.ProgramStatusResolver;

import javax.inject.Provider;

import app.inject.Dispatcher;

/**
 * Sets GuideFragment's injected fields. The fields are package-private so these static setters in
 * the same package can assign them. They must be set before the fragment uses them in onCreateView and onResume.
 */
public final class GuideFragmentInjector {
    private final Provider<Dispatcher<Object>> dispatcherProvider;
    private final Provider<AppConfig> configSourceProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<AppRepository> appRepositoryProvider;
    private final Provider<ProgramStatusResolver> programStatusResolverProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ExecutorProvider> executorProvider;

    /**
     * Only stores the seven providers; none of them is called here.
     */
    public GuideFragmentInjector(
            Provider<Dispatcher<Object>> dispatcherProvider,
            Provider<AppConfig> configSourceProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<AppRepository> appRepositoryProvider,
            Provider<ProgramStatusResolver> programStatusResolverProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ExecutorProvider> executorProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.configSourceProvider = configSourceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appRepositoryProvider = appRepositoryProvider;
        this.programStatusResolverProvider = programStatusResolverProvider;
        this.navigatorProvider = navigatorProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * handleGuideType posts the grid switch through this value, so it must be set before a grid
     * mode is applied.
     */
    public static void injectExecutorProvider(GuideFragment instance, ExecutorProvider executionProvider) {
        instance.executorProvider = executionProvider;
    }

    /**
     * Used to open a selected program and to show the date picker.
     */
    public static void injectNavigator(GuideFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Supplies now() for the today check in updateDateLabel.
     */
    public static void injectConfigSource(GuideFragment instance, AppConfig configSource) {
        instance.configSource = configSource;
    }

    /**
     * bindEpg uses it to decide whether a program is live and how far it has progressed.
     */
    public static void injectProgramStatusResolver(GuideFragment instance, ProgramStatusResolver programStatusResolver) {
        instance.programStatusResolver = programStatusResolver;
    }

    /**
     * Used to select images and build their URLs for the details panel.
     */
    public static void injectAppRepository(GuideFragment instance, AppRepository appRepository) {
        instance.appRepository = appRepository;
    }

    /**
     * Must be set before onCreateView, which creates GuideViewModel from it right away.
     */
    public static void injectViewModelFactory(GuideFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
