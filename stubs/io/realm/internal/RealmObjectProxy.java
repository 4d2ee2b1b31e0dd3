// Stands in for Realm Java's io.realm.internal.RealmObjectProxy: the interface of the generated
// proxy classes. In the in-memory stand-in a managed object of a model class is an instance of
// its proxy; its values live in the model's own fields.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy {

    /** Called by model constructors; picks up the object context the Realm set for this thread. */
    void realm$injectObjectContext();

    /**
     * Tracks an object already copied during one detach, with the lowest depth it was reached at.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
