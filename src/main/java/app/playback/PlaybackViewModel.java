/*
 * Turns a play request for a channel and an optional program into PlaybackState values exposed
 * through getState(). play() checks its input, asks the program status resolver whether the
 * program is future, live or past, and picks a live, catchup or recording load by object type.
 * Each loader swaps the single tracked repository LiveData into the mediator. onStateChanged maps
 * each CallState from that source to a PlaybackState and detaches the source once the call is no
 * longer loading.
 */
package app.playback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.sportstribal.androidtv.prod.R;
import com.soldetor.generic.apiclient.response.ApiIOError;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.sportstribaltv.api.model.StreamDetails;
import com.soldetor.sportstribaltv.model.CallState;

import app.livedata.BaseMediatorLiveData;
import app.recordings.ChannelListViewModel;
import app.recordings.RecordingRepository;
import app.tv.ProgramState;
import app.tv.ProgramStatusResolver;

public class PlaybackViewModel {
    private final ChannelListViewModel streamApi;
    private final ProgramStatusResolver epgFilter;
    private final StreamRepository streamRepository;
    private final RecordingRepository recordingRepository;
    private final MediatorLiveData<PlaybackState> stateLiveData = new BaseMediatorLiveData<>();
    /**
     * The one repository LiveData currently feeding stateLiveData; null until the first load.
     */
    private LiveData<CallState<ApiResponse<StreamDetails>>> currentSource;
    /**
     * Kept in a field so the same observer instance is registered with every source.
     */
    private final Observer<CallState<ApiResponse<StreamDetails>>> stateObserver = status -> onStateChanged(status);

    private void onStateChanged(CallState<ApiResponse<StreamDetails>> status) {
        if (status == null) {
            return;
        }
        if (status.state == CallState.State.LOADING) {
            stateLiveData.postValue(new PlaybackState(PlaybackStatus.LOADING, status.response));
            return;
        }
        // Any non-loading state ends the request, so the source is detached before the result is
        // examined; a later emission from the same LiveData no longer reaches the mediator.
        clearCurrentSource();
        if (!status.hasResponse()) {
            return;
        }
        if (status.response.isSuccessful()) {
            stateLiveData.postValue(new PlaybackState(PlaybackStatus.IDLE, status.response));
            return;
        }
        ApiIOError ioError = status.response.ioError;
        // Without an IO error the server answered, so the HTTP code picks the status; for example
        // code 405 yields GEO_BLOCKED and 500 yields GENERIC_ERROR.
        if (ioError == null) {
            // These branches use setValue, which updates synchronously and must run on the main
            // thread, whereas the other branches use postValue, which defers delivery to the main
            // thread.
            switch (status.response.code) {
                case 404:
                    stateLiveData.setValue(new PlaybackState(PlaybackStatus.NOT_FOUND, status.response));
                    break;
                case 405:
                    stateLiveData.setValue(new PlaybackState(PlaybackStatus.GEO_BLOCKED, status.response));
                    break;
                default:
                    stateLiveData.setValue(new PlaybackState(PlaybackStatus.GENERIC_ERROR, status.response));
                    break;
            }
            return;
        }
        // IO errors of any other type post nothing, so the last LOADING state stays in place.
        if (ioError.type == ApiIOError.Type.CONNECTION_ERROR) {
            stateLiveData.postValue(new PlaybackState(PlaybackStatus.NO_CONNECTION, status.response));
        }
    }

    public PlaybackViewModel(ChannelListViewModel streamApi, ProgramStatusResolver epgFilter,
                             StreamRepository streamRepository, RecordingRepository recordingRepository) {
        this.streamApi = streamApi;
        this.epgFilter = epgFilter;
        this.streamRepository = streamRepository;
        this.recordingRepository = recordingRepository;
    }

    /**
     * Only the source is detached; the field keeps referencing it until the next load replaces it.
     */
    private void clearCurrentSource() {
        stateLiveData.removeSource(currentSource);
    }

    private void loadCatchup(Channel channel, Epg program, boolean startOver) {
        // Detaching first keeps at most one request feeding stateLiveData, so a late result from
        // an abandoned request is not delivered.
        clearCurrentSource();
        currentSource = streamRepository.getCatchupStream(channel, program, startOver);
        stateLiveData.addSource(currentSource, stateObserver);
    }

    private void loadLive(Channel channel, Epg program, boolean startOver) {
        clearCurrentSource();
        currentSource = streamRepository.getLiveStream(channel, program, startOver);
        stateLiveData.addSource(currentSource, stateObserver);
    }

