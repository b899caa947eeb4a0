// Stand-in for the ad SDK's targeting settings: it only keeps the modes it is given.
package com.adview;

public class AdViewTargeting {
    public enum UpdateMode { EVERYTIME }

    public enum RunMode { TEST }

    private static UpdateMode updateMode;
    private static RunMode runMode;

    public static void setUpdateMode(UpdateMode mode) {
        updateMode = mode;
    }

    public static void setRunMode(RunMode mode) {
        runMode = mode;
    }
}
