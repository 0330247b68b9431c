/*
 * Implements Parcelable.Creator for DataType.TextOnly, rebuilding an instance from a Parcel and
 * allocating typed arrays; the private helpers repeat the same two operations.
 */
package com.tencent.connect.dataprovider;

import android.os.Parcel;
import android.os.Parcelable;

final class TextOnlyCreator implements Parcelable.Creator {
    TextOnlyCreator() {
    }

    private static DataType.TextOnly[] newTextOnlyArray(int size) {
        return new DataType.TextOnly[size];
    }

    private static DataType.TextOnly createTextOnly(Parcel parcel) {
        // The byte argument selects the constructor that takes a Parcel and a byte.
        return new DataType.TextOnly(parcel, (byte) 0);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DataType.TextOnly(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataType.TextOnly[size];
    }
}
