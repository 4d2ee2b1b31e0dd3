/*
 * Lists log destinations, each paired with its name string.
 */
package com.evtevia.skypicker.logging.sender.base

enum class Destination(val destinationName: String) {
    DATADOG("datadog"), EXPONEA("mobile-exponea"), FIREBASE("firebase"), FACEBOOK("facebook"), LOGMOLE("logmole"),
    LOGZ("logz");
}
