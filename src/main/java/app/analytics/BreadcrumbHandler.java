/*
 * Callback that consumes one breadcrumb string per handleBreadcrumb call.
 */
package app.analytics;

/**
 * Takes breadcrumb strings.
 */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
