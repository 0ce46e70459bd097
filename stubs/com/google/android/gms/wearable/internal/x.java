// Stand-in for com.google.android.gms.wearable.internal.x of Google Play services' wearable
// library, which can't be had here: two ints and a file descriptor, parcelled by
// unnamed.FileDescriptorCreator.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import unnamed.FileDescriptorCreator;

public class x implements Parcelable {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<x> CREATOR = new FileDescriptorCreator();

	public final int a;
	public final int b;
	public final ParcelFileDescriptor c;

	public x(int a, int b, ParcelFileDescriptor c) {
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
		FileDescriptorCreator.writeToParcel(this, dest, flags);
	}
}
