/*
 * Fragment base that is injected on attach and hands out its stored dispatcher for injecting its
 * child fragments.
 */
package app.inject;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A Fragment that injects its members in onAttach and can inject its child fragments.
 */
public abstract class DaggerFragment extends Fragment implements HasAndroidInjector {

    Dispatcher<Object> androidInjector;

    public DaggerFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the dispatcher is set before the framework's
        // attach work.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
