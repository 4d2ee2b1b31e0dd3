// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RServicePackageRuleset,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RServicePackageRuleset is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RServicePackageRuleset;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Passes copies, inserts and detached copies of RServicePackageRuleset to ObjectStore, which
 * stores them under the key rulesetId; the column info and cache arguments that Realm's generated
 * proxy relies on are ignored here.
 */
public class com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy extends RServicePackageRuleset implements RealmObjectProxy {

    /**
     * Unlike Realm's generated column info, this one records no per-field column keys; it only
     * passes the RServicePackageRuleset object schema to ColumnInfo.
     */
    static final class RServicePackageRulesetColumnInfo extends ColumnInfo {
        RServicePackageRulesetColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RServicePackageRuleset"));
        }
    }

    com_evtevia_skypicker_realm_RServicePackageRulesetRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RServicePackageRuleset" with primary key "rulesetId". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RServicePackageRuleset", "rulesetId");
    }

    public static RServicePackageRulesetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RServicePackageRulesetColumnInfo(schemaInfo);
    }

    public static RServicePackageRuleset copyOrUpdate(Realm realm, RServicePackageRulesetColumnInfo columnInfo, RServicePackageRuleset object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RServicePackageRuleset object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RServicePackageRuleset object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RServicePackageRuleset createDetachedCopy(RServicePackageRuleset realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
