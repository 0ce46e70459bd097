/*
 * Writes and reads a safe parcel for t made of two ints under ids 1 and 2 and a typed list under
 * id 3. The reader loops until the object's end position, fills fields by the low 16 bits of each
 * header, skips unknown ids, and fails if the last read went past the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.ai;
import com.google.android.gms.wearable.internal.t;

import java.util.ArrayList;

public final class IntAndListCreator implements Parcelable.Creator {
	public static void writeToParcel(t item, Parcel parcel) {
		int start = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, item.a);
		ParcelWriter.writeInt(parcel, 2, item.b);
		// The list elements are written as typed entries, and the reader rebuilds them with
		// ai.CREATOR.
		ParcelWriter.writeTypedList(parcel, 3, item.c, false);
		ParcelWriter.finishHeader(parcel, start);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The list stays null when id 3 is missing, so t may receive a null list.
		ArrayList list = null;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int field2 = 0;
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
					list = SafeParcelReader.createTypedList(parcel, header, ai.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Returns t only after an exact stop at end. Any overrun throws a ParseException.
		if (parcel.dataPosition() == end) {
			return new t(field1, field2, list);
		}
		throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new t[size];
	}
}
