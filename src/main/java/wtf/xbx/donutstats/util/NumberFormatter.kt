/*
 * Converts between short suffixed numbers and doubles: parse turns text such as 1.5M into a value,
 * and format and formatDelta share formatNumber to write a value back with a K to Qa suffix,
 * signed for deltas.
 */
package wtf.xbx.donutstats.util

object NumberFormatter {

    private val PARSE_TIERS = listOf(
        "Qa" to 1e18, "Q" to 1e15,
        "T" to 1e12,  "B" to 1e9,
        "M" to 1e6,   "K" to 1e3,
    )

    fun parse(s: String): Double {
        for ((suffix, multi) in PARSE_TIERS) {
            if (s.endsWith(suffix, ignoreCase = true)) {
                // Example: "1.5k" drops the suffix to "1.5" and returns 1500.0; text before the
                // suffix that is not a number yields 0.0.
                return s.dropLast(suffix.length).trim().toDoubleOrNull()?.times(multi) ?: 0.0
            }
        }
        return s.toDoubleOrNull() ?: 0.0
    }

    fun format(value: Double): String = formatNumber(value, showSign = false)

    fun formatDelta(delta: Double): String = formatNumber(delta, showSign = true)

    private fun formatNumber(value: Double, showSign: Boolean): String {
        val absValue = Math.abs(value)
        // Zero counts as positive, so formatDelta(0.0) gives "+0".
        val sign = if (showSign) (if (value >= 0) "+" else "-") else ""

        val (div, suffix) = when {
            absValue >= 1e18 -> 1e18 to "Qa"
            absValue >= 1e15 -> 1e15 to "Q"
            absValue >= 1e12 -> 1e12 to "T"
            absValue >= 1e9  -> 1e9  to "B"
            absValue >= 1e6  -> 1e6  to "M"
            absValue >= 1e3  -> 1e3  to "K"
            else             -> 0.0  to ""
        }

        // Below 1000 the value is truncated to a whole number, e.g. 999.9 gives "999".
        if (div == 0.0) return "$sign${absValue.toLong()}"

        // Truncate (not round) to two decimals, dropping the fraction when it is zero
        val compact = run {
            // Example: 1234567 / 1e6 * 100 = 123.4567, floored to 123, giving "1.23M". The 1e-6
            // nudge keeps float error (1150 / 1e3 * 100 = 114.999...) from dropping a cent.
            val truncated = kotlin.math.floor((absValue / div) * 100 + 1e-6) / 100
            // Whole results print without a decimal point, e.g. 2000 gives "2K" rather than
            // "2.0K".
            if (truncated == truncated.toLong().toDouble()) truncated.toLong().toString()
            else truncated.toString()
        }
        return "$sign$compact$suffix"
    }
}
