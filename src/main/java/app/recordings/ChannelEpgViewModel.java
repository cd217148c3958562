/*
 * Turns a selected channel and optional programme into a DetailsState for a details screen.
 * setChannelEpg() feeds an input LiveData, and switchMap calls buildEpgState for each value.
 * buildEpgState attaches one load to the epgResult mediator and always returns that same mediator,
 * so the switch keeps observing it while only its sources change. Each callback fills the single
 * epgHolder, detaches its source and publishes the holder. A guide programme chains a second load
 * for the user's recording, and pendingSource tracks the latest load so that a new input detaches
 * it first.
 */
package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.livedata.CombinedLiveData;

import app.result.ChannelResult;

import app.tv.ChannelPermissionChecker;

import app.ui.details.DetailsViewModel.DetailsState;

import androidx.lifecycle.Transformations;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.Epg;
import com.soldetor.ott.android.library.main.model.channel.Channel;
import com.soldetor.ott.android.library.main.model.recordings.Recording;
import com.soldetor.ott.android.library.main.model.vod.Asset;
import com.soldetor.sportstribaltv.model.ChannelEpg;

public class ChannelEpgViewModel {
    private final RecordingRepository recordingRepository;
    private final ChannelRepository channelRepository;
    private final AssetRepository assetRepository;
    private final GuideRepository guideRepository;
    private final ChannelPermissionChecker epgMapper;
    private final MutableLiveData<ChannelEpg> channelEpgInput = new MutableLiveData<>();
    private final MediatorLiveData<DetailsState> epgResult = new MediatorLiveData<>();
    /**
     * One mutable state object, reused for every input and republished by setValue; fields not set
     * for the current input keep values from earlier ones.
     */
    private final DetailsState epgHolder = new DetailsState();
    private final LiveData<DetailsState> epgState;
    /** The load started for the current input, removed when the input changes. */
    private LiveData<?> pendingSource;

    public ChannelEpgViewModel(RecordingRepository recordingRepository, AssetRepository assetRepository, ChannelRepository channelRepository, GuideRepository guideRepository, ChannelPermissionChecker epgMapper) {
        // switchMap runs buildEpgState on every setValue of the input, including a repeat of the
        // same value, which reload() relies on.
        this.epgState = Transformations.switchMap(channelEpgInput, this::buildEpgState);
        this.recordingRepository = recordingRepository;
        this.channelRepository = channelRepository;
        this.assetRepository = assetRepository;
        this.guideRepository = guideRepository;
        this.epgMapper = epgMapper;
    }

    private LiveData<DetailsState> buildEpgState(ChannelEpg channelEpg) {
        // A load still running for the previous input must not overwrite the state of this one.
        if (pendingSource != null) {
            epgResult.removeSource(pendingSource);
        }
        // A null input clears the published state but leaves the holder's fields as they were.
        if (channelEpg == null) {
            epgResult.setValue(null);
        } else if (channelEpg.epg == null) {
            // Without a programme only the channel is looked up; no programme details are fetched.
            LiveData<ChannelResult<Channel>> channelLive = this.channelRepository.getChannelById(channelEpg.channel.ID);
            pendingSource = channelLive;
            epgResult.addSource(channelLive, new Observer<ChannelResult<Channel>>() {
                @Override
                public void onChanged(ChannelResult<Channel> result) {
                    // Detached on its first emission, so an empty result ends the load without
                    // publishing anything.
                    epgResult.removeSource(channelLive);
                    if (result.isPresent()) {
                        epgHolder.channel = result.get();
                        // No request returns a response on this path, so one is built here with
                        // the channel as data and code 200.
                        ApiResponse response = new ApiResponse<>();
                        response.data = result.get();
                        // Permissions are built with a null programme, since only the channel is
                        // known.
                        epgHolder.options = epgMapper.buildProgramPermissions(result.get(), null);
                        epgHolder.response = response;
                        response.code = 200;
                        epgResult.setValue(epgHolder);
                    }
                }
            });
        } else {
            // The input's channel stays in the state unless a callback replaces it;
            // onRecordingLoaded never does.
            epgHolder.channel = channelEpg.channel;
            CombinedLiveData<EpgLoadResult> combined;

            // Any other objectType adds no source, so the state keeps its last value.
            switch (channelEpg.epg.objectType()) {
                case RECORDING:
                    // Recordings and assets pair getTvChannelById with their detail request, while
                    // guide programmes use getChannelById; EpgLoadResult::new builds the pair.
                    combined =
                            new CombinedLiveData<>(this.channelRepository.getTvChannelById(channelEpg.channel.ID),
                                    this.recordingRepository.fetchRecordingDetails(((Recording) channelEpg.epg).recordingID),
                                    EpgLoadResult::new
                            );
                    pendingSource = combined;
                    epgResult.addSource(combined, loaded -> onRecordingLoaded(combined, loaded));
                    break;
                case ASSET:
                    combined =
                            new CombinedLiveData<>(this.channelRepository.getTvChannelById(channelEpg.channel.ID),
                                    this.assetRepository.searchAssets(channelEpg.channel.ID, channelEpg.epg.ID()),
                                    EpgLoadResult::new
                            );
                    pendingSource = combined;
                    epgResult.addSource(combined, loaded -> onAssetLoaded(combined, loaded));
                    break;
                case GUIDE_PROGRAM:
                    combined =
                            new CombinedLiveData<>(this.channelRepository.getChannelById(channelEpg.channel.ID),
                                    this.guideRepository.fetchProgram(channelEpg.channel.ID, channelEpg.epg.ID()),
                                    EpgLoadResult::new
                            );
                    pendingSource = combined;
                    epgResult.addSource(combined, loaded -> onGuideProgramLoaded(combined, loaded));
                    break;
            }
        }
        return epgResult;
    }

