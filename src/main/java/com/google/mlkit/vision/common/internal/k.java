/*
 * Parcelable creator that rebuilds an f_2: it loops while parcel.dataPosition() is below end,
 * stores ids 1, 2, 3 and 5 as ints and id 4 as a long, hands any other id to z, and passes all
 * five values to the f_2 constructor.
 */
package com.google.mlkit.vision.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class k implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        // Ids missing from the parcel stay 0; if an id appears twice, the later value wins.
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field5 = 0;
        long field4 = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.t(parcel);
            // dispatch on the field id stored in the header
            switch (SafeParcelReader.l(header)) {
                case 1:
                    field1 = SafeParcelReader.v(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.v(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.v(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.w(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.v(parcel, header);
                    break;
                default:
                    SafeParcelReader.z(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new f_2(field1, field2, field3, field4, field5);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an f_2 array of the requested size with every element null.
        return new f_2[size];
    }
}
