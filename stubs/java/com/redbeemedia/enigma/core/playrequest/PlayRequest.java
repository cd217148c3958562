// Stand-in for the Red Bee Enigma player SDK (not served by any registry): only what the app calls.
package com.redbeemedia.enigma.core.playrequest;

import com.redbeemedia.enigma.core.playable.AssetPlayable;
import com.redbeemedia.enigma.core.session.Session;

public class PlayRequest implements IPlayRequest {
    private final Session session;
    private final AssetPlayable playable;
    private final BasePlayResultHandler resultHandler;

    public PlayRequest(Session session, AssetPlayable playable, BasePlayResultHandler resultHandler) {
        this.session = session;
        this.playable = playable;
        this.resultHandler = resultHandler;
    }

    public Session getSession() {
        return session;
    }

    @Override
    public AssetPlayable getPlayable() {
        return playable;
    }

    @Override
    public BasePlayResultHandler getResultHandler() {
        return resultHandler;
    }
}
