/*
 * Tracks Glide targets and relays each lifecycle callback (start, stop, destroy) to every one of
 * them. The set is backed by a WeakHashMap, so a target that is no longer strongly referenced
 * elsewhere can drop out without removeObserver. Callbacks loop over a snapshot copy, so a target
 * may add or remove entries during dispatch without disturbing the iteration.
 */
package observers;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.util.Util;

public final class ObserverRegistry implements LifecycleListener {
    private final Set<Target<?>> observers = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    public void clearObservers() {
        observers.clear();
    }

    public List<Target<?>> getObservers() {
        return Util.getSnapshot(observers);
    }

    public void addObserver(Target<?> observer) {
        observers.add(observer);
    }

    public void removeObserver(Target<?> observer) {
        observers.remove(observer);
    }

    @Override
    public void onDestroy() {
        for (Target<?> observer : Util.getSnapshot(observers)) {
            observer.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> observer : Util.getSnapshot(observers)) {
            observer.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> observer : Util.getSnapshot(observers)) {
            observer.onStop();
        }
    }
}
