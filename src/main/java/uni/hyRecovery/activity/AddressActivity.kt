/*
 * Shows the user's address list and lets them pick, edit or add an address. The list comes either
 * from an AddressBean passed in the intent or from AddressModel. Both load paths clear and refill
 * dataList in place, which the adapter also displays. A RefreshAddressEvent triggers a fresh
 * fetch.
 */
package uni.hyRecovery.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_address.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.hyRecovery.R
import uni.hyRecovery.adapter.AddressAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.AddressBean
import uni.hyRecovery.event.RefreshAddressEvent
import uni.hyRecovery.model.AddressModel
import uni.hyRecovery.util.click
import uni.hyRecovery.util.transform
import uni.hyRecovery.util.MethodUtils

class AddressActivity : BaseActivity() {
    var address: AddressBean? = null
    var adapter: AddressAdapter? = null
    var flag: String? = null
    /**
     * The adapter holds this same list object, so loads clear and refill it instead of assigning a
     * new list.
     */
    var dataList = ArrayList<AddressBean.DataDTO>()

    override fun initData() {
        statusView.showLoading()
        address = intent.getSerializableExtra("address") as AddressBean?
        if (address == null) {
            loadAddressList()
        } else {
            statusView.showContent()
            dataList.clear()
            // This path uses adapter!!, so it relies on initView having created the adapter first.
            dataList.addAll(address!!.data)
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun loadAddressList() {
        // Only code 0 shows data; every other code leaves the previous dataList as it was.
        AddressModel.getAddressList(this).transform(this).subscribe { bean ->
            when (bean.code) {
                0 -> {
                    statusView.showContent()
                    dataList.clear()
                    dataList.addAll(bean.data)
                    adapter?.notifyDataSetChanged()
                }
                // A 404 is shown as an empty list rather than as an error.
                404 -> {  statusView.showEmpty()
                }
                else -> {
                    showToast(bean.msg)
                    statusView.showError()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.setTitle(R.string.my_address)
        // A null or empty flag puts the screen in picking mode, where tapping an item returns it.
        flag = intent.getStringExtra("flag")
        tvAddress.click {
            val intent = Intent(this, NewAddressActivity::class.java)
            startActivityForResult(intent, 0)
        }
        adapter = AddressAdapter(this, dataList)
        MethodUtils.setRvVertical(rvAddress, this)
        rvAddress.adapter = adapter
        adapter!!.setOnItemClickListener { _, _, position ->
            if (flag.isNullOrEmpty()) {
                val intent = Intent()
                val bundle = Bundle()
                // The caller receives the chosen DataDTO under "addressData" together with
                // RESULT_OK.
                bundle.putSerializable("addressData", dataList[position])
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        adapter!!.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvModify -> {
                    val intent1 = Intent(this, NewAddressActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("data", dataList[position])
                    intent1.putExtras(bundle)
                    startActivity(intent1)
                }
            }
        }
    }

    /**
     * Runs on the main thread because loadAddressList updates statusView and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: RefreshAddressEvent) {
        loadAddressList()
    }

    override fun getLayout(): Int {
        return R.layout.activity_address
    }
}
