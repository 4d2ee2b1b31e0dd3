// Stands in for Realm Java's io.realm.Realm, whose native core cannot load on a JVM. Each
// configuration's Realm is an in-memory store (ObjectStore) kept for the life of the process;
// writes go through the generated mediator and proxies for the classes it lists.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static final Object LOCK = new Object();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration, ObjectStore store) {
        super(configuration, store);
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (LOCK) {
            if (applicationContext == null) {
                Context appContext = context.getApplicationContext();
                applicationContext = appContext != null ? appContext : context;
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (LOCK) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    /**
     * Opens the configuration's store, creating it at the configured schema version. A store of an
     * older version is emptied, migrated, or refused, as the configuration says.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Each call builds a new Realm over the shared store, unlike Realm Java, which hands back
        // the calling thread's cached instance and counts its references.
        synchronized (LOCK) {
            ObjectStore store = ObjectStore.find(configuration.getPath());
            if (store == null) {
                store = ObjectStore.create(configuration.getPath(), configuration.getSchemaVersion());
            } else if (store.schemaVersion > configuration.getSchemaVersion()) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                        configuration.getSchemaVersion(), store.schemaVersion));
            } else if (store.schemaVersion < configuration.getSchemaVersion()) {
                migrate(configuration, store);
            }
            return new Realm(configuration, store);
        }
    }

    private static void migrate(RealmConfiguration configuration, ObjectStore store) {
        long oldVersion = store.schemaVersion;
        if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
            store.deleteAll();
        } else if (configuration.getMigration() == null) {
            throw new RealmMigrationNeededException(configuration.getPath(),
                    "Migration is required due to schema version change from " + oldVersion + " to " + configuration.getSchemaVersion());
        } else {
            DynamicRealm dynamicRealm = new DynamicRealm(configuration, store);
            try {
                dynamicRealm.beginTransaction();
                configuration.getMigration().migrate(dynamicRealm, oldVersion, configuration.getSchemaVersion());
                dynamicRealm.commitTransaction();
            } finally {
                dynamicRealm.close();
            }
        }
        store.schemaVersion = configuration.getSchemaVersion();
    }

    /** Deletes the configuration's store. Fails while an instance of it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (LOCK) {
            return ObjectStore.delete(configuration.getPath());
        }
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** Deletes every object of the class; needs a write transaction. */
    public void delete(Class<? extends RealmModel> clazz) {
        where(clazz).findAll().deleteAllFromRealm();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * The flags are ignored in this stub, unlike Realm Java, which passes them on to the copy.
     */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return copy(object, false);
    }

    /**
     * The flags are ignored here as well.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkHasPrimaryKey(object);
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfValid();
        store.checkInTransaction();
        if (objects.isEmpty()) {
            return;
        }
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        if (mediator != null && mediator.getModelClasses().contains(ObjectStore.modelClass(objects.iterator().next()))) {
            mediator.insertOrUpdate(this, objects);
            return;
        }
        ObjectStore.insert(this, objects.iterator(), true);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkValidObjectForDetach(realmObject);
        return detach(realmObject, Integer.MAX_VALUE, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> unmanaged = new ArrayList<>();
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkValidObjectForDetach(object);
            unmanaged.add(detach(object, Integer.MAX_VALUE, cache));
        }
        return unmanaged;
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        if (mediator != null && mediator.getModelClasses().contains(ObjectStore.modelClass(object))) {
            return mediator.copyOrUpdate(this, object, update, new IdentityHashMap<>(), Collections.emptySet());
        }
        return store.copyToStore(this, object, update, new IdentityHashMap<>());
    }

    private <E extends RealmModel> E detach(E object, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        if (mediator != null && object instanceof RealmObjectProxy) {
            return mediator.createDetachedCopy(object, maxDepth, cache);
        }
        return ObjectStore.detach(object, 0, maxDepth, cache);
    }

    private void checkValidObjectForDetach(RealmModel object) {
        if (object == null || ObjectStore.storeOf(object) != store || !store.contains(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    private void checkHasPrimaryKey(RealmModel object) {
        if (object != null && ObjectStore.primaryKey(this, ObjectStore.modelClass(object)) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
