/*
 * Writes the dispatcher that a DaggerFragment's androidInjector() later returns.
 */
package app.inject;

public final class FragmentMembersInjector {

    /**
     * Assigns the package-private field directly, so it must stay in this package.
     */
    public static void injectAndroidInjector(DaggerFragment instance, Dispatcher<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
