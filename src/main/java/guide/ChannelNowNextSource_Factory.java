package guide;

import injection.InstanceProvider;

import app.executors.ExecutorProvider;

import livedata.AppConfig;

import provision.InstanceFactory;

/**
 * Builds ChannelNowNextSource from its executor and config providers.
 */
public final class ChannelNowNextSource_Factory implements InstanceFactory<ChannelNowNextSource> {
  private final InstanceProvider<ExecutorProvider> appExecutorsProvider;

  private final InstanceProvider<AppConfig> sourceProvider;

  public ChannelNowNextSource_Factory(InstanceProvider<ExecutorProvider> appExecutorsProvider,
      InstanceProvider<AppConfig> sourceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ChannelNowNextSource get() {
    // Providers are resolved on every call, so each get() returns a new source.
    return newInstance(appExecutorsProvider.get(), sourceProvider.get());
  }

  public static ChannelNowNextSource_Factory create(
      InstanceProvider<ExecutorProvider> appExecutorsProvider,
      InstanceProvider<AppConfig> sourceProvider) {
    return new ChannelNowNextSource_Factory(appExecutorsProvider, sourceProvider);
  }

  /**
   * Builds a source directly from ready dependencies.
   */
  public static ChannelNowNextSource newInstance(ExecutorProvider appExecutors, AppConfig source) {
    return new ChannelNowNextSource(appExecutors, source);
  }
}
