/*
 * Models a price as either free or an amount in currency micro-units. The money case formats
 * amounts in the default locale's currency style, using the given currency and its standard number
 * of fraction digits.
 */
package app.settings

import java.text.NumberFormat
import java.util.Currency

internal sealed class Price {
    class MoneyPrice(
        val firstPriceMicros: Long,
        val secondPriceMicros: Long,
        val currencyCode: String,
    ) : Price() {

        // Amounts are given in micro-units of the currency.
        fun formatPrice(amountMicros: Long): String {
            // getInstance throws IllegalArgumentException when currencyCode is not a supported ISO
            // 4217 code.
            val currency = Currency.getInstance(currencyCode)
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.maximumFractionDigits = currency.defaultFractionDigits
            formatter.currency = currency
            // Divides by one million as a Float, so 4990000 micros becomes 4.99, and Float
            // precision limits exactness for very large amounts.
            val priceAmount = amountMicros / 1E06f
            return formatter.format(priceAmount)
        }
    }

    object FreePrice : Price()
}
