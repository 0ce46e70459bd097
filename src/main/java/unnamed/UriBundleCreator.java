/*
 * Writes and reads a safe parcel for m: an int under id 1, a Uri under id 2, a Bundle under id 4,
 * and a byte array under id 5. createFromParcel loops over headers up to the object's end, fills
 * the known ids, and skips everything else. It builds m only when the read ends exactly at that
 * end.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.m;

public final class UriBundleCreator implements Parcelable.Creator {
	public static void writeToParcel(m item, Parcel parcel, int flags) {
		int start = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, item.a);
		ParcelWriter.writeParcelable(parcel, 2, item.b(), flags, false);
		// No field is written under id 3. A parcel that has one is skipped by the reader's default
		// case.
		ParcelWriter.writeBundle(parcel, 4, item.d());
		ParcelWriter.writeByteArray(parcel, 5, item.c());
		ParcelWriter.finishHeader(parcel, start);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		Uri uri = null;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		Bundle bundle = null;
		byte[] data = null;
		int field1 = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (65535 & header) {
				case 1:
					field1 = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					// The Uri is rebuilt through Uri.CREATOR and stays null if field 2 is absent.
					uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
					break;
				case 4:
					bundle = SafeParcelReader.createBundle(parcel, header);
					break;
				case 5:
					data = SafeParcelReader.createByteArray(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Reads that stop past end mean a field overran, and a ParseException follows.
		if (parcel.dataPosition() == end) {
			return new m(field1, uri, bundle, data);
		}
		throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new m[size];
	}
}
