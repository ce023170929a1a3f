/*
 * Holds one champion's patch, id, name and icon data, and implements Parcelable so an instance can
 * be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor use
 * the same field order, so both must change together.
 */
package app.lol.model

import android.os.Parcel
import android.os.Parcelable

data class LOLChampion(
        val patch : String,
        val championId : Int,
        val name : String,
        val iconURL : String,
        val iconName : String
) : Parcelable {
        /**
         * The !! calls make a null string in the parcel throw NullPointerException.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
) {
}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(patch)
                parcel.writeInt(championId)
                parcel.writeString(name)
                parcel.writeString(iconURL)
                parcel.writeString(iconName)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up the Parcelable creator by the name CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<LOLChampion> {
                override fun createFromParcel(parcel: Parcel): LOLChampion {
                        return LOLChampion(parcel)
                }

                override fun newArray(size: Int): Array<LOLChampion?> {
                        return arrayOfNulls(size)
                }
        }
}
