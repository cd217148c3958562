/*
 * Shadows Resources so that the framework flag config_defaultInTouchMode reads false, while every
 * other boolean still comes from the real Resources code; AppHost's @Config names it, so it
 * applies to all Resources in that test.
 */
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A TV's framework resources say that a window does not start in touch mode
 * (config_defaultInTouchMode is false there, true in the phone resources Robolectric has). Views
 * not yet attached read this value, so with it a focus request made while a screen is being built
 * (such as the home screen focusing its first tab) holds, as it does on a TV.
 */
@Implements(Resources.class)
public class TvResources extends ShadowResources {
    @RealObject
    private Resources realResources;

    @Implementation
    protected boolean getBoolean(int id) {
        // The id is looked up by name in the system resources on every call.
        if (id == Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android")) {
            return false;
        }
        // @Direct calls the real getBoolean around this shadow, so the call does not come back
        // into this method.
        return reflector(ResourcesDirect.class, realResources).getBoolean(id);
    }

    @ForType(Resources.class)
    interface ResourcesDirect {
        @Direct
        boolean getBoolean(int id);
    }
}
