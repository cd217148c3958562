/*
 * Holds the repositories, stores and view models used for playback, passed in together through one
 * constructor.
 */
package app.tv;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthStore;
import app.player.PlaybackViewModel;
import app.recordings.ChannelListViewModel;
import app.recordings.ChannelRepository;
import app.recordings.LastPlayedStore;
import app.recordings.RecordingRepository;
import app.recordings.UserRepository;

public class PlaybackDependencies {

	private final RecordingRepository session;
	private final UserRepository repository;
	private final ChannelRepository cache;
	private final ChannelListViewModel settings;
	private final AuthStore connectivity;
	private final LastPlayedStore storage;
	private final PlaybackViewModel analytics;
	private final List<Object> components;

	public PlaybackDependencies(
		RecordingRepository session,
		UserRepository repository,
		ChannelRepository cache,
		ChannelListViewModel settings,
		AuthStore connectivity,
		LastPlayedStore storage,
		PlaybackViewModel analytics
	) {
		this.session = session;
		this.repository = repository;
		this.cache = cache;
		this.settings = settings;
		this.connectivity = connectivity;
		this.storage = storage;
		this.analytics = analytics;
		// components holds five of the seven dependencies, in constructor order: session,
		// repository, cache, settings and storage. connectivity and analytics are kept only in
		// their own fields.
		components = new ArrayList<>();
		components.add(session);
		components.add(repository);
		components.add(cache);
		components.add(settings);
		components.add(storage);
	}
}
