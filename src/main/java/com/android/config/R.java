package com.android.config;

public final class R {
  public static final class string {
    public static final int applovin_sdk_key = 2131623987;

    public static final int facebook_app_id = 2131624038;

    private string() {} // Prevent instantiation
  }
}
