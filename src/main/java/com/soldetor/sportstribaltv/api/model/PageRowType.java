package com.soldetor.sportstribaltv.api.model;

/**
 * The row type is parceled by ordinal, so the constant order must stay fixed.
 */
public enum PageRowType {
    NOWLIVE, VOD
}
