/*
 * Implements Parcelable.Creator for DataType.TextAndMediaPath, rebuilding an instance from a
 * Parcel and allocating arrays of that type; the private helpers repeat the same two operations.
 */
package com.tencent.connect.dataprovider;

import android.os.Parcel;
import android.os.Parcelable;

final class TextAndMediaPathCreator implements Parcelable.Creator {
    TextAndMediaPathCreator() {
    }

    private static DataType.TextAndMediaPath[] newTextAndMediaPathArray(int size) {
        return new DataType.TextAndMediaPath[size];
    }

    private static DataType.TextAndMediaPath createTextAndMediaPath(Parcel parcel) {
        // The byte argument selects the constructor that takes a Parcel and a byte.
        return new DataType.TextAndMediaPath(parcel, (byte) 0);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new DataType.TextAndMediaPath(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataType.TextAndMediaPath[size];
    }
}
