/*
 * Merges two LiveData sources into one value through a combiner that runs only once both hold
 * non-null values.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.function.BiFunction;

/**
 * Combines the latest values of two sources each time either changes, once both have a value:
 * the callers' combiners read both sides (an asset list joined to the channel list, now/next to
 * assets), so a source that has not answered yet holds the result back instead of being passed
 * as null.
 */
public class CombinedLiveData<R> extends MediatorLiveData<R> {

    public <A, B> CombinedLiveData(LiveData<A> first, LiveData<B> second, BiFunction<A, B, R> combiner) {
        // Each callback pairs its own new value with the other source's current value.
        addSource(first, a -> combine(a, second.getValue(), combiner));
        addSource(second, b -> combine(first.getValue(), b, combiner));
    }

    private <A, B> void combine(A a, B b, BiFunction<A, B, R> combiner) {
        // A null side skips the update, so the previous result stays until both are non-null
        // again.
        if (a != null && b != null) {
            setValue(combiner.apply(a, b));
        }
    }
}
