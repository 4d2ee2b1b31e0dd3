// Stands in for Realm Java's io.realm.RealmConfiguration: names a Realm, its schema version, its
// migration and its model module. With no module (or the default one) the generated
// io.realm.DefaultRealmModuleMediator routes the model classes, found by name as Realm does; a
// module with no generated mediator has its classes handled directly by the in-memory store.
package io.realm;

import io.realm.internal.RealmProxyMediator;
import io.realm.exceptions.RealmException;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;
    private final RealmProxyMediator schemaMediator;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.schemaMediator = createMediator(builder.modules);
    }

    private static RealmProxyMediator createMediator(Object[] modules) {
        String mediatorName = "io.realm.DefaultRealmModuleMediator";
        if (modules != null) {
            if (modules.length != 1) {
                // More than one module gives no mediator in this stub, unlike Realm Java, which
                // combines the modules' mediators.
                return null;
            }
            mediatorName = "io.realm." + modules[0].getClass().getSimpleName() + "Mediator";
        }
        try {
            Class<?> mediatorClass = Class.forName(mediatorName);
            java.lang.reflect.Constructor<?> constructor = mediatorClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            // A missing mediator class gives null here, unlike Realm Java, which throws a
            // RealmException.
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create " + mediatorName, e);
        }
    }

    public String getPath() {
        // Only the file name is returned, unlike Realm Java, which returns the file's full path.
        return realmFileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    /** The generated mediator of the configured module, or null when it has none. */
    public RealmProxyMediator getSchemaMediator() {
        return schemaMediator;
    }

    public static class Builder {
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;
        private Object[] modules;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Object[] all = new Object[1 + additionalModules.length];
            all[0] = baseModule;
            System.arraycopy(additionalModules, 0, all, 1, additionalModules.length);
            this.modules = all;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
