/*
 * Keeps a process-wide list of activities so they can be finished all together or by class. The
 * list holds only what callers add with addActivity and loses only what they pass to
 * removeActivity or what finishAllActivity clears.
 */
package uni.hyRecovery.util

import android.app.Activity

class ActivityCollect {
    companion object {
        val activityList = ArrayList<Activity>()

        //添加
        fun addActivity(activity: Activity) {
            activityList.add(activity)
        }

        // 删除
        fun removeActivity(activity: Activity) {
            activityList.remove(activity)
        }

        //关闭
        fun finishAllActivity() {
            for (activity in activityList) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
            // Clearing after the loop, not inside it, avoids changing the list while it is being
            // iterated.
            activityList.clear()
        }

        /**
         * 根据指定的activity关闭具体的某一个activity
         * @param activity
         */
        fun finishSingleActivityByClass(activity: Class<*>) {
            for (singleActivity in activityList) {
                if (singleActivity.javaClass == activity && !singleActivity.isFinishing) {
                    singleActivity.finish()
                    // Returning after the first match means only one instance of that class is
                    // finished, even if several are registered.
                    return
                }
            }
        }
    }
}
