// Stands in for the proxy class that Realm's annotation processor generates for com.draviria.android.savedtravelers.model.realm.RTravelerDocument,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RTravelerDocument is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.draviria.android.savedtravelers.model.realm.RTravelerDocument;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy extends RTravelerDocument implements RealmObjectProxy {

    static final class RTravelerDocumentColumnInfo extends ColumnInfo {
        RTravelerDocumentColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RTravelerDocument"));
        }
    }

    com_draviria_android_savedtravelers_model_realm_RTravelerDocumentRealmProxy() {
    }

    /**
     * Empty in this stub, whereas Realm's generated proxy uses this call to set up the object's
     * proxy state and column info.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RTravelerDocument" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RTravelerDocument", "id");
    }

    public static RTravelerDocumentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RTravelerDocumentColumnInfo(schemaInfo);
    }

    /**
     * Ignores columnInfo, cache and flags; Realm's generated version uses the cache to reuse
     * objects already copied in the same call.
     */
    public static RTravelerDocument copyOrUpdate(Realm realm, RTravelerDocumentColumnInfo columnInfo, RTravelerDocument object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RTravelerDocument object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RTravelerDocument object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RTravelerDocument createDetachedCopy(RTravelerDocument realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
