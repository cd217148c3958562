package httpapi;

/**
 * Handed to HttpApiRequestExecutor by the DI; responses are cached by the OkHttp client's own
 * Cache, so this holds nothing.
 */
public class CacheStore {
}
