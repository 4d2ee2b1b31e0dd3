// Part of the stand-in for Firebase Realtime Database: turns values into the JSON-like tree it
// keeps (maps with string keys, strings, booleans, longs, doubles) and back into the types the
// app asks for, matching map keys to field names as Firebase's class mapper matches properties.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ValueConverter {

    private ValueConverter() {
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            return value instanceof Double || value instanceof Float ? (Object) number.doubleValue() : (Object) number.longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        Map<String, Object> tree = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become strings with String.valueOf, so a map with, say, Integer keys is
                // stored; Firebase's mapper rejects maps whose keys are not strings.
                putIfPresent(tree, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object element : (Collection<?>) value) {
                putIfPresent(tree, String.valueOf(index++), element);
            }
        } else {
            // Every non-static, non-transient field is written, private ones included, whereas
            // Firebase maps only public fields and getters.
            for (Field field : fields(value.getClass())) {
                try {
                    putIfPresent(tree, field.getName(), field.get(value));
                } catch (IllegalAccessException e) {
                    throw new DatabaseException("Failed to read field " + field.getName(), e);
                }
            }
        }
        return tree.isEmpty() ? null : tree;
    }

    private static void putIfPresent(Map<String, Object> tree, String key, Object value) {
        Object converted = toTree(value);
        if (converted != null) {
            tree.put(key, converted);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, GenericTypeIndicator<T> indicator) {
        Type superclass = indicator.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + superclass);
        }
        return (T) convert(value, ((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> valueType) {
        return (T) convert(value, (Type) valueType);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        Type[] arguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[]{Object.class, Object.class};
        if (raw == Object.class) {
            return value;
        }
        if (raw == String.class) {
            if (value instanceof Map) {
                throw new DatabaseException("Failed to convert value of type java.util.Map to String");
            }
            // Numbers and booleans become text here, so 5L gives "5"; Firebase throws when the
            // stored value is not a String.
            return String.valueOf(value);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            // A value that is not a Boolean throws ClassCastException here, not the
            // DatabaseException Firebase throws.
            return (Boolean) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (raw == Long.class || raw == long.class) return number.longValue();
            // intValue truncates silently, so 4294967297L gives 1, where Firebase throws for a
            // value outside the int range.
            if (raw == Integer.class || raw == int.class) return number.intValue();
            if (raw == Double.class || raw == double.class) return number.doubleValue();
            if (raw == Float.class || raw == float.class) return number.floatValue();
        }
        if (raw.isEnum() && value instanceof String) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
            throw new DatabaseException("Could not find enum value of " + raw.getName() + " for value \"" + value + "\"");
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Failed to convert a value of type " + value.getClass().getName() + " to " + raw.getName());
        }
        Map<?, ?> map = (Map<?, ?>) value;
        if (List.class.isAssignableFrom(raw)) {
            List<Object> list = new ArrayList<>();
            for (Object element : map.values()) {
                list.add(convert(element, arguments[0]));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> converted = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                converted.put(String.valueOf(entry.getKey()), convert(entry.getValue(), arguments[1]));
            }
            return converted;
        }
        return toBean(map, raw);
    }

    private static Object toBean(Map<?, ?> map, Class<?> beanClass) {
        try {
            Constructor<?> constructor = beanClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Field field : fields(beanClass)) {
                if (map.containsKey(field.getName())) {
                    field.set(bean, convert(map.get(field.getName()), field.getGenericType()));
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + beanClass.getName() + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to convert to " + beanClass.getName(), e);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
