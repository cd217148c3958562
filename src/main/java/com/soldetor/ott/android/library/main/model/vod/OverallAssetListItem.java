package com.soldetor.ott.android.library.main.model.vod;

/**
 * One entry of an overall (popular) VOD list. The app reads none of its fields.
 */
public class OverallAssetListItem {
}
