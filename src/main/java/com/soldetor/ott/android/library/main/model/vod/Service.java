package com.soldetor.ott.android.library.main.model.vod;

/**
 * A VOD service. The app reads none of its fields.
 */
public class Service {
}
