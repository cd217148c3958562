package app.guide4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.t_2;

import java.util.ArrayList;
import java.util.List;

public class GuideViewModel extends d0_2 {

  private final t_2<ViewMode> selectedGuide = new t_2<>();
  // guides is rebuilt each time selectedGuide changes
  private final LiveData<List<ViewMode>> guides = c0_2.a(selectedGuide, this::buildGuides);

  public GuideViewModel() {
  }

  /**
   * Always returns GRID then LIST. The cursor is ignored, so a new selection only re-emits the
   * same list.
   */
  private List<ViewMode> buildGuides(ViewMode cursor) {
    List<ViewMode> dates = new ArrayList<>();
    dates.add(ViewMode.GRID);
    dates.add(ViewMode.LIST);
    return dates;
  }

  public void selectGuide(ViewMode date) {
    selectedGuide.o(date);
  }

  public LiveData<List<ViewMode>> getGuides() {
    return guides;
  }
}
