/*
 * Application base class that fills its own injector field lazily, at onCreate or at the first
 * androidInjector call, whichever comes first. ensureInjected uses double-checked locking on the
 * volatile field. The applicationInjector that a subclass supplies must set injector during its
 * inject call, for example through DaggerApplication_MembersInjector.injectInjector, or an
 * IllegalStateException is thrown.
 */
package app.inject;

import android.app.Application;

public abstract class DaggerApplication extends Application implements HasAndroidInjector {

    /**
     * volatile makes the write done inside the lock visible to threads that read the field without
     * the lock in ensureInjected.
     */
    volatile Dispatcher<Object> injector;

    private void ensureInjected() {
        if (injector == null) {
            synchronized (this) {
                if (injector == null) {
                    AndroidInjector applicationInjector = applicationInjector();
                    applicationInjector.inject(this);
                    // Checked again because a successful inject call does not show that it set
                    // this field.
                    if (injector == null) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    /**
     * Implementations should return the injector that injects this application.
     */
    protected abstract AndroidInjector<? extends DaggerApplication> applicationInjector();

    /**
     * Returns the application's injector, injecting the application first if needed.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        ensureInjected();
        return injector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ensureInjected();
    }
}
