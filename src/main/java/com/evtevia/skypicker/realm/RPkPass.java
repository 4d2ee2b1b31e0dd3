/*
 * Stores one passenger's downloadable pass as a Realm object. It holds an id built from the pass
 * kind, the booking number and the passenger id, the file to fetch, and the owning passenger. The
 * constructor fills all three fields; the other methods only read them, with equality and hash
 * keyed on the id.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.feature.realm.api.domain.deprecated.IPkPass;
import com.draviria.android.shared.utils.extension.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RPkPassRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class RPkPass extends RealmObject implements IPkPass, com_evtevia_skypicker_realm_RPkPassRealmProxyInterface {

    private String id;
    private RDownloadableFile info;

    private RPassenger passenger;

    public RPkPass() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RPkPass(RPassenger passenger, String bookingNumber, String url, Boolean isGoogle) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$passenger(passenger);
        // For example, a Google pass for booking "123" and passenger 7 gets "GPK_123_7", and any
        // other pass gets "PK_123_7". isGoogle and passenger must not be null, since both are
        // dereferenced here.
        this.realmSet$id((isGoogle ? "GPK" : "PK") + "_" + bookingNumber + "_" + passenger.getId());
        this.realmSet$info(new RDownloadableFile(url, null, null));
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public RDownloadableFile getInfo() {
        return realmGet$info();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than an exact class match, so a Realm proxy can equal an unmanaged
        // pass.
        if (!(o instanceof RPkPass)) return false;

        RPkPass rPkPass = (RPkPass) o;

        // Compares id and file info but not the passenger. The id on this side must be non-null,
        // since equals is called on it.
        return getId().equals(rPkPass.getId()) &&
               Objects.equals(getInfo(), rPkPass.getInfo());
    }

    @Override
    public int hashCode() {
        return ObjectExtensionsKt.hash(realmGet$id());
    }

    @Override
    public String toString() {
        return "RPkPass{" +
                "id='" + realmGet$id() + '\'' +
                ", info=" + realmGet$info() +
                ", passenger=" + realmGet$passenger() +
                '}';
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RDownloadableFile realmGet$info() {
        return info;
    }

    @Override
    public RPassenger realmGet$passenger() {
        return passenger;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$info(RDownloadableFile info) {
        this.info = info;
    }

    @Override
    public void realmSet$passenger(RPassenger passenger) {
        this.passenger = passenger;
    }
}
