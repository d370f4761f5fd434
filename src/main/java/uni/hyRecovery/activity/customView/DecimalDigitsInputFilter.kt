package uni.hyRecovery.activity.customView

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit that would leave more than digits decimals, e.g. a third decimal for digits 2.
 */
class DecimalDigitsInputFilter(private val digits: Int) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val text = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        val dot = text.indexOf('.')
        return if (dot >= 0 && text.length - dot - 1 > digits) "" else null
    }
}
