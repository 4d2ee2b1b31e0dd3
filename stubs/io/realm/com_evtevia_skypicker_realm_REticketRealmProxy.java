// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.REticket,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed REticket is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.REticket;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_REticketRealmProxy extends REticket implements RealmObjectProxy {

    static final class REticketColumnInfo extends ColumnInfo {
        REticketColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("REticket"));
        }
    }

    com_evtevia_skypicker_realm_REticketRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "REticket" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("REticket", "id");
    }

    public static REticketColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new REticketColumnInfo(schemaInfo);
    }

    public static REticket copyOrUpdate(Realm realm, REticketColumnInfo columnInfo, REticket object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, REticket object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, REticket object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static REticket createDetachedCopy(REticket realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
