// Stand-in for com.google.android.gms.wearable.internal.m of Google Play services' wearable
// library, which can't be had here: an int, a Uri, a Bundle and bytes, parcelled by
// unnamed.UriBundleCreator.
package com.google.android.gms.wearable.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.UriBundleCreator;

public class m implements Parcelable {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<m> CREATOR = new UriBundleCreator();

	public final int a;
	private final Uri b;
	private final Bundle d;
	private final byte[] c;

	public m(int a, Uri b, Bundle d, byte[] c) {
		this.a = a;
		this.b = b;
		this.d = d;
		this.c = c;
	}

	public Uri b() {
		return b;
	}

	public byte[] c() {
		return c;
	}

	public Bundle d() {
		return d;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		UriBundleCreator.writeToParcel(this, dest, flags);
	}
}
