// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RTransfer,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RTransfer is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RTransfer;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RTransferRealmProxy extends RTransfer implements RealmObjectProxy {

    static final class RTransferColumnInfo extends ColumnInfo {
        RTransferColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RTransfer"));
        }
    }

    com_evtevia_skypicker_realm_RTransferRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RTransfer" with primary key "transferId". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RTransfer", "transferId");
    }

    public static RTransferColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RTransferColumnInfo(schemaInfo);
    }

    public static RTransfer copyOrUpdate(Realm realm, RTransferColumnInfo columnInfo, RTransfer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RTransfer object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RTransfer object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RTransfer createDetachedCopy(RTransfer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
