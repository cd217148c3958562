package com.soldetor.ott.android.library.main.model.play;

/**
 * The server's answer to a saved playback position. The app reads none of its fields.
 */
public class Position {
}
