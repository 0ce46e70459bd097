/*
 * Round-trips an object, with the one nested in it, through a Parcel and compares each value read
 * back with the one written, including a Uri, a Bundle entry and a byte array.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.wearable.internal.m;
import com.google.android.gms.wearable.internal.v;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {
    @Test
    public void anObjectWithANestedObjectComesBackFromItsParcel() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        v written = new v(1, 2, new m(3, Uri.parse("wear://node/path"), bundle, new byte[] {4, 5}));
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // The position must be rewound to 0 before reading, or reading would start past the
        // written data.
        parcel.setDataPosition(0);

        v read = v.CREATOR.createFromParcel(parcel);

        assertEquals(1, read.a);
        assertEquals(2, read.b);
        assertEquals(3, read.c.a);
        assertEquals(Uri.parse("wear://node/path"), read.c.b());
        assertEquals("value", read.c.d().getString("key"));
        assertArrayEquals(new byte[] {4, 5}, read.c.c());
        // The position equal to the data size shows that reading consumed exactly the bytes that
        // were written, with nothing left over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
