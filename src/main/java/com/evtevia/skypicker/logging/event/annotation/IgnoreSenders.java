package com.evtevia.skypicker.logging.event.annotation;

import com.evtevia.skypicker.logging.sender.base.SenderType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fields annotated with this annotation are not sent to the senders listed in
 * {@link #senders()}
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IgnoreSenders {

    /**
     * Added to any senders excluded by GdprRestricted. On an ExtractProperties field, the
     * exclusion applies to all its nested fields.
     */
    SenderType[] senders();
}
