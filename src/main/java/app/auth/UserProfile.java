/*
 * Parcelable holder for a provider id, display name, email, photo URL, phone number and two
 * tokens, all public and mutable. The no-arg constructor leaves every field null so fields can be
 * set one at a time. writeToParcel frames the seven strings under field ids 2 through 8 in
 * declaration order, and UserProfileCreator, exposed as CREATOR, reads them back.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelModel;
import parcelable.ParcelWriter;

public final class UserProfile extends ParcelModel {

    public static final Parcelable.Creator<UserProfile> CREATOR = new UserProfileCreator();
    public String providerId;
    public String displayName;
    public String email;
    public String photoUrl;
    public String phoneNumber;
    public String idToken;
    public String accessToken;

    public UserProfile() {
    }

    public UserProfile(String provider, String name, String email, String photo,
                       String phone, String idToken, String accessToken) {
        this.providerId = provider;
        this.displayName = name;
        this.email = email;
        this.photoUrl = photo;
        this.phoneNumber = phone;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObject(out, 20293);
        // Ids start at 2, not 1, and the reader matches fields by these ids, not by position, so
        // changing an id here breaks reading old data.
        ParcelWriter.writeString(out, 2, providerId, false);
        ParcelWriter.writeString(out, 3, displayName, false);
        ParcelWriter.writeString(out, 4, email, false);
        ParcelWriter.writeString(out, 5, photoUrl, false);
        ParcelWriter.writeString(out, 6, phoneNumber, false);
        ParcelWriter.writeString(out, 7, idToken, false);
        ParcelWriter.writeString(out, 8, accessToken, false);
        ParcelWriter.endObject(out, pos);
    }
}
