package app.recordings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.vod.Asset;
import com.soldetor.ott.android.library.main.model.vod.OverallAssetListItem;
import com.soldetor.ott.android.library.main.model.vod.Service;
import com.soldetor.sportstribaltv.model.CallState;

import app.session.SessionProvider;

import java.util.List;

import app.api.VodApi;

/**
 * Holds three lists, each paired with a state that is LOADING while its request runs and IDLE once
 * the response arrives.
 */
public class AssetRepository {
    private final VodApi assetApi;
    private final SessionProvider sessionProvider;

    private final t_2<CallState.State> servicesState = new t_2<>();
    private final t_2<CallState.State> popular100State = new t_2<>();
    private final t_2<CallState.State> popular12State = new t_2<>();

    private final r_2<ApiResponse<List<OverallAssetListItem>>> popular100Response;
    private final r_2<ApiResponse<List<OverallAssetListItem>>> popular12Response;
    private final r_2<ApiResponse<List<Service>>> servicesResponse;

    public AssetRepository(VodApi assetApi, SessionProvider sessionProvider) {
        // The states start as IDLE before any request is made.
        this.servicesState.o(CallState.State.IDLE);
        this.popular100State.o(CallState.State.IDLE);
        this.popular12State.o(CallState.State.IDLE);

        // Each list reloads when it becomes active without a successful, non-empty response.
        this.popular100Response = new r_2<ApiResponse<List<OverallAssetListItem>>>() {
            @Override
            protected void k() {
                super.k();
                // A missing or failed response triggers another load. So does a successful one
                // whose list is empty. data is read only after isSuccessful() passes.
                if (e() == null || !e().isSuccessful() || e().data.isEmpty()) {
                    loadPopular100();
                }
            }
        };

        this.popular12Response = new r_2<ApiResponse<List<OverallAssetListItem>>>() {
            @Override
            protected void k() {
                super.k();
                if (e() == null || !e().isSuccessful() || e().data.isEmpty()) {
                    loadPopular12();
                }
            }
        };

        this.servicesResponse = new r_2<ApiResponse<List<Service>>>() {
            @Override
            protected void k() {
                super.k();
                if (e() == null || !e().isSuccessful() || e().data.isEmpty()) {
                    loadServices();
                }
            }
        };

        this.assetApi = assetApi;
        this.sessionProvider = sessionProvider;
    }

    private static void onAssetResponse(t_2<ApiResponse<Asset>> result,
                                        ApiResponse<Asset> response,
                                        Throwable t) {
        result.m(response);
    }

    private void onPopular100Loaded(ApiResponse<List<OverallAssetListItem>> response, Throwable t) {
        popular100Response.m(response);
        // The response is set before the state returns to IDLE. The throwable is not kept, so a
        // failure shows only through the response.
        popular100State.m(CallState.State.IDLE);
    }

    private void onPopular12Loaded(ApiResponse<List<OverallAssetListItem>> response, Throwable t) {
        popular12Response.m(response);
        popular12State.m(CallState.State.IDLE);
    }

    private void onServicesLoaded(ApiResponse<List<Service>> response, Throwable t) {
        servicesResponse.m(response);
        servicesState.m(CallState.State.IDLE);
    }

    /**
     * Each search sends a new request with the query and category and returns its own holder.
     */
    public LiveData<ApiResponse<Asset>> searchAssets(String query, String categoryId) {
        t_2<ApiResponse<Asset>> result = new t_2<>();
        
        String session = sessionProvider.getSession();
        assetApi.fetchVodAsset(query, categoryId, session)
                .y((response, throwable) -> 
                    onAssetResponse(result, response, throwable)
                );
        
        return result;
    }

    /**
     * Every call sets LOADING and sends a new request, even if one is already running. Nothing
     * guards against overlapping calls.
     */
    public void loadPopular100() {
        popular100State.m(CallState.State.LOADING);
        
        String session = sessionProvider.getSession();
        assetApi.fetchOverallAssetList("popular100", session)
                .y((response, throwable) -> 
                    onPopular100Loaded(response, throwable)
                );
    }

    public void loadPopular12() {
        popular12State.m(CallState.State.LOADING);
        
        String session = sessionProvider.getSession();
        assetApi.fetchOverallAssetList("popular12", session)
                .y((response, throwable) -> 
                    onPopular12Loaded(response, throwable)
                );
    }

    public void loadServices() {
        servicesState.m(CallState.State.LOADING);
        
        String session = sessionProvider.getSession();
        assetApi.fetchVodServices(session)
                .y((response, throwable) -> 
                    onServicesLoaded(response, throwable)
                );
    }
}
