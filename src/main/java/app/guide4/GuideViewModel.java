/*
 * Keeps the selected view mode in a MutableLiveData and exposes a list of modes derived from it
 * with Transformations.map.
 */
package app.guide4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class GuideViewModel extends ViewModel {

  private final MutableLiveData<ViewMode> selectedGuide = new MutableLiveData<>();
  // guides is rebuilt each time selectedGuide changes
  private final LiveData<List<ViewMode>> guides = Transformations.map(selectedGuide, this::buildGuides);

  public GuideViewModel() {
  }

  /**
   * Returns GRID then LIST in that order, so adapter position 0 is GRID and position 1 is LIST.
   */
  private List<ViewMode> buildGuides(ViewMode cursor) {
    List<ViewMode> dates = new ArrayList<>();
    dates.add(ViewMode.GRID);
    dates.add(ViewMode.LIST);
    return dates;
  }

  public void selectGuide(ViewMode date) {
    // LiveData.setValue must run on the main thread; each call reruns buildGuides for active
    // observers.
    selectedGuide.setValue(date);
  }

  public LiveData<List<ViewMode>> getGuides() {
    return guides;
  }
}
