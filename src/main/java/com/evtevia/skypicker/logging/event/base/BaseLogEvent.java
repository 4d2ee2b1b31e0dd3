/*
 * Base for log events that turn themselves into event objects for each sender type. On first use
 * it reads the event's own fields by reflection, filters them per SenderType by annotations, and
 * caches one property map per sender. Each toXxxEvent method then takes a name, either from
 * getCustomName or built by convertName in that sender's format, and pairs it with that sender's
 * cached properties. Subclasses supply data as fields and can override getCustomName, getBundle or
 * the conversion methods.
 */
package com.evtevia.skypicker.logging.event.base;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviria.mobile.util.model.JsonObject;
import com.evtevia.skypicker.logging.event.annotation.ExtractProperties;
import com.evtevia.skypicker.logging.event.annotation.GdprRestricted;
import com.evtevia.skypicker.logging.event.annotation.IgnoreSenders;
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum;
import com.evtevia.skypicker.logging.event.sender.ExponeaEvent;
import com.evtevia.skypicker.logging.event.sender.FacebookEvent;
import com.evtevia.skypicker.logging.event.sender.FirebaseEvent;
import com.evtevia.skypicker.logging.event.sender.LogladyEvent;
import com.evtevia.skypicker.logging.event.sender.LogmoleEvent;
import com.evtevia.skypicker.logging.sender.base.SenderType;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NotImplementedError;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import static com.draviria.mobile.util.extension.legacy.StringExtensionsKt.isNullOrEmpty;

public abstract class BaseLogEvent extends JsonObject implements ILogEvent {
    /**
     * Properties of this event for each sender.
     */
    private final transient Map<SenderType, Map<String, Object>> sendersProperties = new HashMap<>();

    /**
     * Guarded by the sendersProperties lock and never reset, so fields changed after the first
     * getProperties call are not seen by later conversions.
     */
    private transient boolean arePropertiesCached = false;

    /**
     * With no custom name the DEFAULT format is used, e.g. category "Search" and action "Open"
     * give "Search: Open".
     */
    @Override
    public List<LogmoleEvent> toLogmoleEvent(@Nullable String category, @Nullable String action) {
        String name = getCustomName(SenderType.LOGMOLE);
        if (name == null) {
            name = convertName(EventNameFormat.DEFAULT, category, action);
        }

        return Collections.singletonList(new LogmoleEvent(name, getProperties(SenderType.LOGMOLE)));
    }

    /**
     * Keeps category and action separate instead of building a name, ignores getCustomName, and
     * stamps the UTC time at conversion.
     */
    @NonNull
    @Override
    public List<LogladyEvent> toLogladyEvent(
            @Nullable final String category,
            @Nullable final String action,
            @Nullable Map<String, Boolean> additionalProperties) {
        return Collections.singletonList(
                new LogladyEvent(
                        DateTime.now(DateTimeZone.UTC),
                        category,
                        action,
                        getProperties(SenderType.LOGLADY),
                        additionalProperties
                )
        );
    }

    /**
     * An empty bundle, for example one where every field is null or ignored for this sender,
     * selects the name-only overload.
     */
    @Override
    public List<FacebookEvent> toFacebookEvent(@Nullable final String category, @Nullable String action) {
        String name = getCustomName(SenderType.FACEBOOK);
        if (name == null) {
            name = convertName(EventNameFormat.FACEBOOK, category, action);
        }

        final Bundle bundle = getBundle();
        final FacebookEvent event;
        if (bundle.isEmpty()) {
            event = FacebookEvent.getLogEvent(name);
        } else {
            event = FacebookEvent.getLogEvent(name, bundle);
        }
        return Collections.singletonList(event);
    }

    /**
     * Default names are snake case, e.g. "Search" and "Open Result" give "search_open_result".
     */
    @Override
    public List<FirebaseEvent> toFirebaseEvent(@Nullable String category, @Nullable String action) {
        String name = getCustomName(SenderType.FIREBASE);
        if (name == null) {
            name = convertName(EventNameFormat.SNAKE_CASE, category, action);
        }

        return Collections.singletonList(
                FirebaseEvent.Companion.createLogEvent(name, getProperties(SenderType.FIREBASE))
        );
    }

