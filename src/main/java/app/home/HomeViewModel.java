/*
 * View model for the home screen. getPageData passes the home page request through to
 * PageRepository, and the constructor hooks the playback component's play info and player state
 * into two mediator LiveData. A mediator's sources deliver only while the mediator itself is
 * observed, so getEvents relays player states only while something observes it.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.api.model.PageData;

import app.model.ChannelItem;

import java.util.Objects;

import app.player.PlayerState;
import app.player.PlaybackViewModel;

import app.recordings.ChannelRepository;
import app.recordings.PageRepository;

import app.tv.ProgramStatusResolver;

public class HomeViewModel extends ViewModel {

	private final PageRepository pageRepository;
	private final PlaybackViewModel contentRepository;
	private final ProgramStatusResolver playerRepository;
	private final ChannelRepository configRepository;
	private final MediatorLiveData<ChannelItem> resultLiveData = new MediatorLiveData<>();
	private final MediatorLiveData<PlayerState> eventLiveData = new MediatorLiveData<>();

	private final ChannelItem stateHolder = new ChannelItem();

	public HomeViewModel(PlaybackViewModel contentRepository, PageRepository pageRepository, ChannelRepository configRepository, ProgramStatusResolver playerRepository) {

		this.contentRepository = contentRepository;
		this.pageRepository = pageRepository;
		this.configRepository = configRepository;
		this.playerRepository = playerRepository;


		resultLiveData.addSource(contentRepository.getPlayInfoLiveData(), this::onStateChanged);

		LiveData<PlayerState> playerState = contentRepository.getPlayerState();

		Objects.requireNonNull(eventLiveData);

		// postValue hands each state to the main thread, and several posts made before that thread
		// runs collapse into the latest one.
		eventLiveData.addSource(playerState, eventLiveData::postValue);
	}

	private void onStateChanged(ChannelItem playInfo) {
		resultLiveData.postValue(stateHolder);
	}

	/**
	 * Not cached here; each call returns the repository's LiveData.
	 */
	public LiveData<ApiResponse<PageData>> getPageData() {
		return pageRepository.getHomepage();
	}

	public MediatorLiveData<PlayerState> getEvents() {
		return eventLiveData;
	}

}
