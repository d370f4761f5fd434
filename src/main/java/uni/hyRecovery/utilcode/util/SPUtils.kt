package uni.hyRecovery.utilcode.util

import android.content.Context
import android.content.SharedPreferences
import uni.hyRecovery.base.MyApplication

/**
 * SharedPreferences file name, in the application context. Writes are applied in memory at once
 * and saved to disk in the background.
 */
class SPUtils private constructor(name: String) {
    private val sp: SharedPreferences =
        MyApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * "" when the key is not set.
     */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun put(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun put(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    companion object {
        /**
         * The app's default preferences file.
         */
        fun getInstance(): SPUtils = getInstance(MyApplication.instance.packageName + "_preferences")

        fun getInstance(name: String): SPUtils = SPUtils(name)
    }
}
