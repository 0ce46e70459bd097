package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MetaDataReader
{
    private static boolean enabled = false;

    /**
     * Without PackageManager.GET_META_DATA metaData is null. Any failure, including a
     * missing meta-data bundle, prints the stack trace and returns null.
     */
    private static String readMetaData(Context context, String key)
    {
        String value = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();

            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            value = metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }

        return value;
    }

    /**
     * Returns null when the key is missing or the class cannot be loaded, because Class.forName on
     * null throws and is caught.
     */
    public static Class getLaunchActivityClass(Context activity)
    {
        Class launchActivityClass = null;

        try {
            String className = readMetaData(activity, "launchActivityClass");
            launchActivityClass = Class.forName(className);
        }
        catch (Exception e) {
            e.printStackTrace();
            launchActivityClass = null;
        }

        return launchActivityClass;
    }
}