    private void onGuideProgramLoaded(CombinedLiveData<EpgLoadResult> combined, EpgLoadResult loaded) {
        // Emissions are ignored until both the channel and the detail response are present.
        if (loaded.isComplete()) {
            this.epgHolder.channel = loaded.channelResource.orElse(this.epgHolder.channel);
            // The assignment stores the response and tests it in one step; without a response the
            // permissions are cleared.
            if ((this.epgHolder.response = loaded.guideResponse) != null) {
                this.epgHolder.options = this.epgMapper.buildPermissions(loaded.channelResource.orElse(null), (Epg) loaded.guideResponse.data);
            } else {
                this.epgHolder.options = null;
            }
            this.epgResult.removeSource(combined);
            // With programme data, loadRecordingOf publishes the state once the recording is
            // known, instead of this method.
            if (loaded.guideResponse != null && loaded.guideResponse.data != null) {
                loadRecordingOf(((Epg) loaded.guideResponse.data).ID());
                return;
            }
            epgResult.setValue(epgHolder);
        }
    }

    /** The user's recording of the programme, if any, then the state with it. */
    private void loadRecordingOf(String programId) {
        LiveData<ApiResponse<Recording>> details = recordingRepository.fetchRecordingDetails(programId);
        // Kept as pendingSource so that a new input detaches this lookup too.
        pendingSource = details;
        epgResult.addSource(details, response -> {
            epgResult.removeSource(details);
            // Anything but a successful response leaves recording null, which also clears a
            // recording kept from an earlier input.
            epgHolder.recording = response != null && response.isSuccessful() ? response.data : null;
            epgResult.setValue(epgHolder);
        });
    }

    private void onAssetLoaded(CombinedLiveData<EpgLoadResult> combined, EpgLoadResult loaded) {
        if (loaded.isComplete()) {
            this.epgHolder.channel = loaded.channelResource.orElse(this.epgHolder.channel);
            this.epgHolder.response = loaded.guideResponse;

            // isComplete() has already ensured guideResponse is non-null before its data is cast
            // to Asset.
            this.epgHolder.options = this.epgMapper.buildPermissions(this.epgHolder.channel, (Asset) loaded.guideResponse.data);
            this.epgResult.removeSource(combined);
            epgResult.setValue(epgHolder);
        }
    }

    private void onRecordingLoaded(CombinedLiveData<EpgLoadResult> combined, EpgLoadResult loaded) {
        if (loaded.isComplete()) {
            this.epgHolder.response = loaded.guideResponse;
            // The fetched channel only feeds the permissions; the state keeps the input's channel.
            this.epgHolder.options = this.epgMapper.buildProgramPermissions(loaded.channelResource.orElse(null), (Recording) loaded.guideResponse.data);
            this.epgResult.removeSource(combined);
            epgResult.setValue(epgHolder);
        }
    }

    public void setChannelEpg(ChannelEpg channelEpg) {
        // Takes effect only while getEpgState() has an active observer, because the switchMap
        // result observes the input only then.
        this.channelEpgInput.setValue(channelEpg);
    }

    /** Loads the current programme again, e.g. after it was recorded or its recording deleted. */
    public void reload() {
        this.channelEpgInput.setValue(this.channelEpgInput.getValue());
    }

    public LiveData<DetailsState> getEpgState() {
        return this.epgState;
    }

    /**
     * Pair of the channel result and the detail response from the two combined sources.
     */
    private static class EpgLoadResult {
        public ChannelResult<Channel> channelResource;
        public ApiResponse guideResponse;

        public EpgLoadResult() {
        }

        public EpgLoadResult(ChannelResult<Channel> channelResource, ApiResponse guideResponse) {
            this.channelResource = channelResource;
            this.guideResponse = guideResponse;
        }

        public boolean isComplete() {
            // A load counts as finished only once both halves have arrived.
            return this.channelResource != null && this.guideResponse != null;
        }
    }
}
