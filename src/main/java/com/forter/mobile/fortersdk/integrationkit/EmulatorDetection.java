/*
 * Scores the device against emulator-typical values in Build fields and returns the verdict as the
 * string "true", "false" or "unknown". One exact device signature answers "true" at once.
 * Otherwise each of seven fields that matches one of its listed values adds a point, and the total
 * is cached in a static field for later calls. More than four points gives "true"; any exception
 * during the checks gives "unknown".
 */
package com.forter.mobile.fortersdk.integrationkit;

import android.annotation.SuppressLint;
import android.os.Build;

public abstract class EmulatorDetection {
    /**
     * -1 means not yet computed; once set, the score is reused without reading Build again.
     */
    private static int rating = -1;

    public static String isEmulator() {
        try {
            // The signature check runs on every call, before the cached score is consulted.
            if (isNoxEmulator()) {
                return "true";
            }
            if (rating < 0) {
                int count = 0;
                // Each field is compared by calling equals on it, so a null field would throw and
                // the call would return "unknown".
                if (Build.PRODUCT.equals("sdk")
                        || Build.PRODUCT.equals("google_sdk")
                        || Build.PRODUCT.equals("sdk_google_phone_x86")
                        || Build.PRODUCT.equals("sdk_x86")
                        || Build.PRODUCT.equals("vbox86p")
                        || Build.PRODUCT.equals("remix_x86_64")
                        || Build.PRODUCT.equals("gce_x86_phone")) {
                    count++;
                }

                if (Build.MANUFACTURER.equals("unknown")
                        || Build.MANUFACTURER.equals("Genymotion")) {
                    count++;
                }

                if (Build.BRAND.equals("generic")
                        || Build.BRAND.equals("generic_x86")
                        || Build.BRAND.equals("Jide")) {
                    count++;
                }

                if (Build.DEVICE.equals("generic")
                        || Build.DEVICE.equals("generic_x86")
                        || Build.DEVICE.equals("vbox86p")
                        || Build.DEVICE.equals("gce_x86")
                        || Build.DEVICE.equals("remix_x86_64")) {
                    count++;
                }

                if (Build.MODEL.equals("sdk")
                        || Build.MODEL.equals("google_sdk")
                        || Build.MODEL.equals("Android SDK built for x86")
                        || Build.MODEL.equals("GCE x86 phone")) {
                    count++;
                }


                if (Build.HARDWARE.equals("goldfish")
                        || Build.HARDWARE.equals("vbox86")
                        || Build.HARDWARE.equals("gce_x86")
                        || Build.HARDWARE.equals("remix_x86_64")) {
                    count++;
                }

                // Fingerprint checks use contains, so each listed fragment may appear anywhere in
                // the fingerprint.
                if (Build.FINGERPRINT.contains("generic/sdk/generic")
                        || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")
                        || Build.FINGERPRINT.contains("generic/google_sdk/generic")
                        || Build.FINGERPRINT.contains("Android/sdk_google_phone_x86/generic_x86")
                        || Build.FINGERPRINT.contains("generic/vbox86p/vbox86p")
                        || Build.FINGERPRINT.contains("generic/gce_x86_phone/gce_x86")
                        || Build.FINGERPRINT.contains("Jide/remix_x86_64/remix_x86_64:6.0.1")) {
                    count++;
                }

                // only cache the rating once every check has completed
                rating = count;
            }
            // E.g. five matching fields score 5 and give "true"; four score 4 and give "false".
            return (rating<=4 ? "false" : "true") ;
        } catch (Exception e) {
            return "unknown";
        }
    }

    @SuppressLint("HardwareIds")
    private static boolean isNoxEmulator() {
        try {

            String bootloader = Build.BOOTLOADER;
            String serial = Build.SERIAL;

            if (Build.VERSION.RELEASE.equals("4.4.2") &&
                    Build.BRAND.equalsIgnoreCase("xiaomi") &&
                    Build.MANUFACTURER.equalsIgnoreCase("Lenovo") &&
                    bootloader.equalsIgnoreCase("Nox") &&
                    serial.equalsIgnoreCase("Nox")) {
                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
