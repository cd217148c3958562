package app.remote;

/**
 * Supplies a String on demand through a single no-argument get.
 */
public interface StringProvider {

    String get();
}
