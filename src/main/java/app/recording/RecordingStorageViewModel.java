/*
 * Passes RecordingRepository.fetchStorage straight through for AvailableSpaceFragment; it keeps no
 * state, so each getRecordingStorage call returns whatever LiveData the repository hands back.
 */
package app.recording;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.model.RecordingStorage;

import app.recordings.RecordingRepository;

public class RecordingStorageViewModel extends ViewModel {
    private final RecordingRepository repository;

    public RecordingStorageViewModel(RecordingRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse<RecordingStorage>> getRecordingStorage() {
        return repository.fetchStorage();
    }
}
