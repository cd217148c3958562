/*
 * Assigns injected dependencies straight into LivePlaybackFragment's package-private fields, one
 * static method per field. The constructor only stores eight javax.inject Providers. The static
 * methods take ready values and never touch those providers. viewModelFactory, executors and
 * adapter must be assigned before onCreateView and onResume read them.
 */
package app.playback2;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import guide.ChannelGuideAdapter;

import app.executors.ExecutorProvider;
import app.navigation.Navigator;
import app.playback.PlaybackViewModel;

import app.tv.ChannelPermissionChecker;
import app.tv.ProgramStatusResolver;

import app.inject.Dispatcher;

public final class LivePlaybackFragment_MembersInjector
{
  private final Provider<Dispatcher<Object>> eventBus;

  private final Provider<Navigator> channelRepositoryHolder;

  private final Provider<ProgramStatusResolver> epgHelperHolder;

  private final Provider<ChannelGuideAdapter> adapterHolder;

  private final Provider<ChannelPermissionChecker> playbackControllerHolder;

  private final Provider<ExecutorProvider> executorsHolder;

  private final Provider<PlaybackViewModel> overlayHelperHolder;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryHolder;

  /**
   * Parameters are stored in the same order they are declared, one Provider per dependency.
   */
  public LivePlaybackFragment_MembersInjector(
      Provider<Dispatcher<Object>> eventBus,
      Provider<Navigator> channelRepositoryHolder,
      Provider<ProgramStatusResolver> epgHelperHolder,
      Provider<ChannelGuideAdapter> adapterHolder,
      Provider<ChannelPermissionChecker> playbackControllerHolder,
      Provider<ExecutorProvider> executorsHolder,
      Provider<PlaybackViewModel> overlayHelperHolder,
      Provider<ViewModelProvider.Factory> viewModelFactoryHolder) {
    this.eventBus = eventBus;
    this.channelRepositoryHolder = channelRepositoryHolder;
    this.epgHelperHolder = epgHelperHolder;
    this.adapterHolder = adapterHolder;
    this.playbackControllerHolder = playbackControllerHolder;
    this.executorsHolder = executorsHolder;
    this.overlayHelperHolder = overlayHelperHolder;
    this.viewModelFactoryHolder = viewModelFactoryHolder;
  }

  /**
   * Writes the field directly, so these fragment fields must stay non-private and in the
   * app.playback2 package.
   */
  public static void injectChannelRepository(LivePlaybackFragment instance,
      Navigator channelRepository) {
    instance.channelRepository = channelRepository;
  }

  public static void injectEpgHelper(LivePlaybackFragment instance,
      ProgramStatusResolver epgHelper) {
    instance.epgHelper = epgHelper;
  }

  public static void injectExecutors(LivePlaybackFragment instance, ExecutorProvider executors) {
    instance.executors = executors;
  }

  /**
   * Must run before onCreateView, which calls create on this factory immediately.
   */
  public static void injectViewModelFactory(LivePlaybackFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOverlayHelper(LivePlaybackFragment instance,
      PlaybackViewModel overlayHelper) {
    instance.overlayHelper = overlayHelper;
  }

  /**
   * This instance is the one setupRecycler attaches and onResume gives a click listener.
   */
  public static void injectAdapter(LivePlaybackFragment instance, ChannelGuideAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPlaybackController(LivePlaybackFragment instance,
      ChannelPermissionChecker playbackController) {
    instance.playbackController = playbackController;
  }
}
