// Stand-in for com.google.android.gms.wearable.internal.b of Google Play services' wearable
// library, which can't be had here: an int, a binder and intent filters, parcelled by
// unnamed.FilteredBinderCreator.
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FilteredBinderCreator;

public class b implements Parcelable {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<b> CREATOR = new FilteredBinderCreator();

	public final int a;
	private final IBinder b;
	public final IntentFilter[] c;

	public b(int a, IBinder b, IntentFilter[] c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public IBinder a() {
		return b;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		FilteredBinderCreator.writeToParcel(this, dest, flags);
	}
}
