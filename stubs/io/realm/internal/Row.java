// Stands in for Realm Java's io.realm.internal.Row, a handle to a stored row in the native core.
// The in-memory stand-in keeps objects themselves, so there are no rows: callers pass null.
package io.realm.internal;

public interface Row {
}
