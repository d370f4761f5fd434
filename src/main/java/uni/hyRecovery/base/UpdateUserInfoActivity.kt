/*
 * Base for screens that show user info: each UserInfoEvent, received on the main thread, calls
 * initUserInfo, which subclasses implement.
 */
package uni.hyRecovery.base

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.hyRecovery.event.UserInfoEvent

abstract class UpdateUserInfoActivity : BaseActivity() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: UserInfoEvent) {
        initUserInfo()
    }
    abstract fun initUserInfo()
}
