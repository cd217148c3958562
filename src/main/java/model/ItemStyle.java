/*
 * The text settings are created together with the object, so a new style always has them.
 */
package model;

/**
 * Style of a consent list row, as given by the consent SDK's UI settings.
 */
public class ItemStyle {
    public TextProperty textProperty = new TextProperty();
}
