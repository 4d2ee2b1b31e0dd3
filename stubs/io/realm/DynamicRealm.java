// Stands in for Realm Java's io.realm.DynamicRealm: the untyped view of a Realm that a migration
// works on. It reads and writes the in-memory store by class and field names.
package io.realm;

public class DynamicRealm extends BaseRealm {

    private RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration, ObjectStore store) {
        super(configuration, store);
    }

    public RealmSchema getSchema() {
        if (schema == null) {
            schema = new RealmSchema(this);
        }
        return schema;
    }

    public DynamicRealmObject createObject(String className) {
        return createObject(className, null);
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        checkIfValid();
        store.checkInTransaction();
        RealmObjectSchema objectSchema = getSchema().get(className);
        if (objectSchema == null) {
            throw new IllegalArgumentException("Class '" + className + "' doesn't exist.");
        }
        return objectSchema.createObject(primaryKeyValue);
    }
}
