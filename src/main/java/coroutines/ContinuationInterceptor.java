/*
 * Context element that wraps continuations and later releases the wrapped ones. It is found in a
 * CoroutineContext through the shared KEY.
 */
package coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    Key KEY = Key.INSTANCE;

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        static final Key INSTANCE = new Key();

        /**
         * The private constructor keeps INSTANCE the only Key object, so every lookup uses the
         * same key.
         */
        private Key() {
        }
    }
}
