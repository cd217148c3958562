package observers;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import request.ImageRequest;

import util.CollectionUtil;

/**
 * Forwards each lifecycle event to every registered image request, holding the requests weakly.
 */
public final class ObserverRegistry implements LifecycleCallbacks {
    /**
     * Weak keys mean a request that nothing else references drops out of this set without a
     * removeObserver call.
     */
    private final Set<ImageRequest<?>> observers = Collections.newSetFromMap(new WeakHashMap<ImageRequest<?>, Boolean>());

    public void clearObservers() {
        observers.clear();
    }

    public List<ImageRequest<?>> getObservers() {
        return CollectionUtil.snapshot(observers);
    }

    public void addObserver(ImageRequest<?> observer) {
        observers.add(observer);
    }

    public void removeObserver(ImageRequest<?> observer) {
        observers.remove(observer);
    }

    @Override
    public void onDestroy() {
        // Iterates a snapshot rather than the live set, so an observer that registers or
        // unregisters here leaves the loop intact.
        for (ImageRequest<?> observer : CollectionUtil.snapshot(observers)) {
            observer.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (ImageRequest<?> observer : CollectionUtil.snapshot(observers)) {
            observer.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ImageRequest<?> observer : CollectionUtil.snapshot(observers)) {
            observer.onStop();
        }
    }
}
