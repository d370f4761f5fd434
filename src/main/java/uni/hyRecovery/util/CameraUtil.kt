package uni.hyRecovery.util

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object CameraUtil {
    /**
     * Opens the camera for requestCode with the photo going to a new file in the app's storage,
     * and returns that file's path. The file exists once the camera answers RESULT_OK.
     */
    fun takePicture(activity: Activity, requestCode: Int): String {
        val file = File(FileUtils.createAppStoragePath("photo")?.apply { mkdirs() }, "${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
        return file.absolutePath
    }
}
