/*
 * Holds the server base address, the endpoint script names added to it, and the local storage
 * names shared by the async tasks and activities. Endpoints are joined as root + "/" + name, so
 * each name carries no leading slash.
 */
package com.melsatix.newsms.common;

public class U8Constants {
    public static final String SERVER_URLAPI_ROOT   = "http://sms.example/j";
    public static final String SERVER_URLAPI_LIST   = "sms_list.php";
    public static final String SERVER_URLAPI_CONTENT= "sms_content.php";
    public static final String SERVER_URLAPI_AJAX   = "sms_ajax.php";
    public static final String SERVER_APK_REVERSION = "sms_reversion.php";
    public static final String SERVER_URLAPI_AD     = "sms_ad.php";

    public static final String SERVER_AD_TYPE = "1";
    public static boolean              AD_TEST              = false;

    public static final String CACHE_DIR     =   ".sms/logo";

    public static final String LOCAL_DB_NAME    =   "newsms.db";
    public static final String LOCAL_TABLE_NAME =   "newsms_notes";
    /**
     * U8ReVersion reads the installed version code through this name, so it must match the package
     * the app is installed under.
     */
    public static final String LOCAL_PACKAGE_NAME   = "com.melsatix.newsms.activity";
}
