// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions), which no registry
// serves: Android's runtime permission request as an Observable. Permissions already granted are
// answered at once; the others are asked for through a headless fragment. Subscribe on the main
// thread.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

class RxPermissions(private val activity: FragmentActivity) {

    /** Emits one Permission, granted only when every one of the permissions is granted. */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            emitter.onNext(Permission(permissions.joinToString(), true, false))
            emitter.onComplete()
            return@create
        }
        requestFragment().request(missing.toTypedArray()) { result ->
            val denied = missing.filter { result[it] != true }
            val rationale = denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            emitter.onNext(Permission(permissions.joinToString(), denied.isEmpty(), rationale))
            emitter.onComplete()
        }
    }

    private fun requestFragment(): RxPermissionsFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? RxPermissionsFragment)?.let { return it }
        val fragment = RxPermissionsFragment()
        manager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}

/** Headless fragment that owns the permission request and hands its result on. */
class RxPermissionsFragment : Fragment() {
    private var pending: ((Map<String, Boolean>) -> Unit)? = null
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val callback = pending
        pending = null
        callback?.invoke(result)
    }

    fun request(permissions: Array<String>, callback: (Map<String, Boolean>) -> Unit) {
        pending = callback
        launcher.launch(permissions)
    }
}
