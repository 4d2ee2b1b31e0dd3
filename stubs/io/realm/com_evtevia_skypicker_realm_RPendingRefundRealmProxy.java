// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RPendingRefund,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RPendingRefund is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RPendingRefund;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RPendingRefundRealmProxy extends RPendingRefund implements RealmObjectProxy {

    static final class RPendingRefundColumnInfo extends ColumnInfo {
        RPendingRefundColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RPendingRefund"));
        }
    }

    com_evtevia_skypicker_realm_RPendingRefundRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RPendingRefund" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RPendingRefund", "id");
    }

    public static RPendingRefundColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RPendingRefundColumnInfo(schemaInfo);
    }

    public static RPendingRefund copyOrUpdate(Realm realm, RPendingRefundColumnInfo columnInfo, RPendingRefund object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RPendingRefund object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RPendingRefund object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RPendingRefund createDetachedCopy(RPendingRefund realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
