/*
 * Shows a confirmation after a cancellation request. initData fills three paragraphs, and the
 * first shows the current time in orange. tvHome opens MainActivity as a new task and clears the
 * old back stack.
 */
package uni.hyRecovery.activity.usercenter.accountsafe

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import kotlinx.android.synthetic.main.activity_unregister_success.*

import uni.hyRecovery.R
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.click

class UnregisterSuccessActivity : BaseActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_unregister_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        initClickEvent()
    }

    override fun initData() {
        val time = MethodUtils.getCurrentTime("yyyy/MM/dd HH:mm")
        val str = "    您的账户于${time}完成注销申请。"
        val ss = SpannableString(str)
        // The span starts at 9 because there are four leading spaces plus five characters in
        // 您的账户于. A "yyyy/MM/dd HH:mm" time is 16 characters, so the span covers indices 9 to 25,
        // exactly the time.
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#FBB03B")), 9,
            9 + time.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text1.text = ss

        text2.text =
            "    我们将在3日内处理您的申请，当账号完成注销后，我们将删除您所有的数据（包括账号信息、交易记录等）"

        text3.text =
            "    如果您对注销功能有任何疑问，请直接联系客服进行咨询处理。"
    }


    private fun initClickEvent() {
        tvKeFu.click {

        }
        tvHome.click {
            var intent = Intent(this, MainActivity::class.java)
            // Clearing the task removes this screen and the cancellation screen, so Back cannot
            // return to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }
}
