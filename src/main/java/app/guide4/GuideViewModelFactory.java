/*
 * Implements the dagger factory interface for GuideViewModel. Each get call builds a new instance
 * through newGuideViewModel, while the factory itself is one shared instance created lazily in
 * Holder.
 */
package app.guide4;

public final class GuideViewModelFactory implements dagger.internal.Factory<GuideViewModel> {

  @Override
  public GuideViewModel get() {
    return newGuideViewModel();
  }

  private static final class Holder {
    private static final GuideViewModelFactory INSTANCE = new GuideViewModelFactory();
  }

  /** Returns the shared factory for {@link GuideViewModel} instances. */
  public static GuideViewModelFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static GuideViewModel newGuideViewModel() {
    return new GuideViewModel();
  }
}
