/*
 * Writes and reads a safe parcel for r with two ints under ids 1 and 2 and a nested c object under
 * id 3. createFromParcel reads headers until the object's end, keeps ids 1 to 3, skips others, and
 * rejects a read that ends past that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.c;
import com.google.android.gms.wearable.internal.r;

public final class IntAndObjectCreator implements Parcelable.Creator {
	public static void writeToParcel(r item, Parcel parcel, int flags) {
		int start = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, item.a);
		ParcelWriter.writeInt(parcel, 2, item.b);
		// The nested object is written with the caller's flags, and the reader rebuilds it through
		// c.CREATOR.
		ParcelWriter.writeParcelable(parcel, 3, item.c, flags, false);
		ParcelWriter.finishHeader(parcel, start);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int field2 = 0;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Value stays null when the parcel lacks field 3.
		c value = null;
		int field1 = 0;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (65535 & header) {
				case 1:
					field1 = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					field2 = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					value = SafeParcelReader.createParcelable(parcel, header, c.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// The exact match with end is the bounds check before r is built.
		if (parcel.dataPosition() == end) {
			return new r(field1, field2, value);
		}
		throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new r[size];
	}
}
