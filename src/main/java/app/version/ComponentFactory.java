/*
 * Single-method factory. create returns Object, so callers cast it to the component's type.
 */
package app.version;

/**
 * Builds a component's instance from the dependencies found in the container.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
