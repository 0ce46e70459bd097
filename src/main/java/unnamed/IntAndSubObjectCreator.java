/*
 * Writes and reads a safe parcel for v holding two ints under ids 1 and 2 and a nested m object
 * under id 3. The reader walks headers up to the object's end, picks fields by the header's low 16
 * bits, and skips unknown ids. Construction happens only when reading stopped right at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.m;
import com.google.android.gms.wearable.internal.v;

public final class IntAndSubObjectCreator implements Parcelable.Creator {
	public static void writeToParcel(v item, Parcel parcel, int flags) {
		int start = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, item.a);
		ParcelWriter.writeInt(parcel, 2, item.b);
		// The nested m is written with the incoming flags, and the reader restores it with
		// m.CREATOR.
		ParcelWriter.writeParcelable(parcel, 3, item.c, flags, false);
		ParcelWriter.finishHeader(parcel, start);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int field2 = 0;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Without field 3 this stays null and v receives null.
		m value = null;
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
					value = SafeParcelReader.createParcelable(parcel, header, m.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Landing past end means a field overran, so a ParseException is thrown.
		if (parcel.dataPosition() == end) {
			return new v(field1, field2, value);
		}
		throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new v[size];
	}
}
