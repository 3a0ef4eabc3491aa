/*
 * Reflection helpers for view holders. injectViewHolder creates a holder with newInstance,
 * inflates the layout its getRId names and keeps the root on the holder. It then sets each
 * @ViewInject field to the view with that rid. getTypeArgument recovers the first type argument of
 * a generic superclass. Reflective failures come back as unchecked exceptions.
 */
package com.rd.framework.reflection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具
 */
public final class ReflectUtils {

    /**
     * Creates the holder, inflates its layout and fills every @ViewInject field from it.
     */
    public static <T extends AbstractViewHolder> T injectViewHolder(Class<T> cls, LayoutInflater inflater, ViewGroup parent) {
        T holder = newInstance(cls);
        // With attachToRoot false, the view comes back detached; parent only lends its layout
        // params.
        View root = inflater.inflate(holder.getRId(), parent, false);
        holder.setRootView(root);
        // Climbs the superclasses so that inherited annotated fields are set too.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    try {
                        // A missing id makes findViewById return null, and the field is left null.
                        // A view of the wrong type makes Field.set throw IllegalArgumentException.
                        field.set(holder, root.findViewById(inject.rid()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return holder;
    }

    /**
     * The class given as the first type argument of the nearest generic superclass of cls.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getTypeArgument(Class<?> cls) {
        // Example: for class A extends B<String>, this returns String.class.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
            }
        }
        throw new IllegalArgumentException(cls + " names no type argument");
    }

    public static <T> T newInstance(Class<T> cls) {
        try {
            return cls.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
