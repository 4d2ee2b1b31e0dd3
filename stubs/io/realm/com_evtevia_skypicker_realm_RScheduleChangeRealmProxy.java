// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RScheduleChange,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RScheduleChange is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RScheduleChange;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RScheduleChangeRealmProxy extends RScheduleChange implements RealmObjectProxy {

    static final class RScheduleChangeColumnInfo extends ColumnInfo {
        RScheduleChangeColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RScheduleChange"));
        }
    }

    com_evtevia_skypicker_realm_RScheduleChangeRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RScheduleChange" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RScheduleChange", "id");
    }

    public static RScheduleChangeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RScheduleChangeColumnInfo(schemaInfo);
    }

    public static RScheduleChange copyOrUpdate(Realm realm, RScheduleChangeColumnInfo columnInfo, RScheduleChange object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RScheduleChange object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RScheduleChange object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RScheduleChange createDetachedCopy(RScheduleChange realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
