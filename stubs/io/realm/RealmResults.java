// Stands in for Realm Java's io.realm.RealmResults: the live result of a query. It answers from the
// store as it is now, so it follows every committed change, and tells listeners after each commit.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    private final BaseRealm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private final Runnable storeListener = this::notifyListeners;
    private List<E> current;
    private long currentVersion = -1;

    RealmResults(BaseRealm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private synchronized List<E> current() {
        if (current == null || currentVersion != realm.store.version) {
            currentVersion = realm.store.version;
            current = query.evaluate();
        }
        List<E> valid = new ArrayList<>(current.size());
        for (E object : current) {
            if (realm.store.contains(object)) {
                valid.add(object);
            }
        }
        return valid;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    /** Deletes every object of the results from the Realm. False when there was none. */
    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        List<E> objects = current();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            realm.store.delete(object);
        }
        return true;
    }

    /**
     * A null listener is accepted in this stub, while Realm throws IllegalArgumentException for
     * it.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) {
            realm.store.addListener(storeListener);
        }
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.store.removeListener(storeListener);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.removeListener(storeListener);
    }

    private void notifyListeners() {
        if (realm.isClosed()) {
            removeAllChangeListeners();
            return;
        }
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
