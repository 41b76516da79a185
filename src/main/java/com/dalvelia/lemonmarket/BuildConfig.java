package com.dalvelia.lemonmarket;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zenritia.lemonmarket";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "yingyonghui";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "1.2";
}
