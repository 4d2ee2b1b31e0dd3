// Stands in for Realm Java's io.realm.RealmSchema. For a Realm it gives the generated proxies their
// column info; for a migration's DynamicRealm it lists the classes by name and lets the migration
// create, rename and remove them, each described by a RealmObjectSchema over the in-memory store.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmSchema {

    private final BaseRealm realm;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
        RealmProxyMediator mediator = realm.getConfiguration().getSchemaMediator();
        if (mediator != null) {
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                classes.put(mediator.getSimpleClassName(clazz), new RealmObjectSchema(realm, mediator.getSimpleClassName(clazz), clazz));
            }
        }
        for (Class<?> clazz : realm.store.storedClasses()) {
            classes.putIfAbsent(clazz.getSimpleName(), new RealmObjectSchema(realm, clazz.getSimpleName(), clazz));
        }
        for (String className : realm.store.dynamicTables.keySet()) {
            classes.putIfAbsent(className, new RealmObjectSchema(realm, className, null));
        }
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return realm.getColumnInfo(clazz);
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public Set<RealmObjectSchema> getAll() {
        return new LinkedHashSet<>(classes.values());
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        // A null or empty class name is accepted here, while Realm throws IllegalArgumentException
        // for it.
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(realm, className, null);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    /** Removes the class with every object of it. */
    public void remove(String className) {
        RealmObjectSchema objectSchema = classes.remove(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        for (DynamicRealmObject object : objectSchema.objects()) {
            object.deleteFromRealm();
        }
        realm.store.dynamicTables.remove(className);
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        RealmObjectSchema objectSchema = classes.remove(oldClassName);
        if (objectSchema == null) {
            throw new IllegalArgumentException(oldClassName + " cannot be renamed because it doesn't exist.");
        }
        if (classes.containsKey(newClassName)) {
            throw new IllegalArgumentException(oldClassName + " cannot be renamed because the new class already exists: " + newClassName);
        }
        List<DynamicRealmObject> objects = realm.store.dynamicTables.remove(oldClassName);
        if (objects != null) {
            realm.store.dynamicTables.put(newClassName, objects);
        }
        objectSchema.setClassName(newClassName);
        classes.put(newClassName, objectSchema);
        return objectSchema;
    }
}
