/*
 * Requests playback stream details through StreamApi for catch-up recordings, live channels and
 * recordings by ID, each for the current session. Every public method creates a new
 * MutableLiveData, starts one request that includes dash as its format, and returns the holder at
 * once. The matching callback posts the response when the future completes and does not inspect
 * the throwable.
 */
package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.api.model.StreamDetails;

import app.api.StreamApi;

import app.session.SessionProvider;

public class StreamRepository {
    private final StreamApi streamApi;
    private final SessionProvider sessionProvider;

    public StreamRepository(StreamApi streamApi, SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
        this.streamApi = streamApi;
    }

    /**
     * This callback and the two below all post the response unchanged to the holder they were
     * given.
     */
    private static void onDashStreamLoaded(MutableLiveData<ApiResponse<StreamDetails>> result,
                                           ApiResponse<StreamDetails> response,
                                           Throwable t) {
        result.postValue(response);
    }

    private static void onStartOverStreamLoaded(MutableLiveData<ApiResponse<StreamDetails>> result,
                                                ApiResponse<StreamDetails> response,
                                                Throwable t) {
        result.postValue(response);
    }

    private static void onStreamByIdLoaded(MutableLiveData<ApiResponse<StreamDetails>> result,
                                           ApiResponse<StreamDetails> response,
                                           Throwable t) {
        result.postValue(response);
    }

    /**
     * Sends both IDs with format dash to fetchCatchupStream. The returned holder has no value
     * until the request completes.
     */
    public LiveData<ApiResponse<StreamDetails>> getDashStream(String recordingId, String assetId) {
        MutableLiveData<ApiResponse<StreamDetails>> result = new MutableLiveData<>();
        
        String session = sessionProvider.getSession();
        streamApi.fetchCatchupStream(recordingId, assetId, "dash", session)
                .whenComplete((response, throwable) -> 
                    onDashStreamLoaded(result, response, throwable)
                );
        
        return result;
    }

    public LiveData<ApiResponse<StreamDetails>> getStreamWithStartOver(String channelId, boolean nDvrPremium) {
        MutableLiveData<ApiResponse<StreamDetails>> result = new MutableLiveData<>();
        
        // Example: nDvrPremium true sends "dash,startover", and false sends "dash" alone.
        String encryption = nDvrPremium ? "dash" + "," + "startover" : "dash";
        String session = sessionProvider.getSession();
        
        streamApi.fetchLiveStream(channelId, encryption, session)
                .whenComplete((response, throwable) -> 
                    onStartOverStreamLoaded(result, response, throwable)
                );
        
        return result;
    }

    /**
     * Fetches one recording's stream by its ID, always with format dash.
     */
    public LiveData<ApiResponse<StreamDetails>> getDashStreamById(String id) {
        MutableLiveData<ApiResponse<StreamDetails>> result = new MutableLiveData<>();
        
        String session = sessionProvider.getSession();
        streamApi.fetchRecordingStream(id, "dash", session)
                .whenComplete((response, throwable) -> 
                    onStreamByIdLoaded(result, response, throwable)
                );
        
        return result;
    }
}
