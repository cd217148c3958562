/*
 * Puts PlayerFragment's package-private fields in place from outside the fragment. The constructor
 * only stores one provider per dependency. Each static inject method writes a single field:
 * executor, view model factory, presenter or playback view model. These must run before
 * onCreateView and onResume, which read playerHolder, viewModelFactory and playerViewModel
 * straight away and fail on null. Being in the same package is what lets these methods reach the
 * fields.
 */
package app.player;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.inject.Dispatcher;

import app.executors.ExecutorProvider;

public final class PlayerFragment_MembersInjector {
  private final Provider<Dispatcher<Object>> dispatcherProvider;

  private final Provider<PlayerPresenter> playerPresenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PlaybackViewModel> playerViewModelProvider;

  private final Provider<ExecutorProvider> executorProvider;

  public PlayerFragment_MembersInjector(Provider<Dispatcher<Object>> dispatcherProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PlaybackViewModel> playerViewModelProvider,
      Provider<ExecutorProvider> executorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playerViewModelProvider = playerViewModelProvider;
    this.executorProvider = executorProvider;
  }

  public static void injectExecutor(PlayerFragment instance, ExecutorProvider executor) {
    instance.executor = executor;
  }

  public static void injectViewModelFactory(PlayerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The presenter is stored in the field named playerHolder; the names differ but it is one
   * object.
   */
  public static void injectPlayerHolder(PlayerFragment instance, PlayerPresenter playerHolder) {
    instance.playerHolder = playerHolder;
  }

  public static void injectPlayerViewModel(PlayerFragment instance,
      PlaybackViewModel playerViewModel) {
    instance.playerViewModel = playerViewModel;
  }
}