    private void loadRecording(Channel channel, Recording program, boolean startOver) {
        clearCurrentSource();
        currentSource = streamRepository.getRecordingStream(program, channel, startOver);
        stateLiveData.addSource(currentSource, stateObserver);
    }

    public LiveData<PlaybackState> getState() {
        return stateLiveData;
    }

    public void play(Channel channel, Epg program, boolean startOver) {
        // LOADING is set synchronously before any check. A null channel ends with NOT_SUBSCRIBED;
        // a channel without a program falls back to the live stream with no program.
        stateLiveData.setValue(new PlaybackState(PlaybackStatus.LOADING));
        if (program == null || channel == null) {
            if (channel == null) {
                stateLiveData.setValue(new PlaybackState(PlaybackStatus.NOT_SUBSCRIBED));
                return;
            } else  {
                program = null;
            }
            loadLive(channel, program, startOver);
            return;
        }

        // A future program ends with IN_FUTURE before its object type is looked at.
        ProgramState programState = this.epgFilter.getStatus(program);
        if (programState == ProgramState.IN_FUTURE) {
            stateLiveData.setValue(new PlaybackState(PlaybackStatus.IN_FUTURE));
            return;
        }

        final Recording recording;
        switch (program.objectType()) {
            // A guide program plays live while on air; once past it prefers a stored recording
            // with the same ID and otherwise falls back to catchup.
            case GUIDE_PROGRAM:
                switch (programState) {
                    case LIVE:
                        loadLive(channel, program, startOver);
                        return;
                    case IN_PAST:
                        recording = recordingRepository.getRecording(program.ID());
                        if (recording == null) {
                            loadCatchup(channel, program, startOver);
                        } else {
                            loadRecording(channel, recording, startOver);
                        }
                }
                return;
            // An asset loads catchup only when past; otherwise nothing further is set and the
            // state stays LOADING.
            case ASSET:
                if (programState == ProgramState.IN_PAST) {
                    loadCatchup(channel, program, startOver);
                }
                return;
            // A past recording needs a stored entry, reporting NOT_FOUND without one; its
            // description is copied from the program before loading. A live one plays the live
            // stream.
            case RECORDING:
                if (programState == ProgramState.IN_PAST) {
                    recording = recordingRepository.getRecording(program.ID());
                    if (recording == null) {
                        stateLiveData.setValue(new PlaybackState(PlaybackStatus.NOT_FOUND));
                        return;
                    }
                    recording.setDescription(program.description());
                    loadRecording(channel, recording, startOver);
                } else if (programState == ProgramState.LIVE) {
                    loadLive(channel, program, startOver);
                }
                return;
            // These types return with LOADING as the last state; only object types not listed
            // reach INVALID_INPUT.
            case RECORDING_GROUP:
            case ASSET_GROUP:
            case OTHER:
                return;
            default:
                stateLiveData.setValue(new PlaybackState(PlaybackStatus.INVALID_INPUT));
        }
    }

    /**
     * A status together with the API response it came from; response stays null for states that
     * play() sets itself.
     */
    public static class PlaybackState {
        public PlaybackStatus status;
        public ApiResponse response;

        public PlaybackState(PlaybackStatus status) {
            this.status = status;
        }

        public PlaybackState(PlaybackStatus status, ApiResponse response) {
            this.status = status;
            this.response = response;
        }

        /**
         * Maps the status to a string resource for an error message, or 0 when there is none to
         * show: a null status, IDLE, LOADING, STB_ONLY or NOT_FAVORITE. IN_FUTURE and
         * INVALID_INPUT share the generic error text.
         */
        public int getErrorMessageResId() {
            if (this.status == null) {
                return 0;
            }

            switch (this.status) {
                case IN_FUTURE:
                case GENERIC_ERROR:
                case INVALID_INPUT:
                    return R.string.error_generic;

                case NOT_SUBSCRIBED:
                    return R.string.channel_not_subscribed;

                case NOT_AVAILABLE:
                case NOT_FOUND:
                    return R.string.program_not_available;

                case GEO_BLOCKED:
                    return R.string.geoblocked;

                case NO_CONNECTION:
                    return R.string.no_internet_connection;
                case STB_ONLY:
                case IDLE:
                case LOADING:
                case NOT_FAVORITE:
                default:
                    break;
            }

            return 0;
        }
    }

    public enum PlaybackStatus {
        IDLE, LOADING, GENERIC_ERROR, NOT_SUBSCRIBED, IN_FUTURE, NOT_FOUND, NOT_AVAILABLE, GEO_BLOCKED, NO_CONNECTION, INVALID_INPUT, STB_ONLY, NOT_FAVORITE
    }
}
