/*
 * Realm model holding an airline's id and name, copied from an Airline model object. Equality
 * covers both fields, while the hash uses only the id.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;
import com.evtevia.skypicker.model.init.Airline;

import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RAirlineRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("DefaultAnnotationParam")
public class RAirline extends RealmObject implements com_evtevia_skypicker_realm_RAirlineRealmProxyInterface {

    private String id;
    private String name;

    /**
     * When Realm creates this class as a managed proxy subclass, the proxy must get its object
     * context injected before any field access; a plain unmanaged instance skips this step.
     */
    public RAirline() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies id and name through the realmSet$ accessors, so the values go through the proxy when
     * the object is managed.
     */
    public RAirline(Airline airline) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(airline.getId());
        realmSet$name(airline.getName());
    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (object == this) return true;
        if (object.getClass() != getClass()) {
            return false;
        }

        RAirline rAirline = (RAirline) object;
        return ObjectExtensionsKt.equals(realmGet$id(), rAirline.realmGet$id())
                && ObjectExtensionsKt.equals(realmGet$name(), rAirline.realmGet$name());
    }

    /**
     * Hashing only the id stays consistent with equals: two airlines equal on id and name always
     * share an id, and therefore a hash.
     */
    @Override
    public int hashCode() {
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(realmGet$id());
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
