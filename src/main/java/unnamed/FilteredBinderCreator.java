/*
 * Writes and reads a safe parcel for b: an int under id 1, an IBinder under id 2, and an
 * IntentFilter array under id 3. createFromParcel reads header after header until the recorded
 * end, assigns each known id, and skips the rest. A read that overshoots the end throws instead of
 * returning.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.b;

public final class FilteredBinderCreator implements Parcelable.Creator {
	public static void writeToParcel(b item, Parcel parcel, int flags) {
		int start = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, item.a);
		// The binder is taken from item.a(), not from a field.
		ParcelWriter.writeIBinder(parcel, 2, item.a());
		ParcelWriter.writeTypedArray(parcel, 3, item.c, flags);
		ParcelWriter.finishHeader(parcel, start);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		IBinder binder = null;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int field1 = 0;
		IntentFilter[] filters = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch (65535 & header) {
				case 1:
					field1 = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					binder = SafeParcelReader.readIBinder(parcel, header);
					break;
				case 3:
					// Each filter is rebuilt through IntentFilter.CREATOR. Filters stays null if
					// id 3 never appears.
					filters = SafeParcelReader.createTypedArray(parcel, header, IntentFilter.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// The object is built only when the reads land exactly on end.
		if (parcel.dataPosition() == end) {
			return new b(field1, binder, filters);
		}
		throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new b[size];
	}
}
