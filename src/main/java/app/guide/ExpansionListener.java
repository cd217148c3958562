/*
 * Lets a grid tell its host to expand or collapse a header.
 */
package app.guide;

public interface ExpansionListener {
    void setExpanded(boolean expanded);
}
