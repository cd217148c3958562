/*
 * A plain mutable holder read field by field. Only typefaceStyle has a default; the three strings
 * start as null.
 */
package model;

/**
 * Font settings of a row. fontSize is in sp; typefaceStyle is a Typeface style, or -1 to keep the
 * current one; fontName names a typeface of the consent SDK's configuration, fontFamily a system
 * family.
 */
public class FontStyle {
    public String fontSize;
    public String fontName;
    public int typefaceStyle = -1;
    public String fontFamily;
}
