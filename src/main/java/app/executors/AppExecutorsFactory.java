package app.executors;

import y9.d_2;

public final class AppExecutorsFactory
  implements d_2<AppExecutors>
{
  /**
   * Holds no state, so one shared factory serves all callers.
   */
  private static final AppExecutorsFactory INSTANCE = new AppExecutorsFactory();


  public static AppExecutorsFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public AppExecutors get() {
    // Each call creates new executors with their own pools.
    return new AppExecutors();
  }
}
