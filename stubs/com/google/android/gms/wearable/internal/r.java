// Stand-in for com.google.android.gms.wearable.internal.r of Google Play services' wearable
// library, which can't be had here: two ints and a nested c, parcelled by
// unnamed.IntAndObjectCreator.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.c;

import unnamed.IntAndObjectCreator;

public class r implements Parcelable {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<r> CREATOR = new IntAndObjectCreator();

	public final int a;
	public final int b;
	public final c c;

	public r(int a, int b, c c) {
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
		IntAndObjectCreator.writeToParcel(this, dest, flags);
	}
}
