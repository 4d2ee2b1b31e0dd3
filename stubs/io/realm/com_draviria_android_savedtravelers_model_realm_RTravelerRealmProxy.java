// Stands in for the proxy class that Realm's annotation processor generates for com.draviria.android.savedtravelers.model.realm.RTraveler,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RTraveler is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.draviria.android.savedtravelers.model.realm.RTraveler;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy extends RTraveler implements RealmObjectProxy {

    static final class RTravelerColumnInfo extends ColumnInfo {
        RTravelerColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RTraveler"));
        }
    }

    com_draviria_android_savedtravelers_model_realm_RTravelerRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RTraveler" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RTraveler", "id");
    }

    public static RTravelerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RTravelerColumnInfo(schemaInfo);
    }

    public static RTraveler copyOrUpdate(Realm realm, RTravelerColumnInfo columnInfo, RTraveler object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RTraveler object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RTraveler object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RTraveler createDetachedCopy(RTraveler realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
