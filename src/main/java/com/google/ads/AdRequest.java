/*
 * Exposes a deprecated constant copied from AdConstants during static class initialization.
 */
package com.google.ads;

import unnamed.AdConstants;

@Deprecated
public final class AdRequest
{

    public static final String      a;

    static
    {
        a = AdConstants.REQUEST_STRING;
    }
}
