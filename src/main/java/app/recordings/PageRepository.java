/*
 * Wraps VOD asset list and homepage requests in live data, returning a new LiveData per call that
 * receives the single response. Successful homepage data is also kept in pageData.
 */
package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ConfigApi;
import app.api.VodApi;
import app.session.SessionProvider;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.vod.Asset;
import com.soldetor.sportstribaltv.api.model.PageData;

import java.util.List;

import com.google.gson.Gson;

public class PageRepository {
    private final Gson accountApi;

    private final SessionProvider executors;

    private final ConfigApi pageApi;

    private final VodApi assetApi;

    /**
     * Latest successfully loaded homepage; left unchanged by failed loads.
     */
    private final MediatorLiveData<PageData> pageData = new MediatorLiveData<>();

    public PageRepository(Gson accountApi, SessionProvider executors, ConfigApi pageApi, VodApi assetApi) {
        this.accountApi = accountApi;
        this.executors = executors;
        this.pageApi = pageApi;
        this.assetApi = assetApi;
    }

    private static void postResponse(MutableLiveData<ApiResponse<List<Asset>>> action,
               ApiResponse<List<Asset>> guideProgramApiResponse, Throwable throwable) {
        action.postValue(guideProgramApiResponse);
    }

    /**
     * Offset and type go to the asset request unchanged, and the result is posted once when it
     * completes.
     */
    public LiveData<ApiResponse<List<Asset>>> getAssets(String offset, String type) {
        MutableLiveData<ApiResponse<List<Asset>>> action = new MutableLiveData<>();
        assetApi.fetchVodAssetList(offset, type, executors.getSession()).whenComplete(
                (response, throwable) -> postResponse(action, response, throwable));
        return action;
    }

    public LiveData<ApiResponse<PageData>> getHomepage() {
        MutableLiveData<ApiResponse<PageData>> action = new MutableLiveData<>();
        // Requests the page with id "homepage".
        pageApi.fetchPage("homepage").whenComplete(
                (response, throwable) -> onPageLoaded(action, response, throwable));
        return action;
    }

    private void onPageLoaded(MutableLiveData<ApiResponse<PageData>> action,
                                 ApiResponse<PageData> response, Throwable throwable) {
        // Only successful data updates pageData, but the caller's LiveData gets every response,
        // failures included.
        if (response.isSuccessful()) {
            pageData.postValue(response.data);
        }
        action.postValue(response);
    }
}
