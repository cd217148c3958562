package com.soldetor.ott.android.library.main.model;

/**
 * The JSON error body of a failed call. The app reads none of its fields.
 */
public class ServerError {
}
