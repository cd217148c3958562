/*
 * Forwards calls to app.recordings.ChannelEpgViewModel, which is held as repository. Loading sets
 * the channel and EPG pair on the repository, and the state LiveData returned is the repository's
 * own, so observers see whatever it publishes.
 */
package app.epg;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.soldetor.sportstribaltv.model.ChannelEpg;

import app.ui.details.DetailsViewModel;

public class ChannelEpgViewModel extends ViewModel {

    private final app.recordings.ChannelEpgViewModel repository;

    public ChannelEpgViewModel(app.recordings.ChannelEpgViewModel repository) {
        this.repository = repository;
    }

    public void loadChannelEpg(ChannelEpg channelEpg) {
        repository.setChannelEpg(channelEpg);
    }

    public LiveData<DetailsViewModel.DetailsState> getEpgLiveData() {
        return repository.getEpgState();
    }
}
