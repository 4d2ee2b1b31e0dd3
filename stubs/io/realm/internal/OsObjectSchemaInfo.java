// Stands in for Realm Java's io.realm.internal.OsObjectSchemaInfo: the schema a generated proxy
// declares for one model class. The in-memory stand-in needs the class name and primary key.
package io.realm.internal;

public class OsObjectSchemaInfo {
    private final String className;
    private final String primaryKey;

    public OsObjectSchemaInfo(String className, String primaryKey) {
        this.className = className;
        this.primaryKey = primaryKey;
    }

    public String getClassName() {
        return className;
    }

    /** The name of the primary key field, or null when the class has none. */
    public String getPrimaryKey() {
        return primaryKey;
    }
}