    /**
     * Throws for every event class that does not override it.
     */
    @Override
    public List<ExponeaEvent> toExponeaEvent(@NonNull EventNameFormat eventNameFormat, @Nullable String category, @Nullable String action) {
        throw new NotImplementedError("There is no generic implementation of Exponea event.");
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + super.toString();
    }

    /**
     * A null or empty action becomes "Unknown" before any format is applied, so DEFAULT with no
     * category and no action returns "Unknown". A missing category is dropped by each format
     * rather than printed.
     */
    protected final String convertName(@NonNull EventNameFormat format, @Nullable String category, @Nullable String action) {

        if (isNullOrEmpty(action)) {
            action = "Unknown";
        }

        switch (format) {
            case PASCAL_CASE:
                return convertToPascalCase(category, action);
            case PASCAL_CASE_ONLY_CATEGORY:
                return convertCategoryToPascalCase(category, action);
            case SNAKE_CASE:
                return convertToSnakeCase(category, action);
            case FACEBOOK:
                return convertToFacebookEvent(category, action);
            case DEFAULT:
            default:
                return convertToDefault(category, action);
        }
    }

    /**
     * Returns properties parsed from the fields of this event for given sender. Fields marked
     * by {@link com.evtevia.skypicker.logging.event.annotation.IgnoreSenders} are not sent
     * to the listed senders and fields marked
     * by {@link com.evtevia.skypicker.logging.event.annotation.ExtractProperties} are parsed
     * as nested properties.
     *
     */
    protected Map<String, Object> getProperties(@NonNull SenderType sender) {

        // when calling this method for the first time, parse and cache properties
        synchronized (sendersProperties) {
            if (!arePropertiesCached) {
                parseAndCacheProperties();
            }
        }

        // The lookup takes the lock again. The caller gets the cached map object itself for the
        // sender, or a new empty map when no field produced a value for it.
        return getCachedProperties(sender);
    }

    /**
     * Facebook support {@link Bundle} to log custom events. Override this method to add custom.
     *
     * @return {@link Bundle} containing all properties.
     */
    @Deprecated
    protected Bundle getBundle() {
        // Order matters: String, Boolean and the boxed numbers are all Serializable, so they are
        // checked before the Serializable branch. A Boolean is stored as the text "true" or
        // "false", and values that are neither Serializable nor Parcelable are left out.
        final Bundle parameters = new Bundle();

        for (Map.Entry<String, Object> entry : getProperties(SenderType.FACEBOOK).entrySet()) {
            String name = entry.getKey();
            Object value = entry.getValue();

            if (value instanceof Boolean) {
                parameters.putString(name, value.toString());
            } else if (value instanceof String) {
                parameters.putString(name, (String) value);
            } else if (value instanceof Integer) {
                parameters.putInt(name, (Integer) value);
            } else if (value instanceof Long) {
                parameters.putLong(name, (Long) value);
            } else if (value instanceof Float) {
                parameters.putFloat(name, (Float) value);
            } else if (value instanceof Double) {
                parameters.putDouble(name, (Double) value);
            } else if (value instanceof Serializable) {
                parameters.putSerializable(name, (Serializable) value);
            } else if (value instanceof Parcelable) {
                parameters.putParcelable(name, (Parcelable) value);
            }
        }
        return parameters;
    }

    /**
     * Returns a custom event name for given sender, or <code>null</code> to use the generated one.
     */
    @Nullable
    protected String getCustomName(@NonNull final SenderType targetSender) {
        return null;
    }

    /**
     * A sender with no stored map, for example one outside the generic sender types, gets an empty
     * map rather than null.
     */
    private Map<String, Object> getCachedProperties(@NonNull final SenderType targetSender) {
        synchronized (sendersProperties) {
            Map<String, Object> properties = sendersProperties.get(targetSender);
            if (properties != null) {
                return properties;
            }
            return new HashMap<>();
        }
    }

    private void parseAndCacheProperties() {
        // mark as cached before parsing to prevent parsing again on re-entrant calls
        arePropertiesCached = true;

        // getClass() is the runtime subclass, so the concrete event's fields are the ones read.
        Collection<Field> fields = getPropertyFields(getClass());
        parseFields(fields, this, null);
    }

