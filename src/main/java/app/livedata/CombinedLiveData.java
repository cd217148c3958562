package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.function.BiFunction;

/**
 * Combines the latest values of two sources each time either changes; a source that has not
 * answered yet is passed as null.
 */
public class CombinedLiveData<R> extends MediatorLiveData<R> {

    public <A, B> CombinedLiveData(LiveData<A> first, LiveData<B> second, BiFunction<A, B, R> combiner) {
        addSource(first, a -> setValue(combiner.apply(a, second.getValue())));
        addSource(second, b -> setValue(combiner.apply(first.getValue(), b)));
    }
}
