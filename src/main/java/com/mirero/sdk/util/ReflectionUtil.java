package com.mirero.sdk.util;

import java.lang.reflect.InvocationTargetException;

/**
 * Reflective calls by class name, for classes known only from configuration (the models
 * ModelProvider routes to).
 */
public class ReflectionUtil {

    /**
     * Builds an instance of className with the public constructor taking constructorTypes, then
     * calls its public method methodName with args and returns the result. An exception thrown by
     * the constructor or the method comes out as InvocationTargetException; a class, constructor
     * or method that cannot be found or reached is a programming error and comes out as
     * IllegalArgumentException.
     */
    public static Object invokeMethod(String className, Class[] constructorTypes,
            Object[] constructorArgs, String methodName, Class[] paramTypes, Object[] args)
            throws InvocationTargetException {
        try {
            Class<?> cls = Class.forName(className);
            Object target = cls.getConstructor(constructorTypes).newInstance(constructorArgs);
            return cls.getMethod(methodName, paramTypes).invoke(target, args);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Value of the static field fieldName of className, or null when the class or field does not
     * exist or cannot be read.
     */
    public static Object getStaticField(String className, String fieldName) {
        try {
            return Class.forName(className).getField(fieldName).get(null);
        } catch (Exception e) {
            return null;
        }
    }
}
