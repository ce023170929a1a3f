/*
 * Holds the one navigation argument of the favorite-search screen: a summoner region that defaults
 * to NA. fromBundle reads the region back from a Bundle and uses NA when the key is absent.
 * Equality, hashing and the string form all depend only on the region.
 */
package app.favoritesearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import java.io.Serializable

class SummonerFavoriteSearchFragmentArgs(
    public val region: SummonerRegion = SummonerRegion.NA,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SummonerFavoriteSearchFragmentArgs {
            // The class loader is set before reading so that a parcelled value can be rebuilt with
            // this app's classes.
            bundle.classLoader = SummonerFavoriteSearchFragmentArgs::class.java.classLoader
            val region: SummonerRegion?
            if (bundle.containsKey("region")) {
                // This check looks at the class, not the stored value, so it gives the same answer
                // on every call. A stored value of another type fails the cast with
                // ClassCastException, and a key that is present but holds null raises
                // IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(SummonerRegion::class.java) ||
                        Serializable::class.java.isAssignableFrom(SummonerRegion::class.java)) {
                    region = bundle.get("region") as SummonerRegion?
                    if (region == null) {
                        throw IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SummonerRegion::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                region = SummonerRegion.NA
            }
            return SummonerFavoriteSearchFragmentArgs(region)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SummonerFavoriteSearchFragmentArgs

        if (region != other.region) return false

        return true
    }

    override fun hashCode(): Int {
        return region.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("SummonerFavoriteSearchFragmentArgs(")
            append("region=$region")
            append(")")
        }
    }
}
