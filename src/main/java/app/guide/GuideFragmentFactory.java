/*
 * Builds a GuideFragment and fills its five dependencies from the held providers. get() creates
 * the fragment with newInstance, then asks each provider for a value and writes it through
 * GuideFragmentMembersInjector's static setters. Every call to get() therefore yields a new
 * fragment with fresh provider results, while newInstance alone returns a fragment with nothing
 * injected.
 */
package app.guide;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;
import app.navigation.Navigator;
import app.recordings.ChannelRepository;
import app.repository.AppRepository;
import app.tv.ProgramStatusResolver;

public final class GuideFragmentFactory implements dagger.internal.Factory<GuideFragment> {
    /**
     * The providers are only stored here and are read once per get() call.
     */
    private final Provider<Navigator> channelHandlerProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<ChannelRepository> trackerProvider;

    private final Provider<ProgramStatusResolver> programMapperProvider;

    private final Provider<AppRepository> imageProviderSource;

    public GuideFragmentFactory(Provider<Navigator> channelHandlerProvider,
                                Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
                                Provider<ChannelRepository> trackerProvider,
                                Provider<ProgramStatusResolver> programMapperProvider,
                                Provider<AppRepository> imageProviderSource) {
        this.channelHandlerProvider = channelHandlerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.trackerProvider = trackerProvider;
        this.programMapperProvider = programMapperProvider;
        this.imageProviderSource = imageProviderSource;
    }

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    public GuideFragment get() {
        GuideFragment instance = newInstance();
        GuideFragmentMembersInjector.injectChannelHandler(instance, channelHandlerProvider.get());
        GuideFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        GuideFragmentMembersInjector.injectTracker(instance, trackerProvider.get());
        GuideFragmentMembersInjector.injectProgramMapper(instance, programMapperProvider.get());
        GuideFragmentMembersInjector.injectImageProvider(instance, imageProviderSource.get());
        return instance;
    }
}
