/*
 * Holds standalone helpers: kotlinx-datetime to java.time conversion and duration arithmetic,
 * small set builders, value-parameter copying and substitutor construction over short-named types,
 * Hilt component casting, mapping credential subtypes to a provider-tagged credential object, JSON
 * and date conversions, and parse-error construction. Most functions are independent.
 * durationBetween builds on toZonedDateTime, normalizeSet on singletonSet, and
 * continuationToString on identityHexString.
 */
package interop

import android.util.Log
import com.google.android.gms.internal.firebase_auth_api.zzqe
import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.until
import org.json.JSONArray
import org.json.JSONException

internal fun describeUnhandledType(type: Any): String {
    return "ClassicTypeCheckerContext couldn't handle ${type::class} $type"
}

/**
 * A java.time DateTimeException, for example from an instant outside the supported range, is
 * rethrown as the kotlinx exception so that callers handle only one type.
 */
internal fun Instant.toZonedDateTime(timeZone: TimeZone): ZonedDateTime {
    try {
        return toJavaInstant().atZone(timeZone.toJavaZoneId())
    } catch (e: DateTimeException) {
        throw DateTimeArithmeticException(e)
    }
}

/**
 * New types and old parameters are paired by position. The assert runs only when JVM assertions
 * are enabled; otherwise zip silently drops the surplus from the longer collection.
 */
internal fun copyValueParameters(
    newValueParametersTypes: Collection<bl.h_2>,
    oldValueParameters: Collection<rk.o0_2>,
    newOwner: kotlin.reflect.jvm.internal.impl.descriptors.a_2,
): List<rk.o0_2> {
    assert(newValueParametersTypes.size == oldValueParameters.size)
    return newValueParametersTypes.zip(oldValueParameters) { newParameter, oldParam ->
        uk.o0_2(
            newOwner,
            null,
            oldParam.index,
            oldParam.x(),
            oldParam.b(),
            newParameter.a,
            newParameter.b,
            oldParam.l0(),
            oldParam.g0(),
            oldParam.v0()?.let {
                // The replacement value is computed only when the old parameter's v0() is
                // non-null, so a null stays null.
                wl.a_2.j(newOwner).q().g(newParameter.a)
            },
            oldParam.k()
        )
    }
}

/**
 * Maps each element of from.A() to the element of to.A() at the same position, relying on both
 * lists having equal length.
 */
internal fun createTypeParameterSubstitutor(
    from: rk.c_2,
    to: rk.c_2
): gm.u0_2 {
    assert(from.A().size == to.A().size)
    val typeConstructors   = from.A().map { it.l() }
    val typeConstructorMap = to.A().map { km.c_2.a(it.w()) }
    return gm.t0_2(typeConstructors.zip(typeConstructorMap).toMap(), false)
}

// Returns null as soon as one of the scopes cannot list its names.
fun Iterable<zl.i_2>.unionOfSets(): Set<pl.f_2>? {
    val result = HashSet<pl.f_2>()
    for (set in this) {
        val s = set.e() ?: return null
        result.addAll(s)
    }
    return result
}

/**
 * Unwraps generated component managers recursively until an ij.a_2 holder is reached, then casts
 * it to T, which throws ClassCastException if the type does not match.
 */
fun <T> Any.castComponent(expectedComponentType: Class<T>): T {
    if (this is ij.a_2) return expectedComponentType.cast(this)

    if (this is dagger.hilt.internal.GeneratedComponentManager<*>) return this.generatedComponent().castComponent(expectedComponentType)

    error(
        String.format(
            "Given component holder %s does not implement %s or %s",
            javaClass,
            ij.a_2::class.java,
            dagger.hilt.internal.GeneratedComponentManager::class.java
        )
    )
}

fun Any.simpleClassName(): String = javaClass.simpleName

fun Any.identityHexString() = Integer.toHexString(System.identityHashCode(this))

/**
 * Takes the first supertype that passes both checks; if its a0() is not a dl.o_2, it recurses on
 * that supertype, and it ends with null when no supertype qualifies.
 */
fun rk.c_2.findSupertypeWithDescriptor(): dl.o_2? {
    val superTypes = w().V0().o()
    val superClassifier = superTypes.firstOrNull {
        !ok.g_2.z(it) && sl.g_2.o(it.V0().s())
    }?.let { it.V0().s() as rk.c_2 }
    return (superClassifier?.a0() as? dl.o_2) ?: superClassifier?.findSupertypeWithDescriptor()
}

