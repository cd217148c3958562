package app.version;

/**
 * Holds no state, so one shared instance is enough; each call to create() still builds a new
 * LibraryVersionInfo.
 */
final class SingletonComponentFactory implements ComponentFactory {
    private static final SingletonComponentFactory INSTANCE = new SingletonComponentFactory();

    private SingletonComponentFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer c) {
        return new LibraryVersionInfo(c.setOf(VersionEntry.class), VersionRegistry.getInstance());
    }
}
