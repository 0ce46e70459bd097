/*
 * Reads the running app's own version name and version code from the package manager, looking the
 * package up by the application's package name. The two methods run the same lookup on their own
 * and share no state. A NameNotFoundException is caught and its stack trace is printed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * アプリのバージョン情報を取得するためのユーティリティメソッドをまとめたクラスです。
 */
public final class AppVersionInfo
{
    /**
     * アプリのバージョン名を取得します。
     * @param ctx アプリケーションコンテキスト
     * @return アプリのバージョン名
     */
    public static String getVersionName(Context ctx)
    {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try
        {
            // Flags 0 asks for the basic PackageInfo only, and that already carries versionName
            // and versionCode.
            info = manager.getPackageInfo(ctx.getApplicationInfo().packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return info.versionName;
    }

    /**
     * アプリのバージョンコードを取得します。
     * @param ctx アプリケーションコンテキスト
     * @return アプリのバージョンコード
     */
    public static int getVersionCode(Context ctx)
    {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try
        {
            info = manager.getPackageInfo(ctx.getApplicationInfo().packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return info.versionCode;
    }
}
