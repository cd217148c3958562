package app.livedata;

import androidx.lifecycle.MediatorLiveData;

/**
 * A MediatorLiveData that repositories keep their state in.
 */
public class BaseMediatorLiveData<T> extends MediatorLiveData<T> {
}
