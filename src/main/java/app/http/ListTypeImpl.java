/*
 * Builds the reflective type List<arg>, for example List<String> from String.class.
 */
package app.http;

import java.lang.reflect.Type;
import java.util.List;

public class ListTypeImpl extends ParameterizedTypeImpl {
    public ListTypeImpl(Type arg) {
        super(List.class, arg);
    }
}
