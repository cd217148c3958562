package app.tvguide;

import ba.a_2;
import y9.d_2;

import guide.ChannelNowNextSource;

import app.player.PlaybackViewModel;
import app.recordings.ChannelListViewModel;
import app.recordings.ChannelNowNextRepository;
import app.recordings.ChannelRepository;
import app.recordings.PageRepository;

/**
 * Each get() builds a new view model and asks every provider for its dependency at that moment.
 */
public final class ChannelGuideViewModelFactory
  implements d_2<ChannelGuideViewModel>
{
  private final a_2<PageRepository> assetRepositoryProvider;
  private final a_2<ChannelNowNextSource> channelRepositoryProvider;
  private final a_2<ChannelListViewModel> epgRepositoryProvider;
  private final a_2<PlaybackViewModel> infoRepositoryProvider;
  private final a_2<ChannelRepository> channelApiProvider;
  private final a_2<ChannelNowNextRepository> helperProvider;

  public ChannelGuideViewModelFactory(a_2<PageRepository> assetRepositoryProvider, a_2<ChannelNowNextSource> channelRepositoryProvider, a_2<ChannelListViewModel> epgRepositoryProvider, a_2<PlaybackViewModel> infoRepositoryProvider, a_2<ChannelRepository> channelApiProvider, a_2<ChannelNowNextRepository> helperProvider) {
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.channelApiProvider = channelApiProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Static entry points whose arguments follow the view model constructor's order, with the
   * now/next source second and the now/next repository last.
   */
  public static ChannelGuideViewModelFactory create(a_2<PageRepository> assetRepositoryProvider, a_2<ChannelNowNextSource> channelRepositoryProvider, a_2<ChannelListViewModel> epgRepositoryProvider, a_2<PlaybackViewModel> infoRepositoryProvider, a_2<ChannelRepository> channelApiProvider, a_2<ChannelNowNextRepository> helperProvider) {
    return new ChannelGuideViewModelFactory(assetRepositoryProvider, channelRepositoryProvider, epgRepositoryProvider, infoRepositoryProvider, channelApiProvider, helperProvider);
  }

  public static ChannelGuideViewModel newInstance(PageRepository assetRepository, ChannelNowNextSource channelRepository, ChannelListViewModel epgRepository, PlaybackViewModel infoRepository, ChannelRepository channelApi, ChannelNowNextRepository liveDataHelper) {
    return new ChannelGuideViewModel(assetRepository, channelRepository, epgRepository, infoRepository, channelApi, liveDataHelper);
  }

  @Override
  public ChannelGuideViewModel get() {
    // The six dependency types all differ, so passing them in the wrong order does not compile.
    return newInstance(assetRepositoryProvider.get(), channelRepositoryProvider.get(), epgRepositoryProvider.get(), infoRepositoryProvider.get(), channelApiProvider.get(), helperProvider.get());
  }
}
