/*
 * Creates requests whose response type is either the given type or a list of it.
 */
package app.http;

import java.lang.reflect.Type;

public interface RequestFactory {
    <T> Request<T> create(Type type);

    <T> Request<T> createList(Type type);
}
