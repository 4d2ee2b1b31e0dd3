// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RPendingAdditionalService,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RPendingAdditionalService is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RPendingAdditionalService;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy extends RPendingAdditionalService implements RealmObjectProxy {

    static final class RPendingAdditionalServiceColumnInfo extends ColumnInfo {
        RPendingAdditionalServiceColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RPendingAdditionalService"));
        }
    }

    com_evtevia_skypicker_realm_RPendingAdditionalServiceRealmProxy() {
    }

    /**
     * Empty in this stub, whereas Realm's generated proxy fills its proxy state here from the
     * Realm's current object context.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RPendingAdditionalService" with primary key "abid". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RPendingAdditionalService", "abid");
    }

    public static RPendingAdditionalServiceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RPendingAdditionalServiceColumnInfo(schemaInfo);
    }

    /**
     * Only realm, object and update are passed on; the generated version also uses columnInfo, the
     * cache of objects already copied and the import flags.
     */
    public static RPendingAdditionalService copyOrUpdate(Realm realm, RPendingAdditionalServiceColumnInfo columnInfo, RPendingAdditionalService object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RPendingAdditionalService object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RPendingAdditionalService object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RPendingAdditionalService createDetachedCopy(RPendingAdditionalService realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
