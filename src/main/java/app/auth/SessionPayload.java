/*
 * Parcelable pair of an AuthPayload and a string tag. writeToParcel frames the payload as field 1
 * and the tag as field 2, and SessionPayloadCreator, exposed as CREATOR, is its reading side.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import authmodel.AuthPayload;
import parcelable.ParcelModel;
import parcelable.ParcelWriter;

public final class SessionPayload extends ParcelModel {
    public static final Parcelable.Creator<SessionPayload> CREATOR = new SessionPayloadCreator();
    public final AuthPayload payload;
    public final String tag;

    public SessionPayload(AuthPayload payload, String tag) {
        this.payload = payload;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start is kept so endObject can close the frame opened here, after both fields are
        // written.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // The caller's flags are passed on to the nested payload's own write.
        ParcelWriter.writeParcelable(parcel, 1, payload, i, false);
        ParcelWriter.writeString(parcel, 2, tag, false);
        ParcelWriter.endObject(parcel, start);
    }
}
