// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RRefundApplication,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RRefundApplication is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RRefundApplication;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RRefundApplicationRealmProxy extends RRefundApplication implements RealmObjectProxy {

    static final class RRefundApplicationColumnInfo extends ColumnInfo {
        RRefundApplicationColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RRefundApplication"));
        }
    }

    com_evtevia_skypicker_realm_RRefundApplicationRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RRefundApplication" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RRefundApplication", "id");
    }

    public static RRefundApplicationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RRefundApplicationColumnInfo(schemaInfo);
    }

    public static RRefundApplication copyOrUpdate(Realm realm, RRefundApplicationColumnInfo columnInfo, RRefundApplication object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RRefundApplication object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RRefundApplication object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RRefundApplication createDetachedCopy(RRefundApplication realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
