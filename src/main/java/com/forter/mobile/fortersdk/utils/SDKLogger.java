/*
 * Static logging facade for the SDK in which only logInfo writes anything, through Log.i and only
 * while debugEnabled is true; the warning, debug, verbose and error methods discard their input.
 */
package com.forter.mobile.fortersdk.utils;

import android.util.Log;

public abstract class SDKLogger {

    private static final int MAX_TAG_LENGTH = 19;
    private static int logLevel;
    private static boolean debugEnabled = false;

    /**
     * Adds the "Ftr-" prefix and cuts the tag to 19 characters, so a 25-character tag keeps its
     * first 19 and the result is 23 characters long.
     */
    private static String createTag(String tag) {
        return tag.length() > MAX_TAG_LENGTH ? "Ftr-" + tag.substring(0, MAX_TAG_LENGTH)
                                             : "Ftr-" + tag;
    }

    public static synchronized void setLogLevel(int newLevel) {
        // Values outside 0 to 5 are ignored, so setLogLevel(7) leaves the previous level in place.
        if (newLevel <= 5 && newLevel >= 0) logLevel = newLevel;
    }

    public static void logWarning(String tag, String msg) {
        logWarning(tag, msg, null);
    }

    // No-op.
    public static void logWarning(String tag, String msg, Throwable tr) {
    }

    public static void logDebug(String tag, String msg) {
        logDebug(tag, msg, null);
    }

    // No-op.
    public static void logDebug(String tag, String msg, Throwable tr) {
    }

    public static void logVerbose(String tag, String msg) {
        logVerbose(tag, msg, null);
    }

    // No-op.
    public static void logVerbose(String tag, String msg, Throwable tr) {
    }

    // No-op.
    public static void logError(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg){
        if(debugEnabled) {
            Log.i(createTag(tag), msg);
        }
    }
}
