// Stands in for Realm Java's io.realm.RealmObject, the base class of the model classes. An object
// is managed once the in-memory store holds it (copyToRealm, createObject...), and valid while it
// stays stored.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final boolean isValid() {
        return RealmObject.isValid(this);
    }

    public final void deleteFromRealm() {
        RealmObject.deleteFromRealm(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        ObjectStore store = ObjectStore.storeOf(object);
        return store == null || store.contains(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return ObjectStore.storeOf(object) != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        ObjectStore store = ObjectStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.delete(object);
    }
}
