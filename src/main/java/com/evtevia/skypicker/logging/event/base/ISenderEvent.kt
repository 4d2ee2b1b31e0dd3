/*
 * Marker interface with no members; implementing it only adds the type.
 */
package com.evtevia.skypicker.logging.event.base

interface ISenderEvent
