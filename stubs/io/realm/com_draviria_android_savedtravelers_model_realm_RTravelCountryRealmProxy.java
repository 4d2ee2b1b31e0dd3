// Stands in for the proxy class that Realm's annotation processor generates for com.draviria.android.savedtravelers.model.realm.RTravelCountry,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RTravelCountry is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.draviria.android.savedtravelers.model.realm.RTravelCountry;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy extends RTravelCountry implements RealmObjectProxy {

    static final class RTravelCountryColumnInfo extends ColumnInfo {
        RTravelCountryColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RTravelCountry"));
        }
    }

    com_draviria_android_savedtravelers_model_realm_RTravelCountryRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RTravelCountry" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RTravelCountry", "id");
    }

    public static RTravelCountryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RTravelCountryColumnInfo(schemaInfo);
    }

    public static RTravelCountry copyOrUpdate(Realm realm, RTravelCountryColumnInfo columnInfo, RTravelCountry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RTravelCountry object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RTravelCountry object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RTravelCountry createDetachedCopy(RTravelCountry realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
