/*
 * Keyed context where get returns the element typed by its key, and where each element is also a
 * context.
 */
package coroutines;

public interface CoroutineContext {

    <E extends Element> E get(Key<E> key);

    interface Element extends CoroutineContext {

    }

    interface Key<E extends Element> {
    }
}
