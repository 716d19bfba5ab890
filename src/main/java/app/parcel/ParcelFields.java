/*
 * Stores numbered fields in a Parcel as a size slot, the field number, then the data, and finds
 * them again by walking those records forward. startField back-fills the previous field's size
 * only when the next field starts. seekToField keeps a cursor and the last key read, so successive
 * seeks only move forward. createNested makes a child over the same parcel that shares the caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

/**
 * Writes numbered fields to a Parcel and seeks to them when reading.
 */
public final class ParcelFields extends ParcelBase {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * Maps each field number to the parcel position of its size slot, so startField can patch that
     * slot later.
     */
    public final SparseIntArray offsets = new SparseIntArray();

    public final String indent;


    public int openField = -1;
    public int currentKey = -1;
    public int currentPosition;

    /**
     * Starts at the parcel's current position.
     */
    public ParcelFields(Parcel parcel) {
        this(parcel,  parcel.dataPosition(), parcel.dataSize(), "",
             new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelFields( Parcel parcel, int startPosition, int endPosition, String indent,
                  ArrayMap readCache,
                  ArrayMap writeCache,
                  ArrayMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.currentPosition = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelFields createNested() {
        // The child ends where this reader has got to, or at this reader's end if it has read
        // nothing yet.
        return new ParcelFields(parcel, parcel.dataPosition(),
                currentPosition == startPosition ? endPosition : currentPosition,
                indent + "  ", readCache, writeCache, classCache);
    }

    // Each field is stored as its size, its key, then its data; keys are compared by their decimal text.
    @Override
    public final boolean seekToField(int fieldNumber) {

        while (currentPosition < endPosition) {
            if (currentKey == fieldNumber) {
                return true;
            } else if (String.valueOf(currentKey).compareTo(String.valueOf(fieldNumber)) > 0) {
                return false;
            }

            parcel.setDataPosition(currentPosition);
            int skip = parcel.readInt();
            currentKey = parcel.readInt();
            // The stored size covers the size and key ints as well as the data. A record at 100
            // with 8 data bytes stores 16, so the next one starts at 116, and the parcel is left
            // at this record's data.
            currentPosition += skip;
        }

        if (currentKey == fieldNumber) {
            return true;
        }
        return false;
    }

    @Override
    public final void startField(int fieldNumber) {
        if (openField >= 0) {
            // wrap up last write
            int lastSkipPosition = offsets.get(openField);
            int afterData = parcel.dataPosition();
            parcel.setDataPosition(lastSkipPosition);
            // The size runs from the slot itself to the end of the data, which is the amount
            // seekToField skips.
            parcel.writeInt(afterData - lastSkipPosition);

            // rewind and carry on
            parcel.setDataPosition(afterData);
        }
        openField = fieldNumber;

        offsets.put(openField, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(openField);
    }
}
