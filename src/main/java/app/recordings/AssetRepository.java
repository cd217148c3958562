/*
 * Loads video-on-demand data through VodApi for the current session: a one-off asset search, plus
 * three cached lists (popular100, popular12 and services). Each list has a MediatorLiveData that
 * holds its latest ApiResponse and a MutableLiveData that holds its CallState. A load call sets
 * that state to LOADING, and the completion callback sets it back to IDLE. The list holders start
 * their own load from onActive, so observing one is enough to fetch it, while calling a load
 * method directly forces a refresh. Callbacks publish with postValue, so completions can arrive on
 * whatever thread finishes the future.
 */
package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.vod.Asset;
import com.soldetor.ott.android.library.main.model.vod.OverallAssetListItem;
import com.soldetor.ott.android.library.main.model.vod.Service;
import com.soldetor.sportstribaltv.model.CallState;

import app.session.SessionProvider;

import java.util.List;

import app.api.VodApi;

public class AssetRepository {
    private final VodApi assetApi;
    private final SessionProvider sessionProvider;

    /**
     * Each state is set to LOADING by its matching load method and set back to IDLE when that
     * request completes, whatever the outcome.
     */
    private final MutableLiveData<CallState.State> servicesState = new MutableLiveData<>();
    private final MutableLiveData<CallState.State> popular100State = new MutableLiveData<>();
    private final MutableLiveData<CallState.State> popular12State = new MutableLiveData<>();

    private final MediatorLiveData<ApiResponse<List<OverallAssetListItem>>> popular100Response;
    private final MediatorLiveData<ApiResponse<List<OverallAssetListItem>>> popular12Response;
    private final MediatorLiveData<ApiResponse<List<Service>>> servicesResponse;

    public AssetRepository(VodApi assetApi, SessionProvider sessionProvider) {
        this.servicesState.setValue(CallState.State.IDLE);
        this.popular100State.setValue(CallState.State.IDLE);
        this.popular12State.setValue(CallState.State.IDLE);

        // Each list reloads when it becomes active without a successful, non-empty response.
        this.popular100Response = new MediatorLiveData<ApiResponse<List<OverallAssetListItem>>>() {
            @Override
            protected void onActive() {
                super.onActive();
                // The null check comes first so data is never read before anything has been
                // posted. A failed or empty response also counts as missing, so observing again
                // after a failure retries the fetch.
                if (getValue() == null || !getValue().isSuccessful() || getValue().data.isEmpty()) {
                    loadPopular100();
                }
            }
        };

        this.popular12Response = new MediatorLiveData<ApiResponse<List<OverallAssetListItem>>>() {
            @Override
            protected void onActive() {
                super.onActive();
                if (getValue() == null || !getValue().isSuccessful() || getValue().data.isEmpty()) {
                    loadPopular12();
                }
            }
        };

        this.servicesResponse = new MediatorLiveData<ApiResponse<List<Service>>>() {
            @Override
            protected void onActive() {
                super.onActive();
                if (getValue() == null || !getValue().isSuccessful() || getValue().data.isEmpty()) {
                    loadServices();
                }
            }
        };

        // The API and session fields are assigned after the holders are built. This is safe
        // because onActive runs only once an observer attaches, which is after construction.
        this.assetApi = assetApi;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Posts the response as it arrived to the per-call holder. The throwable is not inspected, so
     * observers judge the outcome from the response alone.
     */
    private static void onAssetResponse(MutableLiveData<ApiResponse<Asset>> result,
                                        ApiResponse<Asset> response,
                                        Throwable t) {
        result.postValue(response);
    }

    /**
     * Posts the response first and then returns the state to IDLE. t is not read, so success or
     * failure shows only through the response.
     */
    private void onPopular100Loaded(ApiResponse<List<OverallAssetListItem>> response, Throwable t) {
        popular100Response.postValue(response);
        popular100State.postValue(CallState.State.IDLE);
    }

    private void onPopular12Loaded(ApiResponse<List<OverallAssetListItem>> response, Throwable t) {
        popular12Response.postValue(response);
        popular12State.postValue(CallState.State.IDLE);
    }

    private void onServicesLoaded(ApiResponse<List<Service>> response, Throwable t) {
        servicesResponse.postValue(response);
        servicesState.postValue(CallState.State.IDLE);
    }

    /**
     * Each call creates its own holder and request. The session is read at call time, so a later
     * session change does not affect a request already sent. The holder has no value until the
     * request completes.
     */
    public LiveData<ApiResponse<Asset>> searchAssets(String query, String categoryId) {
        MutableLiveData<ApiResponse<Asset>> result = new MutableLiveData<>();
        
        String session = sessionProvider.getSession();
        assetApi.fetchVodAsset(query, categoryId, session)
                .whenComplete((response, throwable) -> 
                    onAssetResponse(result, response, throwable)
                );
        
        return result;
    }

    /**
     * LOADING is posted before the request is sent. The list key popular100 is passed unchanged to
     * fetchOverallAssetList.
     */
    public void loadPopular100() {
        popular100State.postValue(CallState.State.LOADING);
        
        String session = sessionProvider.getSession();
        assetApi.fetchOverallAssetList("popular100", session)
                .whenComplete((response, throwable) -> 
                    onPopular100Loaded(response, throwable)
                );
    }

    /**
     * Same flow as loadPopular100, using the popular12 key and its own state and response holders.
     */
    public void loadPopular12() {
        popular12State.postValue(CallState.State.LOADING);
        
        String session = sessionProvider.getSession();
        assetApi.fetchOverallAssetList("popular12", session)
                .whenComplete((response, throwable) -> 
                    onPopular12Loaded(response, throwable)
                );
    }

    /**
     * Same flow for the services list, which uses fetchVodServices and needs no list key.
     */
    public void loadServices() {
        servicesState.postValue(CallState.State.LOADING);
        
        String session = sessionProvider.getSession();
        assetApi.fetchVodServices(session)
                .whenComplete((response, throwable) -> 
                    onServicesLoaded(response, throwable)
                );
    }
}
