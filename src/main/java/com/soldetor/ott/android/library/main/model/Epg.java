/*
 * Gives screens one read-only type for guide programs, recordings and VOD assets, so they can show
 * any of them. The type extends Parcelable so any of them can be passed between components.
 */
package com.soldetor.ott.android.library.main.model;

import android.os.Parcelable;

import com.soldetor.ott.android.library.main.model.guide.Image;
import com.soldetor.ott.android.library.main.model.guide.ParentalGuidance;

import org.threeten.bp.ZonedDateTime;

import java.util.Map;

/**
 * Anything shown in the guide or details: a guide program, a recording or a VOD asset.
 */
public interface Epg extends Parcelable {

    enum ObjectType {
        RECORDING_GROUP,
        RECORDING,
        ASSET,
        ASSET_GROUP,
        GUIDE_PROGRAM,
        OTHER
    }

    String ID();

    String title();

    String description();

    String channelID();

    String seriesID();

    ZonedDateTime start();

    ZonedDateTime end();

    ZonedDateTime availableUntil();

    long durationMs();

    Map<String, Image> images();

    /**
     * Callers should test this value instead of using instanceof, because Recording extends
     * GuideProgram and returns its own value here.
     */
    ObjectType objectType();

    ParentalGuidance parentalGuidance();
}
