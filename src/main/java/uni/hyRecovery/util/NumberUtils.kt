package uni.hyRecovery.util

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

object NumberUtils {
    /**
     * A price with two decimals, rounded half up: 7 gives "7.00" and 2.345 gives "2.35". The
     * text has no grouping, so it parses back with toFloat/toDouble.
     */
    fun priceStr(price: Number): String =
        BigDecimal(price.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * The count in Chinese numerals, as in "共三件": 10 gives "十", 12 "十二", 105 "一百零五".
     */
    fun toChinese(number: Int): String {
        val text = chinese(number)
        return if (text.startsWith("一十")) text.substring(1) else text
    }

    private fun chinese(number: Int): String {
        val digits = "零一二三四五六七八九"
        if (number < 10) return digits[number].toString()
        if (number >= 10000) {
            val rest = number % 10000
            return chinese(number / 10000) + "万" + (if (rest in 1..999) "零" else "") + (if (rest > 0) chinese(rest) else "")
        }
        val units = arrayOf("", "十", "百", "千")
        val text = StringBuilder()
        val s = number.toString()
        var zero = false
        for (i in s.indices) {
            val d = s[i] - '0'
            if (d == 0) {
                zero = true
            } else {
                if (zero) text.append('零')
                zero = false
                text.append(digits[d]).append(units[s.length - 1 - i])
            }
        }
        return text.toString()
    }

    /**
     * The image url with a random number below bound as a query parameter, so an image that was
     * replaced under the same url is fetched again instead of taken from the cache.
     */
    fun getImageRamdomNum(url: String?, bound: Int): String {
        if (url.isNullOrEmpty()) return ""
        return url + (if (url.contains("?")) "&" else "?") + "random=" + Random.nextInt(bound)
    }
}
