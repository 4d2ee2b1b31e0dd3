/*
 * Describes one event bound for the app-events logger as an immutable value. Each static factory
 * chooses a Type and fills only the fields that type uses, and FacebookEventSender switches on
 * that type to pick the logger call. IDENTIFY carries just a visitor id, LOG a name and a bundle,
 * VALUE_TO_SUM a name, a number and optional parameters, and PURCHASE a number and parameters with
 * an empty name. A lazily created day formatter is shared through a static field.
 */
package com.evtevia.skypicker.logging.event.sender;

import android.os.Bundle;

import com.draviria.mobile.util.model.JsonObject;
import com.evtevia.skypicker.logging.event.base.ISenderEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FacebookEvent extends JsonObject implements ISenderEvent
{
    /**
     * Shared by all instances; created on the first getDateFormat call and reused after that.
     */
    private static DateFormat dateFormat;

    private final @NotNull String name;
    private final @Nullable Bundle properties;
    /**
     * Boxed so IDENTIFY and LOG events can leave it null; the sender skips value and purchase
     * logging when it is null.
     */
    private final @Nullable Double valueToSum;
    private final @Nullable String visitorId;
    private final Type type;

    public static FacebookEvent getIdentifyEvent(@NotNull String visitorId)
    {
        return new FacebookEvent("", null, null, visitorId, Type.IDENTIFY);
    }

    public static FacebookEvent getLogEvent(@NotNull String name)
    {
        // Gets a fresh empty bundle, so the sender merges only its common properties into this
        // event.
        return new FacebookEvent(name, new Bundle(), null, null, Type.LOG);
    }

    public static FacebookEvent getLogEvent(@NotNull String name, @NotNull Bundle params)
    {
        return new FacebookEvent(name, params, null, null, Type.LOG);
    }

    public static FacebookEvent getLogEventWithValueToSum(@NotNull String name, double valueToSum)
    {
        return new FacebookEvent(name, null, valueToSum, null, Type.VALUE_TO_SUM);
    }

    public static FacebookEvent getLogEventWithValueToSumAndParams(@NotNull String name, @NotNull Bundle params, double valueToSum)
    {
        return new FacebookEvent(name, params, valueToSum, null, Type.VALUE_TO_SUM);
    }

    public static FacebookEvent getPurchaseEvent(double valueToSum, @NotNull Bundle params)
    {
        return new FacebookEvent("", params, valueToSum, null, Type.PURCHASE);
    }

    public static DateFormat getDateFormat()
    {
        if (dateFormat == null)
        {
            dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        }

        return dateFormat;
    }

    private FacebookEvent(@NotNull String name, @Nullable Bundle properties, @Nullable Double valueToSum, @Nullable String visitorId, Type type)
    {
        this.name = name;
        this.properties = properties;
        this.valueToSum = valueToSum;
        this.visitorId = visitorId;
        this.type = type;
    }

    public @NotNull String getName()
    {
        return name;
    }

    public @Nullable Bundle getProperties()
    {
        return properties;
    }

    public @Nullable String getVisitorId()
    {
        return visitorId;
    }

    public @Nullable Double getValueToSum()
    {
        return valueToSum;
    }

    public Type getType()
    {
        return type;
    }

    public enum Type
    {
        IDENTIFY, LOG, VALUE_TO_SUM, PURCHASE
    }
}
