// Stand-in for com.google.android.gms.wearable.c of Google Play services' wearable library, which
// can't be had here: the object r nests as its field 3. The creators use none of its contents, so
// it is parcelled as an object with no fields.
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import unnamed.ParcelWriter;

public class c implements Parcelable {
	public static final Parcelable.Creator<c> CREATOR = new Parcelable.Creator<c>() {
		@Override
		public c createFromParcel(Parcel parcel) {
			parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
			return new c();
		}

		@Override
		public c[] newArray(int size) {
			return new c[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelWriter.finishHeader(dest, ParcelWriter.beginHeader(dest, 20293));
	}
}
