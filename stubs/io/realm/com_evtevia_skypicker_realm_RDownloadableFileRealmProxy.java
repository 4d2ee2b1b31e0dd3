// Stands in for the proxy class that Realm's annotation processor generates for com.evtevia.skypicker.realm.RDownloadableFile,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RDownloadableFile is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.evtevia.skypicker.realm.RDownloadableFile;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_evtevia_skypicker_realm_RDownloadableFileRealmProxy extends RDownloadableFile implements RealmObjectProxy {

    static final class RDownloadableFileColumnInfo extends ColumnInfo {
        RDownloadableFileColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RDownloadableFile"));
        }
    }

    com_evtevia_skypicker_realm_RDownloadableFileRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RDownloadableFile" with primary key "url". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RDownloadableFile", "url");
    }

    public static RDownloadableFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RDownloadableFileColumnInfo(schemaInfo);
    }

    public static RDownloadableFile copyOrUpdate(Realm realm, RDownloadableFileColumnInfo columnInfo, RDownloadableFile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RDownloadableFile object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RDownloadableFile object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RDownloadableFile createDetachedCopy(RDownloadableFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
