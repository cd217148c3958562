/*
 * Resumable callback that exposes its CoroutineContext and is resumed with one untyped result
 * object.
 */
package coroutines;

public interface Continuation<T>  {
    CoroutineContext getContext();

    void resumeWith(Object obj);

}
