package app.inject;

/** An object that has a {@link AndroidInjector}. */
public interface HasAndroidInjector {

  /** Returns an {@link AndroidInjector}. */
  AndroidInjector<Object> androidInjector();
}
