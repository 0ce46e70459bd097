// Stand-in for com.google.android.gms.wearable.internal.t of Google Play services' wearable
// library, which can't be had here: two ints and a list of ai, parcelled by
// unnamed.IntAndListCreator.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.IntAndListCreator;

public class t implements Parcelable {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<t> CREATOR = new IntAndListCreator();

	public final int a;
	public final int b;
	public final List<ai> c;

	public t(int a, int b, List<ai> c) {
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
		IntAndListCreator.writeToParcel(this, dest);
	}
}
