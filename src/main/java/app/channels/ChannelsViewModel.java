/*
 * View model that holds the ChannelRepository passed to its constructor.
 */
package app.channels;

import androidx.lifecycle.ViewModel;

import app.recordings.ChannelRepository;

public class ChannelsViewModel extends ViewModel {

    private final ChannelRepository repository;

    public ChannelsViewModel(ChannelRepository repository) {
        this.repository = repository;
    }

}
