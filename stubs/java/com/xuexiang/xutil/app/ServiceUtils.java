// Stand-in for XUtil's ServiceUtils (com.xuexiang:xutil is not served here): stops the app's services.
package com.xuexiang.xutil.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public final class ServiceUtils {

    private ServiceUtils() {
    }

    /**
     * Stops every service the app declares (a service that isn't running is left as it is).
     */
    public static void stopAllRunningService(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            context.stopService(new Intent().setComponent(new ComponentName(service.packageName, service.name)));
        }
    }
}
