/*
 * Fetches video-on-demand data: the service list, an asset's details, a service's asset list and
 * an overall list. Each method builds a request for the expected response type and sets
 * Accept-Language from locale. Where the response is a list, it wraps the element class in
 * ListTypeImpl. It then appends path segments under "vod", issues a GET through the executor and
 * returns the executor's future.
 */
package app.api;

import api.AsyncApiRequestExecutor;
import app.api.auth.AuthorizedRequestFactory;
import app.http.ListTypeImpl;
import app.http.Request;
import com.soldetor.generic.apiclient.response.ApiResponse;
import com.soldetor.ott.android.library.main.model.vod.Asset;
import com.soldetor.ott.android.library.main.model.vod.OverallAssetListItem;
import com.soldetor.ott.android.library.main.model.vod.Service;

import java.util.List;

import java9.util.concurrent.CompletableFuture;

public class VodApi {

    private final AsyncApiRequestExecutor client;
    private final AuthorizedRequestFactory requestFactory;

    public VodApi(AsyncApiRequestExecutor client, AuthorizedRequestFactory requestFactory) {
        this.client = client;
        this.requestFactory = requestFactory;
    }

    public CompletableFuture<ApiResponse<Asset>> fetchVodAsset(String serviceId, String assetId, String locale) {
        Request request = requestFactory.newRequest(Asset.class);
        request.addHeader("Accept-Language", locale);
        // The path is vod/service/{serviceId}/details/{assetId}, so the asset is looked up inside
        // its service.
        request.addPathSegment("vod")
                .addPathSegment("service")
                .addPathSegment(serviceId)
                .addPathSegment("details")
                .addPathSegment(assetId)
                .get();

        return client.executeAsync(request);
    }

    public CompletableFuture<ApiResponse<List<Asset>>> fetchVodAssetList(String serviceId, String listId, String locale) {
        // ListTypeImpl describes List<Asset> for the response, because a plain Class object cannot
        // carry the element type.
        Request request = requestFactory.create(new ListTypeImpl(Asset.class));
        request.addHeader("Accept-Language", locale);
        // This uses the same service prefix as fetchVodAsset, followed by list/{listId}.
        request.addPathSegment("vod")
                .addPathSegment("service")
                .addPathSegment(serviceId)
                .addPathSegment("list")
                .addPathSegment(listId)
                .get();

        return client.executeAsync(request);
    }

    public CompletableFuture<ApiResponse<List<OverallAssetListItem>>> fetchOverallAssetList(String listId, String locale) {
        Request request = requestFactory.create(new ListTypeImpl(OverallAssetListItem.class));
        request.addHeader("Accept-Language", locale);
        // There is no service segment here: the path is vod/list/{listId}, and the items are typed
        // as OverallAssetListItem instead of Asset.
        request.addPathSegment("vod")
                .addPathSegment("list")
                .addPathSegment(listId)
                .get();

        return client.executeAsync(request);
    }

    public CompletableFuture<ApiResponse<List<Service>>> fetchVodServices(String locale) {
        Request request = requestFactory.create(new ListTypeImpl(Service.class));
        request.addHeader("Accept-Language", locale);
        // The plural "services" segment gives vod/services, read as a List<Service>.
        request.addPathSegment("vod")
                .addPathSegment("services")
                .get();

        return client.executeAsync(request);
    }
}
