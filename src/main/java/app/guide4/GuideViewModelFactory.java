package app.guide4;

public final class GuideViewModelFactory implements y9.d_2<GuideViewModel> {

  @Override
  public GuideViewModel get() {
    return newGuideViewModel();
  }

  /**
   * Holder idiom: INSTANCE is created when getInstance first loads Holder, and class
   * initialisation makes exactly one.
   */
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
