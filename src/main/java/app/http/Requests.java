/*
 * Static shortcuts that pass a raw Class to a RequestFactory and return an unparameterized
 * Request.
 */
package app.http;

public final class Requests {
    public static Request create(RequestFactory factory, Class type) {
        return factory.create(type);
    }

    public static Request createList(RequestFactory factory, Class type) {
        return factory.createList(type);
    }
}
