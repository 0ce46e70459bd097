/*
 * Application subclass that reads a locale string from the default shared preferences under
 * "locale_override" and applies it to the app's resources. It does this first in onCreate, before
 * the superclass call, and again after every configuration change. An empty or absent value falls
 * back to Locale.getDefault(). getLocaleOverride reads the same key with the same empty default.
 */
package com.gardeto.android.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;
import java.util.StringTokenizer;

public class NemoApplication extends Application
{
    public static String getLocaleOverride(Context ctx)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getString("locale_override", "");
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);

        // The override is applied again after each change so that the stored locale stays in force
        // over the incoming configuration.
        applyLocaleOverride(this);
    }

    private static void applyLocaleOverride(Context ctx)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

        String localePref = prefs.getString("locale_override", "");
        
        // Handle locale
        Configuration c = new Configuration();

        if (!TextUtils.isEmpty(localePref))
        {
            // locale: <language>[-r<country>][-<variant>]
            String language = "";
            String country = "";
            String variant = "";
            // The value is split into '-' tokens. The first is the language. A second token
            // starting with 'r' is the country minus its 'r', and an optional variant may follow
            // it. Any other second token is the variant. For example, "pt-rBR" gives pt, BR, ""
            // and "de-POSIX" gives de, "", POSIX.
            StringTokenizer st = new StringTokenizer(localePref, "-");

            language = st.nextToken();
            if(st.hasMoreTokens())
            {
                variant = st.nextToken();
                if(variant.startsWith("r"))
                {
                    country = variant.substring(1);
                    variant = "";

                    if(st.hasMoreTokens())
                    {
                        variant = st.nextToken();
                    }
                }
            }

            Locale loc = new Locale(language, country, variant);
            c.locale = loc;
        }
        else
            c.locale = Locale.getDefault();

        // Only the locale is set on the fresh Configuration before it is applied to the resources.
        ctx.getResources().updateConfiguration(c, null);
        ctx.getResources().flushLayoutCache();
    }

    @Override  
    public void onCreate() 
    {  
        applyLocaleOverride(this);
        super.onCreate();  
    }
}
