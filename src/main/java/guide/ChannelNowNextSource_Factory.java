/*
 * Builds ChannelNowNextSource instances from an executor provider and an app config provider.
 */
package guide;

import javax.inject.Provider;

import app.executors.ExecutorProvider;

import app.config.AppConfig;

import dagger.internal.Factory;

public final class ChannelNowNextSource_Factory implements Factory<ChannelNowNextSource> {
  private final Provider<ExecutorProvider> appExecutorsProvider;

  private final Provider<AppConfig> sourceProvider;

  public ChannelNowNextSource_Factory(Provider<ExecutorProvider> appExecutorsProvider,
      Provider<AppConfig> sourceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ChannelNowNextSource get() {
    // Every get call reads both providers again and returns a new source, so nothing is shared
    // between calls.
    return newInstance(appExecutorsProvider.get(), sourceProvider.get());
  }

  public static ChannelNowNextSource_Factory create(
      Provider<ExecutorProvider> appExecutorsProvider,
      Provider<AppConfig> sourceProvider) {
    // create only stores the two providers; no source is built until get or newInstance runs.
    return new ChannelNowNextSource_Factory(appExecutorsProvider, sourceProvider);
  }

  public static ChannelNowNextSource newInstance(ExecutorProvider appExecutors, AppConfig source) {
    return new ChannelNowNextSource(appExecutors, source);
  }
}
