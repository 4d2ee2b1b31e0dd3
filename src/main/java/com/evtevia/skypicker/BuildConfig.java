package com.evtevia.skypicker;

public final class BuildConfig {
  public static final Boolean IS_STETHO_ENABLED = false;
}
