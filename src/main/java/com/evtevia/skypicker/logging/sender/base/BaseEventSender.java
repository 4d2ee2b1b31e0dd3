/*
 * Holds the context, session id, configuration, device info and user info that a concrete sender
 * needs, and filters each incoming log event before handing it on. send(ILogEvent) asks the
 * configuration whether the event's runtime class is enabled for the subclass's SenderType, then
 * looks up the mapped name and category for that class. It calls the abstract three-argument send
 * only when a non-empty name exists. User info is the only field that can change after
 * construction.
 */
package com.evtevia.skypicker.logging.sender.base;

import android.content.Context;

import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.logging.configuration.Configuration;
import com.evtevia.skypicker.logging.configuration.DeviceInfo;
import com.evtevia.skypicker.logging.configuration.UserInfo;
import com.evtevia.skypicker.logging.event.base.ILogEvent;
import com.evtevia.skypicker.logging.event.base.ISenderEvent;

import org.jetbrains.annotations.NotNull;

public abstract class BaseEventSender<T extends ISenderEvent> implements IEventSender
{
    private final @NotNull Context context;
    private final @NotNull String sessionId;
    private final @NotNull Configuration configuration;

    private final @NotNull DeviceInfo deviceInfo;
    /**
     * Not final: setUserInfo swaps it, and later getUserInfo calls see the new value.
     */
    private @NotNull UserInfo userInfo;

    public BaseEventSender(@NotNull Context context, @NotNull String sessionId, @NotNull Configuration configuration, @NotNull DeviceInfo deviceInfo, @NotNull UserInfo userInfo)
    {
        this.context = context;
        this.sessionId = sessionId;
        this.configuration = configuration;

        this.deviceInfo = deviceInfo;
        this.userInfo = userInfo;
    }

    public @NotNull Context getContext()
    {
        return context;
    }

    public @NotNull String getSessionId()
    {
        return sessionId;
    }

    public @NotNull DeviceInfo getDeviceInfo()
    {
        return deviceInfo;
    }

    public @NotNull UserInfo getUserInfo()
    {
        return userInfo;
    }

    public @NotNull Configuration getConfiguration()
    {
        return configuration;
    }

    @Override
    public void setUserInfo(@NotNull UserInfo userInfo)
    {
        this.userInfo = userInfo;
    }

    @Override
    public void send(@NotNull ILogEvent event)
    {
        // Lookups use the concrete runtime class, so each event subclass needs its own
        // configuration entries.
        Class<?> eventClass = event.getClass();
        Configuration config = getConfiguration();

        if (!config.isEventEnabled(getType(), eventClass))
        {
            return;
        }

        String eventName = config.getEventName(eventClass);
        String eventCategory = config.getEventCategory(eventClass);

        // An enabled event with a null or empty mapped name is still dropped here.
        if (StringExtensionsKt.isNullOrEmpty(eventName))
        {
            return;
        }

        send(eventCategory, eventName, event);
    }

    protected abstract SenderType getType();

    protected abstract void send(String category, String event, ILogEvent value);
}
