package app.remote;

/**
 * Single-method source of a String value, fetched by calling get.
 */
public interface StringSupplier {

    String get();
}
