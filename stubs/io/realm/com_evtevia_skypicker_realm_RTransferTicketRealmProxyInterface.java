// Stands in for the interface that Realm's annotation processor generates for the model
// com.evtevia.skypicker.realm.RTransferTicket: one realmGet$/realmSet$ accessor per persisted field.
package io.realm;

import com.evtevia.skypicker.realm.RDownloadableFile;
import com.evtevia.skypicker.realm.RTransfer;

public interface com_evtevia_skypicker_realm_RTransferTicketRealmProxyInterface {
    public String realmGet$id();
    public RDownloadableFile realmGet$info();
    public RTransfer realmGet$transfer();
    public void realmSet$id(String id);
    public void realmSet$info(RDownloadableFile info);
    public void realmSet$transfer(RTransfer transfer);
}
