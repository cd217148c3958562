package com.soldetor.ott.android.library.main.model.auth;

/**
 * The signed-in user's details. Only the success of fetching them is used; the app reads none of
 * its fields.
 */
public class UserDetails {
}
