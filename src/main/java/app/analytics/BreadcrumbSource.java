/*
 * Lets a handler be registered to receive this source's breadcrumbs.
 */
package app.analytics;

/**
 * Sends its breadcrumbs to the handler registered here.
 */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
