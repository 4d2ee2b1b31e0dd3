// Stands in for Realm Java's io.realm.BaseRealm: what Realm and DynamicRealm share, an open handle
// on the in-memory store of one configuration with its write transactions.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRealm implements Closeable {

    /** Per thread, what a proxy being constructed by the mediator belongs to. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final RealmConfiguration configuration;
    final ObjectStore store;
    private boolean closed;
    private OsSchemaInfo schemaInfo;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    BaseRealm(RealmConfiguration configuration, ObjectStore store) {
        this.configuration = configuration;
        this.store = store;
        synchronized (store) {
            store.openInstances++;
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void beginTransaction() {
        checkIfValid();
        store.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitTransaction(this instanceof Realm ? (Realm) this : null);
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        return !closed && store.isInTransaction();
    }

    public void deleteAll() {
        checkIfValid();
        store.checkInTransaction();
        store.deleteAll();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (store.isInTransaction()) {
            store.cancelTransaction();
        }
        closed = true;
        synchronized (store) {
            store.openInstances--;
        }
    }

    /**
     * Only closing is checked here; Realm also throws when an instance is used from a thread other
     * than the one that opened it.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        if (schemaInfo == null) {
            schemaInfo = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
        }
        return columnInfos.computeIfAbsent(clazz, modelClass -> mediator.createColumnInfo(modelClass, schemaInfo));
    }

    public static final class RealmObjectContext {
        private BaseRealm realm;
        private ColumnInfo columnInfo;

        /**
         * The row, default-value flag and excluded fields are dropped here; Realm's own context
         * keeps them for the proxy to read back.
         */
        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludedFields) {
            this.realm = realm;
            this.columnInfo = columnInfo;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public void clear() {
            realm = null;
            columnInfo = null;
        }
    }
}
