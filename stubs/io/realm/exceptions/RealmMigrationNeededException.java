// Stands in for Realm Java's io.realm.exceptions.RealmMigrationNeededException: thrown when a
// stored Realm has an older schema version and the configuration gives no way to migrate it.
package io.realm.exceptions;

public final class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