    /**
     * instance is null when an ExtractProperties field holds null; every nested value then reads
     * as null and is skipped.
     */
    private void parseFields(@NonNull final Collection<Field> fields,
                             @Nullable final Object instance,
                             @Nullable final Set<SenderType> parentIgnoredSenders) {

        synchronized (sendersProperties) {
            for (Field field : fields) {
                if (!shouldBeParsed(field)) {
                    continue;
                }

                // Nested fields are flattened into the same per-sender maps under their own names,
                // with no prefix from the enclosing field.
                if (field.isAnnotationPresent(ExtractProperties.class)) {
                    Collection<Field> innerFields = getPropertyFields(field.getType());
                    Object fieldInstance = getValue(field, instance);
                    // A deeper ExtractProperties field passes on its own ignored senders together
                    // with its ancestors'.
                    Set<SenderType> ignoredSenders = getIgnoredSenders(field);
                    if (parentIgnoredSenders != null) {
                        ignoredSenders.addAll(parentIgnoredSenders);
                    }

                    parseFields(innerFields, fieldInstance, ignoredSenders);
                    continue;
                }

                String propertyName = getNormalizedName(field);
                Object propertyValue = getValue(field, instance);

                // A null value leaves the key out of every sender's map instead of storing null.
                if (propertyValue == null) {
                    continue;
                }
                // Enum values implementing LoggingEnum are logged through their getValue() result
                // rather than the constant itself.
                if (propertyValue instanceof LoggingEnum) {
                    propertyValue = ((LoggingEnum) propertyValue).getValue();
                }
                Set<SenderType> ignoredSenders = getIgnoredSenders(field);

                // Only generic sender types get maps. A field is skipped for a sender ignored by
                // itself or by any enclosing ExtractProperties field; for example @GdprRestricted
                // removes it from every GDPR-restricted sender type.
                for (SenderType senderType : SenderType.getAllGenericSenderTypes()) {
                    if (parentIgnoredSenders != null && parentIgnoredSenders.contains(senderType)) {
                        continue;
                    }

                    if (ignoredSenders.contains(senderType)) {
                        continue;
                    }

                    Map<String, Object> senderProperties = sendersProperties.get(senderType);
                    if (senderProperties == null) {
                        senderProperties = new HashMap<>();
                        sendersProperties.put(senderType, senderProperties);
                    }
                    // When two fields share a name, for example an outer field and one inside an
                    // extracted object, the value written last stays.
                    senderProperties.put(propertyName, propertyValue);
                }
            }
        }
    }

    /**
     * Returns all public fields from given {@link Class} object, together with declared
     * fields that have a Kotlin style <code>getXyz()</code>/<code>isXyz()</code> getter.
     */
    private Collection<Field> getPropertyFields(@NonNull Class<?> clazz) {

        // getFields includes inherited public fields, while getDeclaredFields covers only this
        // class but includes private ones.
        final Field[] classPublicFields = clazz.getFields();
        final Field[] classDeclaredFields = clazz.getDeclaredFields();

        // store every public field
        final Map<String, Field> map = new HashMap<>();
        for (Field field : classPublicFields) {
            map.put(field.getName(), field);
        }

        // if there is a proper Kotlin getter, take property declared field,
        // otherwise ignore field
        for (Field field : classDeclaredFields) {
            String fieldName = field.getName();
            // A public field wins a name clash. A non-public field declared here is kept only if
            // the class has a public no-argument getter named as getKotlinFieldGetterName gives.
            if (!map.containsKey(fieldName)) {
                try {
                    clazz.getMethod(getKotlinFieldGetterName(field));
                    map.put(fieldName, field);
                } catch (NoSuchMethodException e) {
                    /* ignore field */
                }
            }
        }

        return map.values();
    }

    @NonNull
    private String getKotlinFieldGetterName(@NonNull final Field field) {
        final String fieldName = field.getName();

        final boolean fieldStartsWithIs = fieldName.length() > 2 && (
                !Character.isLetter(fieldName.charAt(2))
                        || Character.isUpperCase(fieldName.charAt(2)));

        return fieldName.startsWith("is") && fieldStartsWithIs
                ? fieldName
                : "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
    }

