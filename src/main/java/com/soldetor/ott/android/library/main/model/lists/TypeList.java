/*
 * A single constant, kept in the type field of Lists.
 */
package com.soldetor.ott.android.library.main.model.lists;

/**
 * What a list holds. Any other value from the server reads as null.
 */
public enum TypeList {
    CHANNELS
}
