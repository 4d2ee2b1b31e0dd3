// Stands in for Realm Java's @RealmModule (io.realm.annotations): names a set of model classes for
// a RealmConfiguration. The in-memory stand-in keeps the attributes only for the annotated source.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean library() default false;

    boolean allClasses() default false;

    Class<?>[] classes() default {};
}
