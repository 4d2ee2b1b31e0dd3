/*
 * Holds the downloadable ticket for one transfer as a Realm object. Its id is taken from the
 * transfer's id and its file info is built from a URL. Equality and hashing use only that id, so
 * two tickets for transfers with the same id are equal.
 */
package com.evtevia.skypicker.realm;

import com.draviria.android.shared.utils.extension.legacy.ObjectExtensionsKt;

import io.realm.RealmObject;
import io.realm.com_evtevia_skypicker_realm_RTransferTicketRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RTransferTicket extends RealmObject
        implements com_evtevia_skypicker_realm_RTransferTicketRealmProxyInterface {
    private String id;
    private RTransfer transfer;
    private RDownloadableFile info;

    public RTransferTicket() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The transfer must be non-null, since its id is read at once. String.valueOf turns transfer
     * id 42 into "42", and a null id into the text "null". The file record receives only the URL;
     * its other two arguments are null.
     */
    public RTransferTicket(RTransfer transfer, String url) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$transfer(transfer);
        realmSet$id(String.valueOf(transfer.getTransferId()));
        realmSet$info(new RDownloadableFile(url, null, null));
    }

    public RDownloadableFile getInfo() {
        return realmGet$info();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o == this) {
            return true;
        } else if (o.getClass() != this.getClass()) {
            return false;
        } else {
            // Only the id is compared; the transfer and file info are ignored.
            RTransferTicket other = (RTransferTicket) o;
            return ObjectExtensionsKt.equals(realmGet$id(), other.realmGet$id());
        }
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals.
        return com.draviria.mobile.util.extension.ObjectExtensionsKt.hash(realmGet$id());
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
    public RTransfer realmGet$transfer() {
        return transfer;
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
    public void realmSet$transfer(RTransfer transfer) {
        this.transfer = transfer;
    }
}
