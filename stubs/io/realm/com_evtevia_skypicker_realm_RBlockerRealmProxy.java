// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RBlocker,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RBlocker is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RBlocker;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RBlockerRealmProxy extends RBlocker implements RealmObjectProxy {

    static final class RBlockerColumnInfo extends ColumnInfo {
        RBlockerColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RBlocker"));
        }
    }

    com_evtevia_skypicker_realm_RBlockerRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RBlocker" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RBlocker", "id");
    }

    public static RBlockerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RBlockerColumnInfo(schemaInfo);
    }

    public static RBlocker copyOrUpdate(Realm realm, RBlockerColumnInfo columnInfo, RBlocker object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RBlocker object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RBlocker object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RBlocker createDetachedCopy(RBlocker realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
