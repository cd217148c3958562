package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.t_2;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.sportstribaltv.api.model.StreamDetails;

import app.api.StreamApi;

import app.session.SessionProvider;

/**
 * Every request reads the session at call time and returns a fresh holder per call. The throwable
 * from the callback is dropped and only the response is handed on.
 */
public class StreamRepository {
    private final StreamApi streamApi;
    private final SessionProvider sessionProvider;

    public StreamRepository(StreamApi streamApi, SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
        this.streamApi = streamApi;
    }

    private static void onDashStreamLoaded(t_2<ApiResponse<StreamDetails>> result,
                                           ApiResponse<StreamDetails> response,
                                           Throwable t) {
        result.m(response);
    }

    private static void onStartOverStreamLoaded(t_2<ApiResponse<StreamDetails>> result,
                                                ApiResponse<StreamDetails> response,
                                                Throwable t) {
        result.m(response);
    }

    private static void onStreamByIdLoaded(t_2<ApiResponse<StreamDetails>> result,
                                           ApiResponse<StreamDetails> response,
                                           Throwable t) {
        result.m(response);
    }

    public LiveData<ApiResponse<StreamDetails>> getDashStream(String recordingId, String assetId) {
        t_2<ApiResponse<StreamDetails>> result = new t_2<>();
        
        String session = sessionProvider.getSession();
        // The argument order matters: recording ID, asset ID, format, then session.
        streamApi.fetchCatchupStream(recordingId, assetId, "dash", session)
                .y((response, throwable) -> 
                    onDashStreamLoaded(result, response, throwable)
                );
        
        return result;
    }

    public LiveData<ApiResponse<StreamDetails>> getStreamWithStartOver(String channelId, boolean nDvrPremium) {
        t_2<ApiResponse<StreamDetails>> result = new t_2<>();
        
        // Example: true gives "dash,startover" and false gives "dash". The comma-joined value is
        // passed as the encryption argument.
        String encryption = nDvrPremium ? "dash" + "," + "startover" : "dash";
        String session = sessionProvider.getSession();
        
        streamApi.fetchLiveStream(channelId, encryption, session)
                .y((response, throwable) -> 
                    onStartOverStreamLoaded(result, response, throwable)
                );
        
        return result;
    }

    public LiveData<ApiResponse<StreamDetails>> getDashStreamById(String id) {
        t_2<ApiResponse<StreamDetails>> result = new t_2<>();
        
        String session = sessionProvider.getSession();
        // Unlike the other two requests, this one identifies the stream by a single ID.
        streamApi.fetchRecordingStream(id, "dash", session)
                .y((response, throwable) -> 
                    onStreamByIdLoaded(result, response, throwable)
                );
        
        return result;
    }
}
