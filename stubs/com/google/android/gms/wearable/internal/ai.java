// Stand-in for com.google.android.gms.wearable.internal.ai of Google Play services' wearable
// library, which can't be had here: an element of the list t holds as its field 3. The creators
// use none of its contents, so it is parcelled as an object with no fields.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import unnamed.ParcelWriter;

public class ai implements Parcelable {
	public static final Parcelable.Creator<ai> CREATOR = new Parcelable.Creator<ai>() {
		@Override
		public ai createFromParcel(Parcel parcel) {
			parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
			return new ai();
		}

		@Override
		public ai[] newArray(int size) {
			return new ai[size];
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
