// Stands in for Realm Java's io.realm.RealmObjectSchema: one class of a migration's schema, with
// its fields and primary key. A class backed by a model keeps its values in the model objects;
// fields the model lacks, and classes with no model, keep theirs by name in the store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private final BaseRealm realm;
    private final Class<?> modelClass;
    private String className;
    private final Map<String, Set<FieldAttribute>> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(BaseRealm realm, String className, Class<?> modelClass) {
        this.realm = realm;
        this.className = className;
        this.modelClass = modelClass;
        if (modelClass != null) {
            for (Field field : ObjectStore.fields(modelClass)) {
                Set<FieldAttribute> attributes = EnumSet.noneOf(FieldAttribute.class);
                if (field.getType().isPrimitive()) {
                    attributes.add(FieldAttribute.REQUIRED);
                }
                fields.put(field.getName(), attributes);
            }
            @SuppressWarnings("unchecked")
            Field key = ObjectStore.primaryKey(realm, (Class<? extends RealmModel>) modelClass);
            primaryKey = key == null ? null : key.getName();
        }
    }

    public String getClassName() {
        return className;
    }

    void setClassName(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        Set<FieldAttribute> fieldAttributes = EnumSet.noneOf(FieldAttribute.class);
        fieldAttributes.addAll(Arrays.asList(attributes));
        if (fieldType != null && fieldType.isPrimitive()) {
            fieldAttributes.add(FieldAttribute.REQUIRED);
        }
        fields.put(fieldName, fieldAttributes);
        if (fieldAttributes.contains(FieldAttribute.PRIMARY_KEY)) {
            addPrimaryKey(fieldName);
        }
        return this;
    }

    /**
     * The target class schema is ignored here, so only the field name is recorded; in Realm the
     * field becomes a link to that class.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, EnumSet.noneOf(FieldAttribute.class));
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, EnumSet.of(FieldAttribute.REQUIRED));
        return this;
    }

    /**
     * The element type is ignored in this stub, which records only a required field name; Realm
     * creates a list column of that primitive type.
     */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        checkNew(fieldName);
        fields.put(fieldName, EnumSet.of(FieldAttribute.REQUIRED));
        return this;
    }

    /** Removes the field and the values stored under it by name. */
    public RealmObjectSchema removeField(String fieldName) {
        checkExists(fieldName);
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (DynamicRealmObject object : objects()) {
            object.removeValue(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkExists(currentFieldName);
        checkNew(newFieldName);
        for (DynamicRealmObject object : objects()) {
            object.renameValue(currentFieldName, newFieldName);
        }
        fields.put(newFieldName, fields.remove(currentFieldName));
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public boolean isRequired(String fieldName) {
        checkExists(fieldName);
        return fields.get(fieldName).contains(FieldAttribute.REQUIRED);
    }

    /**
     * Only the attribute changes here and stored values are left as they are, while Realm converts
     * the column between nullable and required.
     */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        checkExists(fieldName);
        if (required) {
            fields.get(fieldName).add(FieldAttribute.REQUIRED);
        } else {
            fields.get(fieldName).remove(FieldAttribute.REQUIRED);
        }
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    /**
     * Naming the current primary key again passes here, while Realm throws IllegalStateException
     * whenever the class already has a primary key.
     */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkExists(fieldName);
        if (primaryKey != null && !primaryKey.equals(fieldName)) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    /** Calls the function with every object of this class. */
    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject object : objects()) {
            function.apply(object);
        }
        return this;
    }

    List<DynamicRealmObject> objects() {
        List<DynamicRealmObject> objects = new ArrayList<>();
        if (modelClass != null) {
            for (RealmModel object : realm.store.objects(modelClass)) {
                objects.add(new DynamicRealmObject(realm, className, object));
            }
        }
        List<DynamicRealmObject> dynamicObjects = realm.store.dynamicTables.get(className);
        if (dynamicObjects != null) {
            objects.addAll(dynamicObjects);
        }
        return objects;
    }

    DynamicRealmObject createObject(Object primaryKeyValue) {
        DynamicRealmObject object;
        if (modelClass != null) {
            @SuppressWarnings("unchecked")
            RealmModel model = ObjectStore.newManaged(realm, (Class<? extends RealmModel>) modelClass);
            realm.store.add(model);
            object = new DynamicRealmObject(realm, className, model);
        } else {
            object = new DynamicRealmObject(realm, className, null);
            realm.store.dynamicTables.computeIfAbsent(className, name -> new ArrayList<>()).add(object);
        }
        if (primaryKey != null) {
            object.set(primaryKey, primaryKeyValue);
        }
        return object;
    }

    private void checkNew(String fieldName) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void checkExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
