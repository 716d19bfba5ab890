/*
 * Abstract base that keeps the three ArrayMap caches passed to it, by reference, for its
 * subclasses. Subclasses supply createNested, which makes another ParcelBase, and the field-number
 * methods seekToField and startField.
 */
package app.parcel;

import androidx.collection.ArrayMap;

public abstract class ParcelBase {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap classCache;

    public ParcelBase(ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract ParcelBase createNested();

    public abstract boolean seekToField(int fieldNumber);

    public abstract void startField(int fieldNumber);
}
