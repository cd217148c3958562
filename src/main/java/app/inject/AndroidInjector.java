package app.inject;

/**
 * Injects members into an instance of {@code T}.
 */
public interface AndroidInjector<T> {

	/**
	 * Works on an instance that already exists rather than creating one.
	 */
	void inject(T instance);

	/**
	 * Creates an {@link AndroidInjector} for a given instance of {@code T}.
	 */
	interface Factory<T> {
		AndroidInjector<T> create(T instance);

	}
}
