// Stands in for Realm Java's io.realm.RealmList: the list type of model fields. A list held by a
// stored object belongs to that object's Realm: an unmanaged model object added to it is first
// copied into the Realm, as a managed RealmList does.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements RandomAccess {

    private final List<E> elements = new ArrayList<>();
    // The Realm of the stored object holding this list; null while the list is unmanaged.
    Realm owner;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        Collections.addAll(elements, objects);
    }

    @Override
    public E get(int location) {
        return elements.get(location);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int location, E object) {
        elements.add(location, copyIn(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return elements.set(location, copyIn(object));
    }

    @Override
    public E remove(int location) {
        modCount++;
        return elements.remove(location);
    }

    /** The first object; throws when the list is empty. */
    public E first() {
        if (elements.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return elements.get(0);
    }

    /** The last object; throws when the list is empty. */
    public E last() {
        if (elements.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return elements.get(elements.size() - 1);
    }

    /** Deletes every object of this list from the Realm, which also empties the list. */
    public boolean deleteAllFromRealm() {
        if (owner == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        if (elements.isEmpty()) {
            return false;
        }
        for (Object element : new ArrayList<>(elements)) {
            RealmObject.deleteFromRealm((RealmModel) element);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private E copyIn(E object) {
        if (owner != null && object instanceof RealmModel && ObjectStore.storeOf(object) == null) {
            RealmModel model = (RealmModel) object;
            return (E) (ObjectStore.primaryKey(owner, ObjectStore.modelClass(model)) != null
                    ? owner.copyToRealmOrUpdate(model)
                    : owner.copyToRealm(model));
        }
        return object;
    }

    // Changes made by the store itself, with no copying in.

    void addStored(E object) {
        elements.add(object);
    }

    void setStored(int location, E object) {
        elements.set(location, object);
    }

    void removeStored(Object object) {
        elements.removeIf(element -> element == object);
    }

    void replaceStored(Collection<E> objects) {
        elements.clear();
        elements.addAll(objects);
    }
}
