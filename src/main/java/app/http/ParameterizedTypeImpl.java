/*
 * Hand-built ParameterizedType that describes a generic type from a raw type and its arguments,
 * with no owner type. Equality and hashing compare the raw type and the argument array by content.
 * They only match objects of exactly the same class, so a ListTypeImpl never equals a plain
 * ParameterizedTypeImpl, nor the JDK's own instances.
 */
package app.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type[] typeArguments;
    private final Type rawType;

    public ParameterizedTypeImpl(Type raw, Type arg) {
        this.typeArguments = new Type[]{arg};
        this.rawType = raw;
    }

    public ParameterizedTypeImpl(Type raw, Type... args) {
        // The varargs array is stored as given and returned directly by getActualTypeArguments, so
        // later writes to it show through.
        this.typeArguments = args;
        this.rawType = raw;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ParameterizedTypeImpl that = (ParameterizedTypeImpl) o;
        if (Arrays.equals(this.typeArguments, that.typeArguments) && Objects.equals(this.rawType, that.rawType)) {
            return true;
        }
        return false;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public int hashCode() {
        // Combines the raw type's hash with the argument array's content hash, so arguments that
        // are equal element by element give the same hash.
        return Objects.hash(new Object[]{this.rawType}) * 31 + Arrays.hashCode(this.typeArguments);
    }
}
