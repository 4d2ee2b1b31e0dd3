// Stands in for Realm Java's io.realm.exceptions.RealmPrimaryKeyConstraintException: thrown by
// copyToRealm/insert/createObject when an object with the same primary key is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
