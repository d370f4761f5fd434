/*
 * Shows the goods detail layout; view setup and data loading are both empty, so only the layout's
 * own content appears.
 */
package uni.hyRecovery.activity

import android.os.Bundle

import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity

class GoodsDetail : BaseActivity() {
    override fun getLayout(): Int = R.layout.activity_goods_detail

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }
}
