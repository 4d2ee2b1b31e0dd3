// Part of the in-memory stand-in for Realm Java, whose native core cannot load on a JVM: one store
// per Realm file name keeps the managed objects of each model class in memory. Values live in the
// models' own fields; a managed object of a class the mediator knows is an instance of its proxy.
// Write transactions take the store's lock and are rolled back from a snapshot on cancel.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class ObjectStore {

    private static final Map<String, ObjectStore> STORES = new HashMap<>();
    // Every object a store ever managed, also after it was deleted, so that it then reads as
    // managed but no longer valid.
    private static final Map<Object, ObjectStore> OWNERS = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final String path;
    long schemaVersion;
    int openInstances;
    // Changes on every add, delete, commit and rollback, so live results know to look again.
    long version;

    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private Snapshot snapshot;
    // Values of fields that a migration's schema has but the model class does not.
    final Map<Object, Map<String, Object>> extraValues = new IdentityHashMap<>();
    // Objects of classes that exist only in a migration's schema, by class name.
    final Map<String, List<DynamicRealmObject>> dynamicTables = new LinkedHashMap<>();

    private ObjectStore(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    static ObjectStore find(String path) {
        synchronized (STORES) {
            return STORES.get(path);
        }
    }

    static ObjectStore create(String path, long schemaVersion) {
        synchronized (STORES) {
            ObjectStore store = new ObjectStore(path, schemaVersion);
            STORES.put(path, store);
            return store;
        }
    }

    static boolean delete(String path) {
        synchronized (STORES) {
            ObjectStore store = STORES.get(path);
            if (store == null) {
                return false;
            }
            if (store.openInstances > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + path);
            }
            STORES.remove(path);
            synchronized (OWNERS) {
                OWNERS.values().removeIf(owner -> owner == store);
            }
            return true;
        }
    }

    static ObjectStore storeOf(Object object) {
        return OWNERS.get(object);
    }

    // ---- Model reflection ----

    @SuppressWarnings("unchecked")
    static Class<? extends RealmModel> modelClass(RealmModel object) {
        Class<?> clazz = object.getClass();
        return (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz);
    }

    /** The persisted fields of a model class: every instance field not static, transient or @Ignore. */
    static List<Field> fields(Class<?> modelClass) {
        return FIELDS.computeIfAbsent(modelClass, clazz -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    result.add(field);
                }
            }
            return result;
        });
    }

    static Field field(Class<?> modelClass, String name) {
        for (Field field : fields(modelClass)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + field.getName(), e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field " + field.getName(), e);
        }
    }

    /** Reads a field, or a path of link fields joined with dots, as queries name them. */
    static Object readPath(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            // Each step reads one object's field, so a path through a list field doesn't resolve
            // here, while Realm queries follow a list link such as dogs.name and match when any
            // element does.
            Field field = field(modelClass((RealmModel) value), name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + value.getClass().getSimpleName() + "'.");
            }
            value = get(value, field);
        }
        return value;
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** The primary key field: the one the mediator's schema names, else the one marked @PrimaryKey. */
    static Field primaryKey(BaseRealm realm, Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = realm.getConfiguration().getSchemaMediator();
        if (mediator != null && mediator.getModelClasses().contains(clazz)) {
            String name = realm.getColumnInfo(clazz).getPrimaryKey();
            return name == null ? null : field(clazz, name);
        }
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    // ---- Stored objects ----

    synchronized boolean contains(Object object) {
        List<RealmModel> table = tables.get(modelClass((RealmModel) object));
        if (table == null) {
            return false;
        }
        for (RealmModel stored : table) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    synchronized List<RealmModel> objects(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        return table == null ? Collections.emptyList() : new ArrayList<>(table);
    }

    synchronized List<Class<?>> storedClasses() {
        return new ArrayList<>(tables.keySet());
    }

    synchronized void add(RealmModel object) {
        tables.computeIfAbsent(modelClass(object), clazz -> new ArrayList<>()).add(object);
        OWNERS.put(object, this);
        version++;
    }

    synchronized RealmModel findByPrimaryKey(Class<?> clazz, Field primaryKey, Object key) {
        for (RealmModel stored : objects(clazz)) {
            if (valuesEqual(get(stored, primaryKey), key)) {
                return stored;
            }
        }
        return null;
    }

    /** Removes the object and every link and list entry that points at it. */
    synchronized void delete(Object object) {
        List<RealmModel> table = tables.get(modelClass((RealmModel) object));
        if (table == null || !table.removeIf(stored -> stored == object)) {
            return;
        }
        version++;
        for (List<RealmModel> other : tables.values()) {
            for (RealmModel stored : other) {
                for (Field field : fields(modelClass(stored))) {
                    Object value = get(stored, field);
                    if (value == object) {
                        set(stored, field, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeStored(object);
                    }
                }
            }
        }
    }

    synchronized void deleteAll() {
        tables.clear();
        version++;
        dynamicTables.clear();
        extraValues.clear();
    }

    static boolean valuesEqual(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            if (stored instanceof Double || stored instanceof Float || value instanceof Double || value instanceof Float) {
                return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
            }
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }

    // ---- Copying in and out ----

    /**
     * Copies an object graph into the store. An object already stored is returned as it is; an
     * object whose primary key is stored updates that object when update is set, else fails.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copyToStore(Realm realm, E object, boolean update, Map<Object, Object> cache) {
        if (object == null) {
            return null;
        }
        if (storeOf(object) == this) {
            return object;
        }
        Object cached = cache.get(object);
        if (cached != null) {
            return (E) cached;
        }
        Class<E> clazz = (Class<E>) modelClass(object);
        Field primaryKey = primaryKey(realm, clazz);
        E target = null;
        if (primaryKey != null) {
            Object key = get(object, primaryKey);
            target = (E) findByPrimaryKey(clazz, primaryKey, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
        }
        boolean created = target == null;
        if (created) {
            target = newManaged(realm, clazz);
        }
        cache.put(object, target);
        for (Field field : fields(clazz)) {
            set(target, field, copyValueToStore(realm, get(object, field), update, cache));
        }
        if (created) {
            add(target);
        }
        return target;
    }

    /** What a generated proxy's copyOrUpdate does: copies the object graph into the Realm. */
    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update) {
        return realm.store.copyToStore(realm, object, update, new IdentityHashMap<>());
    }

    /** What a generated proxy's insert and insertOrUpdate do: copies in, keeping nothing. */
    static void insert(Realm realm, Iterator<? extends RealmModel> objects, boolean update) {
        Map<Object, Object> cache = new IdentityHashMap<>();
        while (objects.hasNext()) {
            realm.store.copyToStore(realm, objects.next(), update, cache);
        }
    }

    private Object copyValueToStore(Realm realm, Object value, boolean update, Map<Object, Object> cache) {
        if (value instanceof RealmModel) {
            return copyToStore(realm, (RealmModel) value, update, cache);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.addStored(element instanceof RealmModel ? copyToStore(realm, (RealmModel) element, update, cache) : element);
            }
            list.owner = realm;
            return list;
        }
        return value;
    }

    /** A new managed instance: the mediator's proxy for a class it knows, else the class itself. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E newManaged(BaseRealm realm, Class<E> clazz) {
        RealmProxyMediator mediator = realm.getConfiguration().getSchemaMediator();
        if (mediator != null && mediator.getModelClasses().contains(clazz)) {
            ColumnInfo columnInfo = realm.getColumnInfo(clazz);
            return mediator.newInstance(clazz, realm, null, columnInfo, false, Collections.<String>emptyList());
        }
        // A class the mediator doesn't know is stored as a plain instance here; Realm refuses such
        // a class as not part of the Realm's schema.
        return newInstance(clazz);
    }

    /**
     * An unmanaged copy of a stored object, following links down to maxDepth; deeper links are
     * null. The cache keeps shared objects shared in the copy.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, int currentDepth, int maxDepth,
                                           Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (object == null || currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        if (cached != null && currentDepth >= cached.minDepth) {
            return (E) cached.object;
        }
        Class<E> clazz = (Class<E>) modelClass(object);
        E copy = cached != null ? (E) cached.object : newInstance(clazz);
        cache.put(object, new RealmObjectProxy.CacheData<>(currentDepth, copy));
        for (Field field : fields(clazz)) {
            Object value = get(object, field);
            if (value instanceof RealmModel) {
                value = detach((RealmModel) value, currentDepth + 1, maxDepth, cache);
            } else if (value instanceof RealmList) {
                if (currentDepth == maxDepth) {
                    value = null;
                } else {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmModel ? detach((RealmModel) element, currentDepth + 1, maxDepth, cache) : element);
                    }
                    value = list;
                }
            }
            set(copy, field, value);
        }
        return copy;
    }

    // ---- Transactions and notifications ----

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        synchronized (this) {
            snapshot = new Snapshot();
        }
    }

    void commitTransaction(Realm realm) {
        checkInTransaction();
        try {
            if (realm != null) {
                adoptReachable(realm);
            }
            synchronized (this) {
                snapshot = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
        // Listeners run here on the committing thread, right after the commit and once the lock is
        // free; Realm delivers change notifications later and asynchronously, on the looper thread
        // of each listening Realm.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    void cancelTransaction() {
        checkInTransaction();
        try {
            synchronized (this) {
                snapshot.restore();
                snapshot = null;
                version++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /**
     * Copies in the unmanaged objects that were set on stored objects during the transaction, as a
     * proxy's setter would have done at once.
     */
    private void adoptReachable(Realm realm) {
        Map<Object, Object> cache = new IdentityHashMap<>();
        for (Class<?> clazz : storedClasses()) {
            for (RealmModel stored : objects(clazz)) {
                for (Field field : fields(clazz)) {
                    Object value = get(stored, field);
                    if (value instanceof RealmModel && storeOf(value) != this) {
                        set(stored, field, copyToStore(realm, (RealmModel) value, primaryKey(realm, modelClass((RealmModel) value)) != null, cache));
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        list.owner = realm;
                        for (int i = 0; i < list.size(); i++) {
                            Object element = list.get(i);
                            if (element instanceof RealmModel && storeOf(element) != this) {
                                list.setStored(i, copyToStore(realm, (RealmModel) element, primaryKey(realm, modelClass((RealmModel) element)) != null, cache));
                            }
                        }
                    }
                }
            }
        }
    }

    /** The state of every stored object when a transaction began. */
    private final class Snapshot {
        /**
         * Only tables, model field values and lists are saved, so a cancel leaves changes to
         * extraValues and dynamicTables in place, including those deleteAll cleared; Realm rolls
         * back every change of the transaction.
         */
        private final Map<Class<?>, List<RealmModel>> savedTables = new LinkedHashMap<>();
        private final Map<Object, Object[]> savedValues = new IdentityHashMap<>();
        private final Map<RealmList<?>, List<Object>> savedLists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
                savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmModel object : entry.getValue()) {
                    List<Field> fields = fields(entry.getKey());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = get(object, fields.get(i));
                        if (values[i] instanceof RealmList) {
                            savedLists.put((RealmList<?>) values[i], new ArrayList<>((RealmList<?>) values[i]));
                        }
                    }
                    savedValues.put(object, values);
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
                for (RealmModel object : entry.getValue()) {
                    if (!savedValues.containsKey(object)) {
                        OWNERS.remove(object);
                    }
                }
            }
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<Object, Object[]> entry : savedValues.entrySet()) {
                List<Field> fields = fields(modelClass((RealmModel) entry.getKey()));
                for (int i = 0; i < fields.size(); i++) {
                    set(entry.getKey(), fields.get(i), entry.getValue()[i]);
                }
            }
            for (Map.Entry<RealmList<?>, List<Object>> entry : savedLists.entrySet()) {
                ((RealmList<Object>) entry.getKey()).replaceStored(entry.getValue());
            }
        }
    }
}
