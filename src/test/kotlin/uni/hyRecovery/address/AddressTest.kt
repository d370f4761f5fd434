/*
 * Covers the address list opened from the My tab, the new and edit form with its area and
 * community pickers, deletion, and choosing an address for a courier order. Addresses are seeded
 * in, or saved to, Backend. views flattens a view tree, and pick turns the wheels of the latest
 * dialog and confirms it. myAddresses opens the list and waits until it has loaded, and newAddress
 * waits for the area tree before the form is used. Each test checks the screen (row texts, toasts,
 * finishing) and then the stored user map.
 */
package uni.hyRecovery.address

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.contrarywind.view.WheelView
import com.lzy.okgo.OkGo
import kotlinx.android.synthetic.main.activity_address.*
import kotlinx.android.synthetic.main.activity_courier.*
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_new_address.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uni.hyRecovery.AppTest
import uni.hyRecovery.shownInWindow
import uni.hyRecovery.R
import uni.hyRecovery.activity.AddressActivity
import uni.hyRecovery.activity.MainActivity
import uni.hyRecovery.activity.NewAddressActivity
import uni.hyRecovery.courier.openSubmit

class AddressTest : AppTest() {

    /**
     * Depth first, parent before children, so pick finds the wheels in child order and index 0 is
     * the first wheel in the layout.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The address list as the My tab's first item opens it, loaded. */
    private fun myAddresses(main: MainActivity = main()): AddressActivity {
        // Selecting the My tab and idling lets the centre list render, so its row 0 exists to
        // click.
        main.main_bottom_navigationview.selectedItemId = R.id.main_mine_tag
        idle()
        click(row(main.findViewById(R.id.rvCenter), 0))
        val list = next(main, AddressActivity::class.java)
        // Loading is done when either the recycler is visible or the status view shows text, which
        // covers the filled, empty and error states.
        waitFor("address list") { list.statusView.findViewById<View>(R.id.rvAddress).visibility == View.VISIBLE || texts(list.statusView).isNotEmpty() }
        return list
    }

