/*
 * Runtime thread checks: each assertion reads the current thread's name and throws
 * IllegalStateException on a mismatch. It requires either exactly "main" or a name starting with
 * RxCachedThread or DefaultDispatcher.
 */
package com.evtevia.skypicker.utils;

public class ThreadAssert {

    /**
     * Shared by both checks; after setEnabled(false), each check returns without doing anything.
     */
    private static boolean enabled = true;

    public static void isOnMainThread() {
        if(enabled) {
            final String threadName = getThreadName();
            if (!threadName.equals("main")) {
                throw new IllegalStateException("Not on AndroidSchedulers.mainThread() thread, threadName: " + threadName);
            }
        }
    }

    public static void isOnIoThread() {
        if(enabled) {
            final String threadName = getThreadName();
            if (!threadName.startsWith("RxCachedThread") && !threadName.startsWith("DefaultDispatcher")) {
                throw new IllegalStateException("Not on Schedulers.io() thread, threadName: " + threadName);
            }
        }
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    private static String getThreadName() {
        return Thread.currentThread().getName();
    }
}
