/*
 * Writes and reads a safe parcel for x that holds two ints under ids 1 and 2 and a
 * ParcelFileDescriptor under id 3. The reader loops over the field headers until the object's end,
 * dispatches on the low 16 bits of each header, and skips unknown ids. It then builds x only if
 * the read ended exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.x;

public final class FileDescriptorCreator implements Parcelable.Creator {
	public static void writeToParcel(x item, Parcel parcel, int flags) {
		int start = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, item.a);
		ParcelWriter.writeInt(parcel, 2, item.b);
		// The descriptor is written as a nested Parcelable, so the flags from the caller pass
		// through to it.
		ParcelWriter.writeParcelable(parcel, 3, item.c, flags, false);
		ParcelWriter.finishHeader(parcel, start);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		ParcelFileDescriptor parcelFileDescriptor = null;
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
					// The descriptor is rebuilt through its own CREATOR, and stays null if field 3
					// is absent.
					parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// If the position passed end, a field overran the object's bounds, and the read fails
		// instead.
		if (parcel.dataPosition() == end) {
			return new x(field1, field2, parcelFileDescriptor);
		}
		throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new x[size];
	}
}
