// Stands in for Realm Java's io.realm.internal.ColumnInfo: per-class column data that a generated
// proxy builds from the schema. In the in-memory stand-in it carries the class name and primary key.
package io.realm.internal;

public abstract class ColumnInfo {
    private final String className;
    private final String primaryKey;

    protected ColumnInfo(OsObjectSchemaInfo objectSchemaInfo) {
        this.className = objectSchemaInfo.getClassName();
        this.primaryKey = objectSchemaInfo.getPrimaryKey();
    }

    public String getClassName() {
        return className;
    }

    /** The name of the primary key field, or null when the class has none. */
    public String getPrimaryKey() {
        return primaryKey;
    }
}
