package uni.hyRecovery.util

import java.io.File
import uni.hyRecovery.base.MyApplication

object FileUtils {
    /**
     * The file or folder named name in the app's own external storage, which is created if
     * missing; name itself is not created. Null while that storage is unavailable.
     * "apk" is the update package that UpVersion downloads.
     */
    fun createAppStoragePath(name: String): File? {
        val root = MyApplication.instance.getExternalFilesDir(null) ?: return null
        return File(root, name)
    }
}
