// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RJourney,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RJourney is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RJourney;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RJourneyRealmProxy extends RJourney implements RealmObjectProxy {

    static final class RJourneyColumnInfo extends ColumnInfo {
        RJourneyColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RJourney"));
        }
    }

    com_evtevia_skypicker_realm_RJourneyRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RJourney" with primary key "bookingId". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RJourney", "bookingId");
    }

    public static RJourneyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RJourneyColumnInfo(schemaInfo);
    }

    public static RJourney copyOrUpdate(Realm realm, RJourneyColumnInfo columnInfo, RJourney object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RJourney object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RJourney object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RJourney createDetachedCopy(RJourney realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
