/*
 * Enumerates the supported ad kinds, with NONE meaning no ad.
 */
package com.gardeto.android.ad;

public enum AdType {
	NONE, ADMOB, ADLANTIS, WEBLINK, SCROLLING_WEBLINK, DIRECTTAP
}
