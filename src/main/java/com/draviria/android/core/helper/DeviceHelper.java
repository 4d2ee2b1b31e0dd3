/*
 * Answers questions about the device, its screen and the installed app, mostly by reading
 * Android's Build fields, the resources helper and the application context, and keeps no state of
 * its own beyond those two references. Size checks compare the configuration's smallest width with
 * fixed dp limits, so they don't change when the device is rotated. getDeviceInfo gathers nearly
 * every other answer into one DeviceInfo.
 */
package com.draviria.android.core.helper;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.pm.PackageInfoCompat;

import com.evtevia.skypicker.constant.BuildFlavor;
import com.evtevia.skypicker.logging.configuration.DeviceInfo;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import timber.log.Timber;

/**
 * Facts about the device, its screen and the installed app. Screen sizes follow the layout
 * qualifiers: the search form has its tablet layout from sw540dp, tablets start at sw600dp and
 * large tablets at sw720dp.
 */
public class DeviceHelper {

    private static final int TABLET_SEARCH_SCREEN_MIN_WIDTH_DP = 540;
    private static final int TABLET_MIN_WIDTH_DP = 600;
    private static final int X_TABLET_MIN_WIDTH_DP = 720;

    private final Context applicationContext;
    private final ResourcesHelper resourcesHelper;

    public DeviceHelper(Context applicationContext, ResourcesHelper resourcesHelper) {
        this.applicationContext = applicationContext;
        this.resourcesHelper = resourcesHelper;
    }

    // region Screen

    public boolean isDualPane() {
        return resourcesHelper.isDualPane();
    }

    public boolean isTabletSearchScreen() {
        // e.g. a smallest width of 560dp passes this check but not isTablet, so such a device gets
        // the tablet search form while isPhone still returns true.
        return getSmallestScreenWidthDp() >= TABLET_SEARCH_SCREEN_MIN_WIDTH_DP;
    }

    public boolean isTablet() {
        return getSmallestScreenWidthDp() >= TABLET_MIN_WIDTH_DP;
    }

    public boolean isXTablet() {
        return getSmallestScreenWidthDp() >= X_TABLET_MIN_WIDTH_DP;
    }

    public boolean isPhone() {
        return !isTablet();
    }

    public boolean isPortrait() {
        return resourcesHelper.isPortrait();
    }

    public boolean isLandscape() {
        // Compares the configuration orientation directly, unlike isPortrait, which is left to the
        // resources helper.
        return resourcesHelper.getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * A tablet held upright shows two columns where a dual-pane layout is not used.
     */
    public boolean hasTwoColumnsInPortrait() {
        return isTablet() && isPortrait();
    }

    public boolean isDualPaneOrTwoColumns() {
        return isDualPane() || hasTwoColumnsInPortrait();
    }

    public int getScreenWidth() {
        return resourcesHelper.getWidthPixels();
    }

    public int getScreenHeight() {
        return resourcesHelper.getHeightPixels();
    }

    public float getScreenWidthDp() {
        // Pixels divided by density, e.g. 1080 px at density 2.625 gives about 411.4 dp.
        return getScreenWidth() / resourcesHelper.getDensity();
    }

    public float getScreenHeightDp() {
        return getScreenHeight() / resourcesHelper.getDensity();
    }

    public float getScreenDiagonalInch() {
        // Uses the physical dpi of each axis, cast to double so the division keeps its fraction;
        // e.g. 1080 × 2400 px at 420 dpi on both axes gives 2.57 and 5.71 in, and a diagonal of
        // about 6.27 in.
        final double widthInch = getScreenWidth() / (double) resourcesHelper.getXdpi();
        final double heightInch = getScreenHeight() / (double) resourcesHelper.getYdpi();
        return (float) Math.sqrt(widthInch * widthInch + heightInch * heightInch);
    }

    /**
     * Pixels of the given percentage of the screen width, e.g. 50 on a 1080 px wide screen gives 540.
     */
    public float screenPercentToPx(float percent) {
        return getScreenWidth() * percent / 100f;
    }

    public float getFontScale() {
        return resourcesHelper.getFontScale();
    }

    public boolean isRightToLeft() {
        return resourcesHelper.isRightToLeft();
    }

    private int getSmallestScreenWidthDp() {
        // smallestScreenWidthDp is the smaller of the two screen sides in dp, so it stays the same
        // in portrait and landscape.
        return applicationContext.getResources().getConfiguration().smallestScreenWidthDp;
    }

    // endregion

    // region Device

    public boolean isLowRamDevice() {
        final ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        // A null ActivityManager is read as not low-RAM.
        return activityManager != null && activityManager.isLowRamDevice();
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public boolean isEmulator() {
        // Any single match among these build strings counts as an emulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    /**
     * The device's own id for this app (Settings.Secure.ANDROID_ID), or "" when there is none.
     */
    @SuppressLint("HardwareIds")
    public String getMobileUid() {
        final String id = Settings.Secure.getString(applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * Blocks on Play services, so call it off the main thread; "" when the id can't be had.
     */
    public String getAdvertisingId() {
        try {
            // Any failure from Play services, checked or not, is caught, logged as a warning and
            // turned into an empty id.
            final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext);
            final String id = info.getId();
            return id != null ? id : "";
        } catch (Exception e) {
            Timber.w(e, "getAdvertisingId()");
            return "";
        }
    }

    // endregion

    // region App

    public String getVersionName() {
        final PackageInfo packageInfo = getPackageInfo();
        // A missing package info and a null versionName both give an empty string.
        return packageInfo != null && packageInfo.versionName != null ? packageInfo.versionName : "";
    }

    public int getVersionCode() {
        final PackageInfo packageInfo = getPackageInfo();
        // The long version code is cast to int, keeping only its low 32 bits; 0 when the package
        // info can't be read.
        return packageInfo != null ? (int) PackageInfoCompat.getLongVersionCode(packageInfo) : 0;
    }

    /**
     * e.g. "com.example.app/2024.1.0 (Android 14; Google Pixel 7)".
     */
    public String getUserAgent() {
        // With an empty version name the text reads as package name, slash, then the space before
        // the parenthesis.
        return applicationContext.getPackageName() + "/" + getVersionName()
                + " (Android " + getSystemVersion() + "; " + getDeviceManufacturer() + " " + getDeviceModel() + ")";
    }

    private PackageInfo getPackageInfo() {
        try {
            // Flags 0 asks for no extra package data; a NameNotFoundException is logged and turned
            // into null, which both version getters handle.
            return applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "getPackageInfo()");
            return null;
        }
    }

    // endregion

    /**
     * Reads the package manager, so callers run it off the main thread.
     */
    public DeviceInfo getDeviceInfo() {
        // Arguments are positional, so their order must follow the DeviceInfo constructor; a
        // missing os.version property becomes the text "null" through String.valueOf, and a device
        // listing no ABIs sends an empty string.
        return new DeviceInfo(
                "android",
                getSystemVersion(),
                Build.VERSION.SDK_INT,
                getDeviceManufacturer(),
                getDeviceModel(),
                Build.ID,
                String.valueOf(System.getProperty("os.version")),
                Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "",
                getVersionName(),
                getVersionCode(),
                BuildFlavor.get().getDistributionLogAttribute(),
                isEmulator(),
                isPhone(),
                isTablet(),
                isPortrait(),
                isLandscape(),
                isDualPane(),
                hasTwoColumnsInPortrait(),
                getScreenWidth(),
                getScreenHeight(),
                isLowRamDevice(),
                getUserAgent(),
                getMobileUid()
        );
    }
}
