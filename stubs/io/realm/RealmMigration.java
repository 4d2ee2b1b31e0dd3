// Stands in for Realm Java's io.realm.RealmMigration: upgrades a stored Realm from an older schema
// version; the in-memory stand-in runs it when a store opened in this process has an older version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
