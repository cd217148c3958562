/*
 * Dagger factory that creates a ProgramStatusResolver from an injected Clock provider.
 */
package app.tv;

import javax.inject.Provider;
import org.threeten.bp.Clock;
import dagger.internal.Factory;

public final class ProgramStatusResolverProvider implements Factory<ProgramStatusResolver> {
  private final Provider<Clock> clockProvider;

  public ProgramStatusResolverProvider(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static ProgramStatusResolverProvider create(Provider<Clock> clockProvider) {
    return new ProgramStatusResolverProvider(clockProvider);
  }

  public static ProgramStatusResolver provideResolver(Clock clock) {
    return new ProgramStatusResolver(clock);
  }

  /**
   * Gets a clock and builds a new resolver on every call; provideResolver does the same from a
   * clock passed in.
   */
  @Override
  public ProgramStatusResolver get() {
    return provideResolver(clockProvider.get());
  }
}
