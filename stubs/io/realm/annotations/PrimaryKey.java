// Stands in for Realm Java's @PrimaryKey (io.realm.annotations): marks the field that the in-memory
// Realm stand-in uses to find an existing object in copyToRealmOrUpdate and insertOrUpdate.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
