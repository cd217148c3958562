/*
 * A mutable holder; fontStyle starts filled in and textAlignment starts as null.
 */
package model;

/**
 * Text settings of a row: its font and its alignment (a View.TEXT_ALIGNMENT_* value as a string,
 * or empty to keep the view's own).
 */
public class TextProperty {
    public FontStyle fontStyle = new FontStyle();
    public String textAlignment;
}
