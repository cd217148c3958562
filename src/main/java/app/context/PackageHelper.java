/*
 * Wraps a Context for permission and package lookups, plus two caller checks used around binder
 * calls. isCallerInstantApp asks InstantAppDetector when the caller is this process and asks the
 * package manager for other uids. isPackageOfUid confirms that a package name belongs to a uid
 * through app ops or, before KitKat, through the uid's package list.
 */
package app.context;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * Additional helper methods on {@link android.content.pm.PackageManager}
 */
public class PackageHelper {

    protected final Context context;

    public PackageHelper(final Context context) {
        this.context = context;
    }

    public int checkPermission(final String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    /**
     * @return info as ApplicationInfo
     */
    public ApplicationInfo getAppInfo(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * @return info as PackageInfo
     */
    public PackageInfo getPackageInfo(
            final String packageName,
            final int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * @return true if the caller is an instant app, false otherwise
     */
    public boolean isCallerInstantApp() {
        // Outside a binder transaction this returns the process's own uid, so a local call takes
        // the self branch.
        int uid = android.os.Binder.getCallingUid();
        if (uid == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp(context);
        } else {
            // Before Android O there is no per-package query, so a foreign caller counts as not
            // instant; a uid with no name also returns false.
            if (PlatformVersion.isAtLeastO()) {
                String packageName = context.getPackageManager().getNameForUid(uid);
                if (packageName != null) {
                    return context.getPackageManager().isInstantApp(packageName);
                }
            }
            return false;
        }
    }

    /**
     * Check whether calling uid is the given package.
     *
     * @param uid         calling uid
     * @param packageName package given with intent, could be {@code null}
     * @return {@code true} if package belongs to uid, otherwise {@code false}
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageOfUid(int uid, String packageName) {
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager == null) {
                    // A missing service surfaces as NullPointerException, which the
                    // SecurityException handler below does not catch, so it reaches the caller.
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                // checkPackage throws SecurityException when the package does not belong to the
                // uid, so reaching the next line means it does.
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException ignored) {
                return false;
            }
        } else {
            // Older platforms compare the name against every package shared by the uid; a null
            // name or an unknown uid falls through to false.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                for (int i = 0; i < packagesForUid.length; i++) {
                    if (packageName.equals(packagesForUid[i])) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
