package app.player;

import androidx.lifecycle.ViewModelProvider;

import ba.a_2;

import app.inject.e_2;

import app.executors.ExecutorProvider;

/**
 * Writes PlayerFragment's fields directly. Those fields are package-private, so this class must
 * stay in app.player.
 */
public final class PlayerFragment_MembersInjector {
  private final a_2<e_2<Object>> dispatcherProvider;

  private final a_2<PlayerPresenter> playerPresenterProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<PlaybackViewModel> playerViewModelProvider;

  private final a_2<ExecutorProvider> executorProvider;

  /**
   * Keeps one provider per dependency of the fragment.
   */
  public PlayerFragment_MembersInjector(a_2<e_2<Object>> dispatcherProvider,
      a_2<PlayerPresenter> playerPresenterProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<PlaybackViewModel> playerViewModelProvider,
      a_2<ExecutorProvider> executorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playerViewModelProvider = playerViewModelProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * None of these setters checks for null. The fragment uses executor, viewModelFactory,
   * playerHolder and playerViewModel without null checks.
   */
  public static void injectExecutor(PlayerFragment instance, ExecutorProvider executor) {
    instance.executor = executor;
  }

  public static void injectViewModelFactory(PlayerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPlayerHolder(PlayerFragment instance, PlayerPresenter playerHolder) {
    instance.playerHolder = playerHolder;
  }

  public static void injectPlayerViewModel(PlayerFragment instance,
      PlaybackViewModel playerViewModel) {
    instance.playerViewModel = playerViewModel;
  }
}
