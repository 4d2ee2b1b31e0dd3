// Stands in for Realm Java's io.realm.DynamicRealmObject: an object of a migration's schema read
// and written by field name. A field of the backing model object is read and written there; any
// other field keeps its value by name in the store.
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicRealmObject implements RealmModel {

    private final BaseRealm realm;
    private final String className;
    private final RealmModel model;

    DynamicRealmObject(BaseRealm realm, String className, RealmModel model) {
        this.realm = realm;
        this.className = className;
        this.model = model;
    }

    private Object key() {
        return model != null ? model : this;
    }

    private Field modelField(String fieldName) {
        return model == null ? null : ObjectStore.field(ObjectStore.modelClass(model), fieldName);
    }

    private Map<String, Object> extraValues() {
        return realm.store.extraValues.computeIfAbsent(key(), object -> new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        // A name that is neither a model field nor a stored extra value reads as null here, where
        // Realm throws for a field its schema doesn't have.
        Field field = modelField(fieldName);
        Object value = field != null ? ObjectStore.get(model, field) : extraValues().get(fieldName);
        if (value instanceof RealmModel && !(value instanceof DynamicRealmObject)) {
            RealmModel linked = (RealmModel) value;
            return (E) new DynamicRealmObject(realm, ObjectStore.modelClass(linked).getSimpleName(), linked);
        }
        return (E) value;
    }

    public boolean isNull(String fieldName) {
        return get(fieldName) == null;
    }

    public String getString(String fieldName) {
        return get(fieldName);
    }

    public int getInt(String fieldName) {
        return this.<Number>get(fieldName).intValue();
    }

    public long getLong(String fieldName) {
        return this.<Number>get(fieldName).longValue();
    }

    public float getFloat(String fieldName) {
        return this.<Number>get(fieldName).floatValue();
    }

    public boolean getBoolean(String fieldName) {
        return this.<Boolean>get(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        return get(fieldName);
    }

    /** The list of the field; a list of model objects comes as a list of their dynamic views. */
    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        Object value = modelField(fieldName) != null ? ObjectStore.get(model, modelField(fieldName)) : extraValues().get(fieldName);
        if (value == null) {
            RealmList<DynamicRealmObject> list = new RealmList<>();
            set(fieldName, list);
            return list;
        }
        // This is a new list of views, so adding to or removing from it leaves the field
        // unchanged; Realm's getList gives the stored list itself.
        RealmList<DynamicRealmObject> list = new RealmList<>();
        for (Object element : (List<Object>) value) {
            list.add(element instanceof RealmModel && !(element instanceof DynamicRealmObject)
                    ? new DynamicRealmObject(realm, ObjectStore.modelClass((RealmModel) element).getSimpleName(), (RealmModel) element)
                    : (DynamicRealmObject) element);
        }
        return list;
    }

    public void set(String fieldName, Object value) {
        Field field = modelField(fieldName);
        // Any unknown name is kept as an extra value here, with no check against the schema, while
        // Realm's set throws for a field the schema lacks.
        if (field == null) {
            extraValues().put(fieldName, value);
            return;
        }
        ObjectStore.set(model, field, toFieldType(field.getType(), value));
    }

    private static Object toFieldType(Class<?> type, Object value) {
        if (value instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) value).model;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
        }
        return value;
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    public void setNull(String fieldName) {
        set(fieldName, null);
    }

    public void deleteFromRealm() {
        realm.store.checkInTransaction();
        if (model != null) {
            realm.store.delete(model);
        } else {
            List<DynamicRealmObject> table = realm.store.dynamicTables.get(className);
            if (table != null) {
                table.remove(this);
            }
        }
        realm.store.extraValues.remove(key());
    }

    void removeValue(String fieldName) {
        Map<String, Object> values = realm.store.extraValues.get(key());
        if (values != null) {
            values.remove(fieldName);
        }
    }

    void renameValue(String fieldName, String newFieldName) {
        Object value = get(fieldName);
        removeValue(fieldName);
        if (modelField(fieldName) == null) {
            set(newFieldName, value);
        } else if (modelField(newFieldName) == null) {
            extraValues().put(newFieldName, value);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DynamicRealmObject && ((DynamicRealmObject) other).key() == key();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(key());
    }
}
