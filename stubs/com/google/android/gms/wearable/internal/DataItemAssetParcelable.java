// Stand-in for com.google.android.gms.wearable.internal.DataItemAssetParcelable of Google Play
// services' wearable library, which can't be had here: an int and two strings, parcelled by
// unnamed.DataItemAssetCreator.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DataItemAssetCreator;

public class DataItemAssetParcelable implements Parcelable {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<DataItemAssetParcelable> CREATOR = new DataItemAssetCreator();

	public final int a;
	private final String b;
	private final String c;

	public DataItemAssetParcelable(int a, String b, String c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public String b() {
		return b;
	}

	public String c() {
		return c;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		DataItemAssetCreator.writeToParcel(this, dest);
	}
}
