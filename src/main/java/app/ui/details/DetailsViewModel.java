/*
 * Links the details screen to two collaborators: ChannelEpgViewModel owns the details state that
 * the screen observes, and PlaybackViewModel starts playback and reports on it. setChannelEpg
 * chooses the item, reload refreshes it, and play or playFromStart start playback of the item last
 * posted.
 */
package app.ui.details;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.model.ChannelEpg;

import app.playback.PlaybackViewModel;

import app.recordings.ChannelEpgViewModel;

public class DetailsViewModel extends ViewModel
{

    private final PlaybackViewModel recordingManager;
    private final ChannelEpgViewModel detailsRepository;

    public DetailsViewModel(PlaybackViewModel recordingviewmodel, ChannelEpgViewModel channelepgviewmodel)
    {
        recordingManager = recordingviewmodel;
        detailsRepository = channelepgviewmodel;
    }

    /**
     * Does nothing when there is no state, response or data. Epg data plays that programme on the
     * state's channel; any other data is cast to Channel and played with no programme. flag goes
     * straight to PlaybackViewModel.play.
     */
    private void submitRecording(boolean flag)
    {
        DetailsState epgState = detailsRepository.getEpgState().getValue();
        if(epgState != null && epgState.response != null)
        {
            Object obj = epgState.response.data;
            if(obj != null)
                if(obj instanceof Epg)
                    recordingManager.play(epgState.channel, (Epg)obj, flag);
                else
                    recordingManager.play((Channel)obj, null, flag);
        }
    }

    public void playFromStart()
    {
        submitRecording(true);
    }

    public void play()
    {
        submitRecording(false);
    }

    public void setChannelEpg(ChannelEpg channelepg)
    {
        detailsRepository.setChannelEpg(channelepg);
    }

    public void reload()
    {
        detailsRepository.reload();
    }

    public LiveData<DetailsState> getDetailsState()
    {
        return detailsRepository.getEpgState();
    }

    public LiveData<PlaybackViewModel.PlaybackState> getRecordingState()
    {
        return recordingManager.getState();
    }

    /**
     * One snapshot for the screen: a response whose data is an Epg or a Channel, the programme's
     * recording if any, its channel and its rights.
     */
    public static class DetailsState
    {

        public ApiResponse response;
        public Recording recording;
        public Channel channel;
        public OptionsBuilder options;

        public DetailsState(Channel channel, ApiResponse apiResponse, Recording recording, OptionsBuilder options)
        {
            this.channel = channel;
            this.response = apiResponse;
            this.recording = recording;
            this.options = options;
        }

        public DetailsState()
        {
        }
    }

}
