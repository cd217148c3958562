package app.version;

/**
 * Holds no state, so one shared instance is enough; each call to a() still builds a new
 * LibraryVersionInfo.
 */
final class SingletonComponentFactory implements h6.h_2 {
    private static final SingletonComponentFactory INSTANCE = new SingletonComponentFactory();

    private SingletonComponentFactory() {
    }

    public static h6.h_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(h6.e_2 c) {
        return new LibraryVersionInfo(c.d(VersionEntry.class), VersionRegistry.getInstance());
    }
}
