/*
 * Parcelable creator for Scope. It reads the object header to get the end offset, then reads
 * tagged fields until the parcel position reaches that offset. It builds a Scope from the
 * collected values.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelFieldReader;

public final class hKDh_b_2 implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }

    // Field 1 holds an int, field 2 a string; any other field is skipped.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectHeader(parcel);
        // Defaults used when a field is absent: a parcel holding only field 2 gives Scope(0,
        // thatString).
        int intValue = 0;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);
            int fieldId = ParcelFieldReader.fieldId(header);
            if (fieldId == 1) {
                intValue = ParcelFieldReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelFieldReader.skipField(parcel, header);
            } else {
                stringValue = ParcelFieldReader.readString(parcel, header);
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new Scope(intValue, stringValue);
    }
}
