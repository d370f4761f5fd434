/*
 * Builds an absolute directory path under external storage and makes sure that directory exists.
 * It returns null when storage is not mounted or the directory cannot be created.
 */
package uni.hyRecovery.util

import android.os.Environment
import android.util.Log

import java.io.File

class LubanFileUtils{
    companion object {
        //创建目录
        fun createPathIfNotExist(path: String): String? {
            if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                Log.e("path", "SD卡不存在")
                return null
            }

            // path is appended as is, so it needs a leading separator, e.g. "/img" gives "<storage
            // root>/img".
            val dbDir = Environment.getExternalStorageDirectory().absolutePath + path
            println("dbDir->$dbDir")

            val file = File(dbDir)
            return when {
                file.exists() -> dbDir
                // mkdirs also creates missing parent directories; if it returns false, the null
                // branch is taken.
                file.mkdirs() -> dbDir
                else -> {
                    Log.e("path", "文件夹创建失败")
                    null
                }
            }
        }
    }
}
