package com.VeldeRio.AdvancedLeadership;

public final class ExitHelper {

    /** Ends the app's process. */
    public static void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
