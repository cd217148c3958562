/*
 * Builds a Map type description from given key and value types.
 */
package com.soldetor.sportstribaltv.api.model;

import app.http.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Map;

public class MapType extends ParameterizedTypeImpl {

    public MapType(Type key, Type value) {
        super(Map.class, key, value);
    }
}
