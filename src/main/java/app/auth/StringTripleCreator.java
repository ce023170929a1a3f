/*
 * Rebuilds a StringTriple from a framed parcel. validateObjectHeader yields the end offset, and
 * each field header read before that offset selects which of three strings it fills by id. Ids
 * other than 1 to 3 are skipped rather than failing, and ensureAtEnd checks the final read
 * position against the end offset.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringTripleCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its string null in the result.
        String first = null;
        String second = null;
        String third = null;
        // Fields are read in whatever order they appear, and a repeated id overwrites the value
        // read earlier.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            switch (fieldId) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringTriple(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringTriple[size];
    }
}