/**
 * A one-element set becomes an immutable singleton, and larger sets are returned as the same
 * instance.
 */
fun <T> Set<T>.normalizeSet(): Set<T> =
    when (size) {
        0 -> emptySet()
        1 -> singletonSet(iterator().next())
        else -> this
    }

fun <T> singletonSet(o: T): Set<T> {
    return Collections.singleton<T>(o)
}

/**
 * Duplicates collapse, and toSet keeps first-occurrence order.
 */
fun <T> setOfVarargs(vararg elements: T): Set<T> {
    return if (elements.isNotEmpty()) elements.toSet() else emptySet()
}

/**
 * If toString itself throws, the fallback uses the class name plus the identity hash instead.
 */
fun Continuation<*>.continuationToString(): String =
    if (this is wm.f_2<*>) toString()
    else runCatching { "$this@${identityHexString()}" }.getOrElse { "${this::class.java.name}@${identityHexString()}" }

/**
 * Day- and month-based units count whole java.time days or months, then divide by the unit's
 * multiple: 10 days with a 7-day unit gives 1. On overflow, the result saturates to MAX_VALUE when
 * this instant is earlier than the other, otherwise to MIN_VALUE.
 */
internal fun Instant.durationBetween(other: Instant, unit: DateTimeUnit, timeZone: TimeZone): Long {
    try {
        val thisDateTime = this.toZonedDateTime(timeZone)
        val otherDateTime = other.toZonedDateTime(timeZone)
        return when (unit) {
            is DateTimeUnit.TimeBased -> this.until(other, unit)
            is DateTimeUnit.DateBased.DayBased -> thisDateTime.until(otherDateTime, ChronoUnit.DAYS) / unit.days
            is DateTimeUnit.DateBased.MonthBased -> thisDateTime.until(otherDateTime, ChronoUnit.MONTHS) / unit.months
        }
    } catch (e: DateTimeException) {
        throw DateTimeArithmeticException(e)
    } catch (e: ArithmeticException) {
        return if (toJavaInstant() < other.toJavaInstant()) Long.MAX_VALUE else Long.MIN_VALUE
    }
}

/**
 * Each subtype puts its fields into different constructor slots under a fixed provider string; the
 * c0_2 case returns its prebuilt w when present, and any other subtype throws.
 */
fun dh.c_2.toIdpCredential(claims: String?): ef.pf_2 =
    when (this) {
        is dh.j_2 -> ef.pf_2(
            this.t,
            this.u,
            "google.com",
            null,
            null,
            claims,
            null,
            null
        )
        is dh.f_2 -> ef.pf_2(
            null,
            this.t,
            "facebook.com",
            null,
            null,
            claims,
            null,
            null
        )
        is dh.r_2 -> ef.pf_2(
            null,
            this.t,
            "twitter.com",
            this.u,
            null,
            claims,
            null,
            null
        )
        is dh.i_2 -> ef.pf_2(
            null,
            this.t,
            "github.com",
            null,
            null,
            claims,
            null,
            null
        )
        is dh.q_2 -> ef.pf_2(
            null,
            null,
            "playgames.google.com",
            null,
            this.t,
            claims,
            null,
            null
        )
        is dh.c0_2 -> this.w ?: ef.pf_2(
            this.u,
            this.v,
            this.t,
            this.y,
            null,
            claims,
            this.x,
            this.z
        )
        else -> throw IllegalArgumentException("Unsupported credential type.")
    }

/**
 * Subtracts a fixed offset before converting seconds to milliseconds.
 */
fun dateFromSecondsSince1904(secondsSince1904: Long): Date {
    return Date((secondsSince1904 - 2082844800L) * 1000)
}

@Throws(JSONException::class)
fun JSONArray?.jsonArrayToStringList(): List<String> =
    this?.let {
        List(it.length()) { index -> it.getString(index) }
    } ?: ArrayList()

internal fun isAndroidApplicationAvailable() = try {
    // A null loader means the bootstrap loader, and passing false skips static initialisation, so
    // this only checks whether the class exists.
    Class.forName("android.app.Application", false, null)
    true
} catch (_: Exception) {
    false
}

/**
 * The log line includes the exception message, while the returned exception omits it from its text
 * but keeps e as its cause.
 */
fun newParseError(e: Exception, parsingTarget: String, input: String): zzqe {
    val message = e.message
    Log.e(
        parsingTarget,
        "Failed to parse $parsingTarget for string [$input] with exception: $message"
    )
    return zzqe("Failed to parse $parsingTarget for string [$input]", e)
}
