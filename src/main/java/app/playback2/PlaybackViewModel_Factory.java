package app.playback2;

import ba.a_2;

import app.recordings.ChannelNowNextRepository;
import app.tv.ChannelPermissionChecker;
import app.tv.ProgramStatusResolver;

import y9.d_2;

/**
 * Builds PlaybackViewModel from five providers, passed in constructor order.
 */
public final class PlaybackViewModel_Factory implements d_2<PlaybackViewModel>
{
  private final a_2<app.player.PlaybackViewModel> playerProvider;

  private final a_2<ChannelPermissionChecker> programRepositoryProvider;

  private final a_2<ProgramStatusResolver> epgRepositoryProvider;

  private final a_2<app.playback.PlaybackViewModel> channelRepositoryProvider;

  private final a_2<ChannelNowNextRepository> settingsProvider;

  public PlaybackViewModel_Factory(
      a_2<app.player.PlaybackViewModel> playerProvider,
      a_2<ChannelPermissionChecker> programRepositoryProvider,
      a_2<ProgramStatusResolver> epgRepositoryProvider,
      a_2<app.playback.PlaybackViewModel> channelRepositoryProvider,
      a_2<ChannelNowNextRepository> settingsProvider) {
    this.playerProvider = playerProvider;
    this.programRepositoryProvider = programRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PlaybackViewModel get() {
    // Reads all five providers and constructs a new PlaybackViewModel on every call.
    return newInstance(playerProvider.get(), programRepositoryProvider.get(), epgRepositoryProvider.get(), channelRepositoryProvider.get(), settingsProvider.get());
  }

  /**
   * Only wraps the providers; nothing is read from them until get().
   */
  public static PlaybackViewModel_Factory create(
      a_2<app.player.PlaybackViewModel> playerProvider,
      a_2<ChannelPermissionChecker> programRepositoryProvider,
      a_2<ProgramStatusResolver> epgRepositoryProvider,
      a_2<app.playback.PlaybackViewModel> channelRepositoryProvider,
      a_2<ChannelNowNextRepository> settingsProvider) {
    return new PlaybackViewModel_Factory(playerProvider, programRepositoryProvider, epgRepositoryProvider, channelRepositoryProvider, settingsProvider);
  }

  /**
   * For callers that already hold the dependencies; the argument order matches the
   * PlaybackViewModel constructor.
   */
  public static PlaybackViewModel newInstance(app.player.PlaybackViewModel player,
      ChannelPermissionChecker programRepository, ProgramStatusResolver epgRepository,
      app.playback.PlaybackViewModel channelRepository, ChannelNowNextRepository settings) {
    return new PlaybackViewModel(player, programRepository, epgRepository, channelRepository, settings);
  }
}
