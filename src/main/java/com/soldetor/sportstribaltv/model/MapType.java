package com.soldetor.sportstribaltv.model;

import app.http.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Describes Map<t1, t2> as a reflective type. For example, new MapType(String.class, Image.class)
 * stands for Map<String, Image>.
 */
public class MapType extends ParameterizedTypeImpl {

    public MapType(Type t1, Type t2) {
        super(Map.class, t1, t2);
    }
}
