/*
 * Static wrappers over SafeParcelWriter: a caller opens a header, writes each field under its
 * number, then closes the header with the position it got back; every call forwards unchanged
 * apart from the writeNull flag some of them fix.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes numbered fields in the layout SafeParcelReader reads, handing each call on to
 * SafeParcelWriter. Null values are left out of the parcel unless writeNull is set.
 */
public final class ParcelWriter {
	private ParcelWriter() {
	}

	/**
	 * Opens an object header and returns the position finishHeader needs. The creators pass the
	 * object header id 20293, which SafeParcelWriter writes itself.
	 */
	public static int beginHeader(Parcel parcel, int headerId) {
		return SafeParcelWriter.beginObjectHeader(parcel);
	}

	public static void finishHeader(Parcel parcel, int start) {
		// start must be the exact value beginHeader returned for the same parcel, passed after all
		// fields are written.
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}

	public static void writeInt(Parcel parcel, int field, int value) {
		SafeParcelWriter.writeInt(parcel, field, value);
	}

	public static void writeString(Parcel parcel, int field, String value, boolean writeNull) {
		SafeParcelWriter.writeString(parcel, field, value, writeNull);
	}

	public static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags, boolean writeNull) {
		SafeParcelWriter.writeParcelable(parcel, field, value, flags, writeNull);
	}

	/**
	 * Like writeTypedArray, writeBundle and writeByteArray below, this passes writeNull false: a
	 * null value is omitted, never written as an explicit null.
	 */
	public static void writeIBinder(Parcel parcel, int field, IBinder value) {
		SafeParcelWriter.writeIBinder(parcel, field, value, false);
	}

	public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int field, T[] values, int flags) {
		SafeParcelWriter.writeTypedArray(parcel, field, values, flags, false);
	}

	/**
	 * Unlike the array form, lists take writeNull from the caller.
	 */
	public static <T extends Parcelable> void writeTypedList(Parcel parcel, int field, List<T> values, boolean writeNull) {
		SafeParcelWriter.writeTypedList(parcel, field, values, writeNull);
	}

	public static void writeBundle(Parcel parcel, int field, Bundle value) {
		SafeParcelWriter.writeBundle(parcel, field, value, false);
	}

	public static void writeByteArray(Parcel parcel, int field, byte[] value) {
		SafeParcelWriter.writeByteArray(parcel, field, value, false);
	}
}
