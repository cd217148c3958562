/*
 * Dagger factory for ChannelGuideViewModel. It keeps one Provider per constructor dependency and
 * calls every provider on each get(), so each call returns a new view model built from whatever
 * the providers supply at that moment. The static create and newInstance methods let generated
 * code either build the factory or build a view model directly from ready dependencies.
 */
package app.tvguide;

import javax.inject.Provider;
import dagger.internal.Factory;

import guide.ChannelNowNextSource;

import app.player.PlaybackViewModel;
import app.recordings.ChannelListViewModel;
import app.recordings.ChannelNowNextRepository;
import app.recordings.ChannelRepository;
import app.recordings.PageRepository;

public final class ChannelGuideViewModelFactory
  implements Factory<ChannelGuideViewModel>
{
  private final Provider<PageRepository> assetRepositoryProvider;
  private final Provider<ChannelNowNextSource> channelRepositoryProvider;
  private final Provider<ChannelListViewModel> epgRepositoryProvider;
  private final Provider<PlaybackViewModel> infoRepositoryProvider;
  private final Provider<ChannelRepository> channelApiProvider;
  private final Provider<ChannelNowNextRepository> helperProvider;

  /**
   * The parameter order matches the view model's constructor, and the providers are only stored
   * here, not called.
   */
  public ChannelGuideViewModelFactory(Provider<PageRepository> assetRepositoryProvider, Provider<ChannelNowNextSource> channelRepositoryProvider, Provider<ChannelListViewModel> epgRepositoryProvider, Provider<PlaybackViewModel> infoRepositoryProvider, Provider<ChannelRepository> channelApiProvider, Provider<ChannelNowNextRepository> helperProvider) {
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.channelApiProvider = channelApiProvider;
    this.helperProvider = helperProvider;
  }

  public static ChannelGuideViewModelFactory create(Provider<PageRepository> assetRepositoryProvider, Provider<ChannelNowNextSource> channelRepositoryProvider, Provider<ChannelListViewModel> epgRepositoryProvider, Provider<PlaybackViewModel> infoRepositoryProvider, Provider<ChannelRepository> channelApiProvider, Provider<ChannelNowNextRepository> helperProvider) {
    return new ChannelGuideViewModelFactory(assetRepositoryProvider, channelRepositoryProvider, epgRepositoryProvider, infoRepositoryProvider, channelApiProvider, helperProvider);
  }

  /**
   * Passes the dependencies positionally, so they must follow the order of ChannelGuideViewModel's
   * constructor; channelRepository becomes the view model's status source and liveDataHelper its
   * now/next helper.
   */
  public static ChannelGuideViewModel newInstance(PageRepository assetRepository, ChannelNowNextSource channelRepository, ChannelListViewModel epgRepository, PlaybackViewModel infoRepository, ChannelRepository channelApi, ChannelNowNextRepository liveDataHelper) {
    return new ChannelGuideViewModel(assetRepository, channelRepository, epgRepository, infoRepository, channelApi, liveDataHelper);
  }

  @Override
  public ChannelGuideViewModel get() {
    // Providers are resolved in constructor order on each call, and any scoping is left to the
    // providers themselves.
    return newInstance(assetRepositoryProvider.get(), channelRepositoryProvider.get(), epgRepositoryProvider.get(), infoRepositoryProvider.get(), channelApiProvider.get(), helperProvider.get());
  }
}
