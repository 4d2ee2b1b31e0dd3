// Stands in for Realm Java's io.realm.RealmModel: the marker interface of every model class.
package io.realm;

public interface RealmModel {
}
