/*
 * Lifecycle and delivery contract for one analytics backend: initialize, update user info, send
 * events, flush buffered ones, dispose.
 */
package com.evtevia.skypicker.logging.sender.base;

import com.evtevia.skypicker.logging.configuration.UserInfo;
import com.evtevia.skypicker.logging.event.base.ILogEvent;

import org.jetbrains.annotations.NotNull;

public interface IEventSender
{
    void setUserInfo(@NotNull UserInfo userInfo);

    void send(@NotNull ILogEvent event);

    void flush();

    void dispose();

    void initialize();
}
