/*
 * Carries a full generic Type with its raw class, for code that needs type arguments at runtime.
 * Tokens come from get or fromType for a known Type, or from an anonymous subclass such as new
 * TypeToken<List<String>>(){}, whose type argument the protected constructor reads, giving type
 * List<String> and raw type List. Equality compares the canonical types, and the hash is computed
 * once.
 */
package app.reflect.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.common.base.Preconditions;
import com.google.gson.internal.$Gson$Types;

public class TypeToken<T>
{

    final int cachedHashCode;
    final Class<? super T> rawType;
    final Type type;

    protected TypeToken()
    {
        type = getSuperclassTypeParameter(getClass());
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        cachedHashCode = type.hashCode();
    }

    TypeToken(Type type1)
    {
        type = $Gson$Types.canonicalize(Preconditions.checkNotNull(type1));
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        cachedHashCode = type.hashCode();
    }

    /**
     * A subclass that extends TypeToken without a type argument has a plain Class as its generic
     * superclass, which raises Missing type parameter.
     */
    static Type getSuperclassTypeParameter(Class<?> class1)
    {
        Type type = class1.getGenericSuperclass();
        if(type instanceof Class)
            throw new RuntimeException("Missing type parameter.");
        else
            return $Gson$Types.canonicalize(((ParameterizedType)type).getActualTypeArguments()[0]);
    }

    public static <T> TypeToken<T> get(Class<T> class1)
    {
        return new TypeToken<>(class1);
    }

    public static TypeToken<?> fromType(Type type)
    {
        return new TypeToken<>(type);
    }

    @Override
    public final boolean equals(Object obj)
    {
        return (obj instanceof TypeToken) && $Gson$Types.equals(type, ((TypeToken)obj).type);
    }

    public final Class<? super T> getRawType()
    {
        return rawType;
    }

    public final Type getType()
    {
        return type;
    }

    @Override
    public final int hashCode()
    {
        return cachedHashCode;
    }

    @Override
    public final String toString()
    {
        return $Gson$Types.typeToString(type);
    }
}
