/*
 * Writes and reads a DataItemAssetParcelable as a safe parcel with three fields: an int under id 1
 * and two strings under ids 2 and 3. createFromParcel walks the field headers up to the object's
 * end, skips ids it does not know, and builds the object from whatever it found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

public final class DataItemAssetCreator implements Parcelable.Creator {
	public static void writeToParcel(DataItemAssetParcelable item, Parcel parcel) {
		int start = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, item.a);
		ParcelWriter.writeString(parcel, 2, item.b(), false);
		ParcelWriter.writeString(parcel, 3, item.c(), false);
		ParcelWriter.finishHeader(parcel, start);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		String field3 = null;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String field2 = null;
		int field1 = 0;
		// Fields can arrive in any order, and a missing one keeps its default, 0 or null.
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// Masking keeps the low 16 bits as the field id. For example, 0x00080002 & 65535 = 2
			// selects the first string.
			switch (65535 & header) {
				case 1:
					field1 = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					field2 = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					field3 = SafeParcelReader.createString(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Stopping exactly at end means no field read past the object. Anything else throws a
		// ParseException.
		if (parcel.dataPosition() == end) {
			return new DataItemAssetParcelable(field1, field2, field3);
		}
		throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new DataItemAssetParcelable[size];
	}
}
