package com.soldetor.ott.android.library.main.model.guide;

/**
 * Age rating of an Epg. The app reads none of its fields.
 */
public class ParentalGuidance {
}
