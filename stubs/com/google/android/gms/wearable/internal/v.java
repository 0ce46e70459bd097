// Stand-in for com.google.android.gms.wearable.internal.v of Google Play services' wearable
// library, which can't be had here: two ints and a nested m, parcelled by
// unnamed.IntAndSubObjectCreator.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.IntAndSubObjectCreator;

public class v implements Parcelable {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<v> CREATOR = new IntAndSubObjectCreator();

	public final int a;
	public final int b;
	public final m c;

	public v(int a, int b, m c) {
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
		IntAndSubObjectCreator.writeToParcel(this, dest, flags);
	}
}
