package com.soldetor.ott.android.library.main.model.auth;

/**
 * Describes the calling app in login, refresh and logout bodies. The app reads none of its
 * fields.
 */
public class ApplicationDetails {
}