    /** Turns the wheels of the picker dialog shown last to these items and confirms. */
    private fun pick(vararg items: Int) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val wheels = views(root).filterIsInstance<WheelView>()
        // Each argument sets the wheel at the same index; wheels beyond the arguments keep their
        // positions.
        items.forEachIndexed { i, item -> wheels[i].currentItem = item }
        click(views(root).first { it is TextView && it.text == "确定" })
    }

    /** The new-address screen with the area tree loaded. */
    private fun newAddress(from: Activity): NewAddressActivity {
        val screen = next(from, NewAddressActivity::class.java)
        // Waits until addressSList holds the area tree, so the wheel indexes the tests pass match
        // real entries.
        waitFor("area tree") { screen.addressSList.isNotEmpty() }
        return screen
    }

    @Test
    fun myTabShowsTheEmptyViewThenTheListAndRowsDoNotPick() {
        val phone = loggedIn()
        val main = main()
        val empty = myAddresses(main)
        assertTrue(texts(empty.statusView).contains("暂无数据"))
        click(empty.findViewById(R.id.ivTitleBack))
        assertTrue(empty.isFinishing)

        Backend.addAddress(phone, 1, "1号楼101", "张三", "13900000001", false)
        Backend.addAddress(phone, 4, "2栋3层", "李四", "13900000002", true)
        val list = myAddresses(main)
        val second = row(list.rvAddress, 1)
        // A row shows the detail, then the receiver and phone separated by three spaces, the 默认
        // label only on the default address, and the edit link.
        assertEquals(listOf("1号楼101", "张三   13900000001", "编辑"), texts(row(list.rvAddress, 0)))
        assertEquals(listOf("2栋3层", "李四   13900000002", "默认", "编辑"), texts(second))

        // Opened from the My tab, the list is not in picking mode, so tapping a row leaves it
        // open, unlike the order-screen test at the end.
        click(second)
        assertFalse(list.isFinishing)
    }

    @Test
    fun aRefusedListShowsItsMessageAndTheErrorView() {
        loggedIn()
        val main = main()
        // Replacing the TOKEN header makes the backend refuse the list request with the log-in
        // toast, and the status view shows only the load-failure text.
        OkGo.getInstance().commonHeaders.put("TOKEN", "expired") // the session ends on the server
        val list = myAddresses(main)
        assertEquals("请先登录", toast())
        assertEquals(listOf("加载失败"), texts(list.statusView))
    }

    @Test
    fun addAnAddressThroughThePickers() {
        val phone = loggedIn()
        val list = myAddresses()
        click(list.tvAddress)
        val add = newAddress(list)

        click(add.tvChooseAddr)
        pick(0, 0, 0)
        assertEquals("北京市-北京市-东城区", add.tvChooseAddr.text.toString())
        click(add.tvDistrict)
        waitFor("communities") { ShadowDialog.getLatestDialog()?.isShowing == true }
        pick(1)
        assertEquals("安定门小区", add.tvDistrict.text.toString())
        add.etDetailAddr.setText("3号楼502")
        add.etInfoName.setText("王芳")
        add.radioWoman.isChecked = true
        add.etPhoneNum.setText("13900000003")
        // Tapping ivDefault marks the new address as default, which is stored as status 1 and as
        // the user's defAddrId.
        click(add.ivDefault)
        click(add.tvSave)
        waitFor("saved") { add.isFinishing }
        assertEquals("添加成功", toast())

        val saved = Backend.user(phone)!!["addresses"] as List<*>
        assertEquals(1, saved.size)
        val a = saved[0] as Map<*, *>
        // The remark joins the area path and the community name with a bar, and apid is the
        // community's id, 2 for 安定门小区. id is excluded because the backend assigns it.
        assertEquals(mapOf("addr" to "3号楼502", "receiver" to "王芳", "phone" to "13900000003", "sexy" to 0, "status" to 1,
            "remark" to "北京市-北京市-东城区|安定门小区", "apid" to 2), a.filterKeys { it != "id" })
        assertEquals(a["id"], Backend.user(phone)!!["defAddrId"])
        assertEquals(listOf("3号楼502", "王芳   13900000003", "默认", "编辑"), texts(row(list.rvAddress, 0)))
    }

    @Test
    fun newAddressRefusesMissingFieldsAndAreasWithoutCommunities() {
        val phone = loggedIn()
        val list = myAddresses()
        click(list.tvAddress)
        val add = newAddress(list)

        click(add.tvDistrict)
        assertEquals("请先选择地址", toast())
        click(add.tvSave)
        assertEquals("请选择地址", toast())
        click(add.tvChooseAddr)
        pick(1, 0, 0) // 广东省-广州市-越秀区 has no community
        click(add.tvDistrict)
        // An area without communities gives a toast instead of a dialog and leaves the community
        // empty, so the save is refused on it.
        waitFor("communities") { toast() == "暂无小区数据，请选择别的地区" }
        click(add.tvSave)
        assertEquals("请选择小区", toast())

        click(add.tvChooseAddr)
        pick(1, 1, 0)
        click(add.tvDistrict)
        waitFor("communities") { ShadowDialog.getLatestDialog()?.isShowing == true }
        pick(0)
        assertEquals("科技园公寓", add.tvDistrict.text.toString())
        // Each pass fills one more field and expects the next refusal, so the list order is the
        // order the form validates: door number, name, phone, phone format.
        for ((fill, refusal) in listOf<Pair<() -> Unit, String>>(
            {} to "请填写门牌号",
            { add.etDetailAddr.setText("A座") } to "请填写姓名",
            { add.etInfoName.setText("赵六") } to "请输入手机号",
            { add.etPhoneNum.setText("12345") } to "请输入正确的手机号码")) {
            fill()
            click(add.tvSave)
            assertEquals(refusal, toast())
        }
        assertFalse(add.isFinishing)
        // None of the refused saves reached the backend.
        assertEquals(emptyList<Any>(), Backend.user(phone)!!["addresses"])
    }

    @Test
    fun editAnAddressKeepsItsCommunity() {
        val phone = loggedIn()
        // Keeping the id lets the test check that the edit updates this address rather than adding
        // another.
        val id = Backend.addAddress(phone, 3, "5号楼", "张三", "13900000001", true)
        val list = myAddresses()
        click(row(list.rvAddress, 0).findViewById(R.id.tvModify))
        val edit = newAddress(list)
        assertEquals("广东省-广州市-天河区", edit.tvChooseAddr.text.toString())
        assertEquals("天河花园", edit.tvDistrict.text.toString())
        assertEquals("5号楼", edit.etDetailAddr.text.toString())
        assertTrue(edit.radioUserInfoMan.isChecked)

        edit.etDetailAddr.setText("6号楼")
        // ivDefault toggles, so on an address that was the default it clears the flag: status
        // becomes 0 and defAddrId becomes 0.
        click(edit.ivDefault)
        click(edit.tvSave)
        waitFor("saved") { edit.isFinishing }
        assertEquals("修改成功", toast())
        val a = (Backend.user(phone)!!["addresses"] as List<*>)[0] as Map<*, *>
        assertEquals(listOf(id, "6号楼", 3, 0, "广东省-广州市-天河区|天河花园"), listOf(a["id"], a["addr"], a["apid"], a["status"], a["remark"]))
        assertEquals(0, Backend.user(phone)!!["defAddrId"])
        waitFor("reload") { texts(row(list.rvAddress, 0)).first() == "6号楼" }
    }

    @Test
    fun editAnAddressWhoseRemarkHasNoCommunity() {
        val phone = loggedIn()
        Backend.addAddress(phone, 3, "5号楼", "张三", "13900000001", true)
        val list = myAddresses()
        // Reading row 0 makes the list lay out its loaded data before dataList is edited.
        row(list.rvAddress, 0)
        // The remark now has no bar and no community part, so the form must show the area path, an
        // empty community and the detail.
        list.dataList[0] = list.dataList[0].copy(remark = "广东省-广州市-天河区") // as another client may save it
        click(row(list.rvAddress, 0).findViewById(R.id.tvModify))
        val edit = newAddress(list)
        assertEquals(listOf("广东省-广州市-天河区", "", "5号楼"),
            listOf(edit.tvChooseAddr.text.toString(), edit.tvDistrict.text.toString(), edit.etDetailAddr.text.toString()))
    }

    @Test
    fun deleteAnAddressAfterConfirming() {
        val phone = loggedIn()
        Backend.addAddress(phone, 1, "1号楼101", "张三", "13900000001", true)
        val list = myAddresses()
        click(row(list.rvAddress, 0).findViewById(R.id.tvModify))
        val edit = newAddress(list)
        // tvRight starts the deletion, which runs only after the dialog's tvConfirm is tapped.
        click(edit.findViewById(R.id.tvRight))
        click(shownInWindow<View>(R.id.tvConfirm))
        waitFor("deleted") { edit.isFinishing }
        assertEquals("删除成功", toast())
        assertEquals(emptyList<Any>(), Backend.user(phone)!!["addresses"])
        // Deleting the default address resets defAddrId to 0, and the list shows the empty view on
        // return.
        assertEquals(0, Backend.user(phone)!!["defAddrId"])
        waitFor("empty view") { texts(list.statusView).contains("暂无数据") }
    }

    @Test
    fun anOrderScreenPicksAnAddressFromTheList() {
        val phone = loggedIn()
        Backend.addAddress(phone, 1, "1号楼101", "张三", "13900000001", true)
        Backend.addAddress(phone, 3, "5号楼", "李四", "13900000002", false)
        val main = main()
        val courier = openSubmit(main)
        click(courier.address_iv)
        // Peeking, rather than popping, leaves the start for next() to find; the intent is kept to
        // return the result with receiveResult.
        val request = shadowOf(courier).peekNextStartedActivityForResult().intent
        val list = next(courier, AddressActivity::class.java)
        // Opened for a result, the list returns the tapped row and finishes. Row 1 is the
        // non-default address 天河花园.
        click(row(list.rvAddress, 1))

        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        shadowOf(courier).receiveResult(request, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        idle()
        assertEquals("广东省-广州市-天河区|天河花园", courier.address_remark_tv.text.toString())
        // The default label is hidden because the chosen address is not the user's default.
        assertEquals(View.GONE, courier.default_address_tv.visibility)
    }
}
