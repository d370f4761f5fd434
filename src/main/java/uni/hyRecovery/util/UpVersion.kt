/*
 * Reads the app's version from the package manager and runs the in-app update. A centred popup's
 * commit button downloads the package named by the apk_url setting and opens the system installer
 * on it. The download runs on the io scheduler, and its result comes back on the main thread,
 * where the file is wrapped in a FileProvider content URI.
 */
package uni.hyRecovery.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uni.hyRecovery.R
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.http.customError
import uni.hyRecovery.http.downLoadFile

object UpVersion {
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * Returns "" for a null context or a null versionName, so callers can show the result
     * directly.
     */
    fun getVersionName(context: Context?): String {
        if (context == null) return ""
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * Offers the new version. Commit downloads the package from the apk_url setting (index/sys)
     * to FileUtils.createAppStoragePath("apk") and hands it to the installer.
     */
    fun upVersion(activity: Activity) {
        val dialog = getCenterBasePopupwindow(activity, R.layout.up_version_dialog_layout)
        dialog.setClickDismiss(R.id.versionchecklib_version_dialog_cancel)
        dialog.setChildClick(R.id.versionchecklib_version_dialog_commit) {
            dialog.dismiss()
            val url = MyApplication.systemSettingMap["apk_url"]
            val apk = FileUtils.createAppStoragePath("apk")
            // A missing setting or storage path ends the click silently once the popup is gone,
            // and nothing is downloaded.
            if (url.isNullOrEmpty() || apk == null) return@setChildClick
            Toast.makeText(activity, "正在下载新版本", Toast.LENGTH_SHORT).show()
            downLoadFile(url, null, apk.parent!!, apk.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                    activity.startActivity(Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                }, customError)
        }
        dialog.showPopupWindow()
    }
}
