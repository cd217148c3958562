/*
 * Gives the channels screen a LiveData of now/next data for the channels in the stored TV channel
 * list.
 */
package guide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.soldetor.sportstribaltv.model.ChannelNowNext;

import java.util.List;

import app.recordings.ChannelNowNextRepository;
import app.recordings.ChannelRepository;

public class ChannelsViewModel extends ViewModel {
    private final ChannelNowNextRepository repository;
    private final ChannelRepository preferences;

    public ChannelsViewModel(ChannelNowNextRepository repository, ChannelRepository preferences) {
        this.repository = repository;
        this.preferences = preferences;
    }

    public LiveData<List<ChannelNowNext>> channelsLiveData() {
        // Each call reads the channel list again and asks the repository for now/next data for
        // exactly that list.
        return this.repository.nowNextFor(this.preferences.getTvChannelList());
    }
}
