// Stand-in for com.google.android.gms.wearable.internal.p of Google Play services' wearable
// library, which can't be had here: three ints, parcelled by unnamed.ThreeIntCreator.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ThreeIntCreator;

public class p implements Parcelable {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<p> CREATOR = new ThreeIntCreator();

	public final int a;
	public final int b;
	public final int c;

	public p(int a, int b, int c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ThreeIntCreator.writeToParcel(this, dest);
	}
}
