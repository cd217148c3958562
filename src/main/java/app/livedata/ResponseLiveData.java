package app.livedata;

import androidx.lifecycle.MediatorLiveData;

/**
 * A MediatorLiveData that carries the latest server response of one kind.
 */
public class ResponseLiveData<T> extends MediatorLiveData<T> {
}
