package com.ads;

public final class R {
  public static final class string {
    public static final int app_name = 2131623984;

    private string() {} // Prevent instantiation
  }
}
