// Stands in for the proxy class that Realm's annotation processor generates for com.draviria.android.billingdetails.model.realm.RBillingDetails,
// which the generated DefaultRealmModuleMediator routes to. In the in-memory Realm stand-in a
// managed RBillingDetails is an instance of this class whose values stay in the model's own fields.
package io.realm;

import com.draviria.android.billingdetails.model.realm.RBillingDetails;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy extends RBillingDetails implements RealmObjectProxy {

    static final class RBillingDetailsColumnInfo extends ColumnInfo {
        RBillingDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            super(schemaInfo.getObjectSchemaInfo("RBillingDetails"));
        }
    }

    com_draviria_android_billingdetails_model_realm_RBillingDetailsRealmProxy() {
    }

    /**
     * The body is empty in this stub, while a generated proxy sets up its object's state with the
     * Realm and row here.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    /** The class is stored as "RBillingDetails" with primary key "id". */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("RBillingDetails", "id");
    }

    public static RBillingDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RBillingDetailsColumnInfo(schemaInfo);
    }

    /**
     * The column info, cache and import flags are ignored in this stub, while the generated method
     * uses the cache to copy each object of a graph only once.
     */
    public static RBillingDetails copyOrUpdate(Realm realm, RBillingDetailsColumnInfo columnInfo, RBillingDetails object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ObjectStore.copyOrUpdate(realm, object, update);
    }

    public static void insert(Realm realm, RBillingDetails object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, false);
    }

    public static void insertOrUpdate(Realm realm, RBillingDetails object, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, Collections.singletonList(object).iterator(), true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ObjectStore.insert(realm, objects, true);
    }

    public static RBillingDetails createDetachedCopy(RBillingDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ObjectStore.detach(realmObject, currentDepth, maxDepth, cache);
    }
}