    /**
     * Excludes static fields such as constants and companion references, and transient ones.
     */
    private boolean shouldBeParsed(@NonNull Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    /**
     * Return value won't be <code>null</code>.
     */
    @NonNull
    private Set<SenderType> getIgnoredSenders(@NonNull Field field) {
        Set<SenderType> set = new HashSet<>();

        if (field.isAnnotationPresent(GdprRestricted.class)) {
            set.addAll(SenderType.getGdprRestrictedSenderTypes());
        }

        IgnoreSenders ignoreSenders = field.getAnnotation(IgnoreSenders.class);
        if (ignoreSenders != null) {
            set.addAll(Arrays.asList(ignoreSenders.senders()));
        }

        return set;
    }

    /**
     * Remove <code>$</code> prefix from the field name.
     */
    private String getNormalizedName(@NonNull Field field) {
        String name = field.getName();
        if (name.charAt(0) == '$') {
            name = name.substring(1);
        }
        return name;
    }

    /**
     * A null instance gives null, which the caller treats as no value.
     */
    private Object getValue(@NonNull Field field, @Nullable Object instance) {
        Object value = null;
        if (instance == null) {
            return null;
        }
        try {
            // Made accessible so private declared fields can be read, then switched back after the
            // read.
            field.setAccessible(true);
            value = field.get(instance);
            field.setAccessible(false);
        } catch (IllegalAccessException e) {
            // inaccessible field is treated as having no value
        }
        return value;
    }

    /**
     * E.g. "Search" and "Open" give "Search: Open"; with no category only the action is returned.
     */
    private String convertToDefault(@Nullable String category, @Nullable String action) {
        if (!isNullOrEmpty(category)) {
            return category + ": " + action;
        }

        return action;
    }

    /**
     * E.g. "booking" and "open_detail" give "BookingOpenDetail".
     */
    private String convertToPascalCase(String category, String action) {
        return isNullOrEmpty(category)
                ? convertToPascalCase(action)
                : convertToPascalCase(category) + convertToPascalCase(action);
    }

    /**
     * Uses the action only when there is no category, e.g. "Search" and "Open" give "Search".
     */
    private String convertCategoryToPascalCase(String category, String action) {
        return isNullOrEmpty(category)
                ? convertToPascalCase(action)
                : convertToPascalCase(category);
    }

    /**
     * Non-letter chars, digits included, are dropped and the next letter is upper-cased, e.g.
     * "step2go" gives "StepGo". Other letters keep their case.
     */
    private String convertToPascalCase(String name) {

        if (isNullOrEmpty(name)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(Character.toUpperCase(name.charAt(0)));
        boolean edit = false;

        for (int i = 1; i < name.length(); i++) {

            char signOnIndex = name.charAt(i);

            if (!Character.isLetter(signOnIndex)) {
                edit = true;
                continue;
            }

            if (edit) {
                edit = false;
                signOnIndex = Character.toUpperCase(signOnIndex);
            }

            builder.append(signOnIndex);
        }

        return builder.toString();
    }

    private String convertToSnakeCase(String category, String action) {
        return isNullOrEmpty(category)
                ? convertToSnakeCase(action)
                : convertToSnakeCase(category)
                + "_"
                + convertToSnakeCase(action);
    }

    /**
     * Letters are lower-cased and each run of non-letters becomes one underscore, e.g. "Flight -
     * Search" gives "flight_search". A trailing non-letter leaves a trailing "_".
     */
    private String convertToSnakeCase(String name) {

        if (isNullOrEmpty(name)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(Character.toLowerCase(name.charAt(0)));
        boolean edit = false;

        for (int i = 1; i < name.length(); i++) {

            char signOnIndex = name.charAt(i);

            if (Character.isLetter(signOnIndex)) {
                builder.append(Character.toLowerCase(signOnIndex));
                edit = false;
            } else if (!edit) {
                builder.append("_");
                edit = true;
            }
        }

        return builder.toString();
    }

    /**
     * Each ":" in the action becomes " -", e.g. "Search" and "Results: loaded" give "Search -
     * Results - loaded".
     */
    private String convertToFacebookEvent(String category, String action) {
        if (isNullOrEmpty(category)) {
            return action.replaceAll(":", " -");
        }

        return category + " - " + action.replaceAll(":", " -");
    }
}
