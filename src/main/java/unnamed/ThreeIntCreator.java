package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.internal.p;

/**
 * Three int fields, 1 to 3; reading matches by field number, so write order is free.
 */
public final class ThreeIntCreator implements Parcelable.Creator {
	public static void writeToParcel(p item, Parcel parcel) {
		int start = ParcelWriter.beginHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, item.a);
		ParcelWriter.writeInt(parcel, 2, item.b);
		ParcelWriter.writeInt(parcel, 3, item.c);
		ParcelWriter.finishHeader(parcel, start);
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// An absent field reads as 0, indistinguishable from a written 0.
		int field3 = 0;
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
					field3 = SafeParcelReader.readInt(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		if (parcel.dataPosition() == end) {
			return new p(field1, field2, field3);
		}
		// Thrown when a field overran the object's declared size.
		throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new p[size];
	}
}
