/*
 * Dagger factory that builds a new AppExecutors on every get() call, while create() always hands
 * back the same stateless factory instance.
 */
package app.executors;

import dagger.internal.Factory;

public final class AppExecutorsFactory
  implements Factory<AppExecutors>
{
  private static final AppExecutorsFactory INSTANCE = new AppExecutorsFactory();


  public static AppExecutorsFactory create() {
    return INSTANCE;
  }

  @Override
  public AppExecutors get() {
    return new AppExecutors();
  }
}
