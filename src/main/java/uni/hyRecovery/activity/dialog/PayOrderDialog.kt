/*
 * Builds a centered popup that collects a payment method and, for some methods, a six-digit
 * password typed on an on-screen keypad. The constructor looks up the views, then wires them in a
 * fixed order: keypad labels, password slots, keypad clicks, the pay-type list, and finally the
 * listeners that depend on the list adapter and on the sixth slot. showDialog refills the pay
 * types, shows the amount and clears earlier digits before each display. Picking a type switches
 * between a keypad panel and a confirm button, and both paths end in PayListener.goPay, while a
 * tap on a child view in a row calls binInfo.
 */
package uni.hyRecovery.activity.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uni.hyRecovery.R
import uni.hyRecovery.activity.customView.VirtualKeyboardView
import uni.hyRecovery.adapter.shop.KeyBoardAdapter
import uni.hyRecovery.adapter.shop.PayType
import uni.hyRecovery.adapter.shop.PayTypeAdapter
import uni.hyRecovery.adapter.shop.PayTypeBean
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.view.CustomPopupWindow

public class PayOrderDialog(var context: Context, var callback: PayListener) {

    val TAG = "PayOrderDialog"
    /**
     * Six digit slots; each holds a typed digit as text but is hidden while it is filled.
     */
    var tvList = ArrayList<TextView>()
    /**
     * Mask images paired by index with tvList; each is shown in place of a filled slot.
     */
    var imgList = ArrayList<ImageView>()
    /**
     * Keypad labels by grid position, filled by initValueList.
     */
    var valueList = ArrayList<MutableMap<String, String>>()
    /**
     * Index of the last filled slot: -1 when empty, 5 when all six digits are in.
     */
    var currentIndex = -1
    var payTypeList: ArrayList<PayTypeBean> = ArrayList()
    var dialog: CustomPopupWindow? = null
    var virtualKeyboardView: VirtualKeyboardView? = null
    var title_item: ConstraintLayout? = null
    var tvConfirSubmit_item: LinearLayout? = null
    var password_item: LinearLayout? = null
    var total_money_tv: TextView? = null
    var gridView: GridView? = null
    var pay_type_recyc: RecyclerView? = null
    var payTypeAdapter: PayTypeAdapter? = null
    /**
     * Type of the last tapped row, read by changeWidget; it is set even when a bank row is
     * refused.
     */
    var patyType: PayType? = null

    /**
     * goPay receives the chosen type and the password, which is empty when the confirm button is
     * used; binInfo receives the type of the row whose child view was tapped.
     */
    interface PayListener {
        fun goPay(payType: PayType, password: String)
        fun binInfo(payType: PayType)
    }

    init {
        this.dialog = getCenterBasePopupwindow(context, R.layout.dialog_pay_order)
        this.virtualKeyboardView =
            dialog?.findViewById(R.id.virtualKeyboardView)
        this.title_item =
            dialog?.findViewById(R.id.title_item)
        this.tvConfirSubmit_item =
            dialog?.findViewById(R.id.tvConfirSubmit_item)
        this.password_item =
            dialog?.findViewById(R.id.password_item)
        this.total_money_tv =
            dialog?.findViewById(R.id.total_money_tv)
        this.gridView =
            virtualKeyboardView?.getGridView()
        this.pay_type_recyc =
            dialog?.findViewById(R.id.pay_type_recyc)
        // initValueList must run before setupView builds the keypad adapter. initRecycler must run
        // before initClick, because the adapter listeners there are skipped through ?. while
        // payTypeAdapter is still null.
        initValueList();
        initView()
        setupView();
        initRecycler()
        initClick()
    }


    /**
     * Because i++ is tested before the body runs, i goes from 1 to 12. Positions 0-8 get labels
     * 1-9, position 9 a blank, position 10 the digit 0, and position 11 a blank that acts as
     * backspace.
     */
    fun initValueList() {
        var i = 0;
        while (i++ < 12) {
            val map = mutableMapOf<String, String>()
            when (i) {
                in 0..9 -> {
                    map["name"] = "$i"
                }
                10 -> {
                    map["name"] = ""
                }
                11 -> {
                    map["name"] = "0"
                }
                12 -> {
                    map["name"] = ""
                }
            }
            valueList.add(map)
        }
    }

    fun initView() {
        // The slot order here sets the password's digit order; initClick reads slot 5 as the last
        // one, so all six entries are needed.
        tvList.add(dialog?.findViewById(R.id.tv_pass1)!!)
        tvList.add(dialog?.findViewById(R.id.tv_pass2)!!)
        tvList.add(dialog?.findViewById(R.id.tv_pass3)!!)
        tvList.add(dialog?.findViewById(R.id.tv_pass4)!!)
        tvList.add(dialog?.findViewById(R.id.tv_pass5)!!)
        tvList.add(dialog?.findViewById(R.id.tv_pass6)!!)
        imgList.add(dialog?.findViewById(R.id.img_pass1)!!)
        imgList.add(dialog?.findViewById(R.id.img_pass2)!!)
        imgList.add(dialog?.findViewById(R.id.img_pass3)!!)
        imgList.add(dialog?.findViewById(R.id.img_pass4)!!)
        imgList.add(dialog?.findViewById(R.id.img_pass5)!!)
        imgList.add(dialog?.findViewById(R.id.img_pass6)!!)
    }

    fun setupView() {
        val adapter = KeyBoardAdapter(context, valueList)
        gridView?.setAdapter(adapter)
        // Positions 0-8 and 10 are digits, position 9 does nothing, and position 11 deletes the
        // last digit.
        gridView?.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                //判断是否是空按钮
                if (position < 11 && (position != 9)) {
                    // Digits are ignored once all six slots are filled; for example, at
                    // currentIndex 2 a tap on position 10 puts 0 into slot 3.
                    if (currentIndex >= -1 && currentIndex < 5) {
                        //设置对应TextView的值
                        tvList.get(++currentIndex).setVisibility(View.INVISIBLE)
                        tvList.get(currentIndex).text = valueList.get(position)["name"]
                        imgList[currentIndex].visibility = View.VISIBLE

                    }
                } else if (position == 11 && (currentIndex - 1) >= -1) { //退格键
                    // Reached only when at least one slot is filled, so currentIndex is between 0
                    // and 5 here. Clearing slot 5 fires the watcher with empty text, which it
                    // ignores.
                    tvList.get(currentIndex).text = ""
                    tvList.get(currentIndex).visibility = View.VISIBLE
                    imgList[currentIndex].visibility = View.INVISIBLE
                    currentIndex--

                }
            }
        })
    }

    fun initRecycler() {
        payTypeAdapter = PayTypeAdapter(payTypeList)
        pay_type_recyc?.run {
            layoutManager =
                LinearLayoutManager(context)
            adapter = payTypeAdapter
        }

    }

    fun initClick() {
        title_item?.setOnClickListener {
            dialog?.dismiss()
        }

        // The sixth slot gaining a digit is the signal that the password is complete.
        tvList.get(5).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a one-character text counts, so the clears from backspace and resetStatus
                // do not submit.
                if (s.toString().length == 1) {
                    var temp: String = "";
                    var i = 0
                    // Joins slots 0 to 5 in order; for example, the digits 1,2,3,4,5,6 give
                    // 123456.
                    while (i <= 5) {
                        //密码组合
                        temp += tvList.get(i++).text.toString().trim();
                    }
                    // Without a chosen type the six digits stay in place and nothing is submitted;
                    // a retry needs a backspace and a new sixth digit.
                    if (payTypeAdapter?.chooseItem == null) {
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.choose_pay_type),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else {
                        dialog?.dismiss()
                        callback.goPay(payTypeAdapter?.chooseItem!!.type, temp)
                    }
                }
            }

        })

        payTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            Log.d(TAG, "setOnItemClickListener---->" + position)
            val bean = payTypeList.get(position)
            patyType = bean.type
            // A bank row with an empty desc is refused: the row is not chosen and the layout does
            // not change.
            if (patyType == PayType.BANK && TextUtils.isEmpty(bean.desc)) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.bankcard_notice),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnItemClickListener
            }
            payTypeAdapter?.chooseType(position)
            changeWidget()
        }
        payTypeAdapter?.setOnItemChildClickListener { adapter, view, position ->
            Log.d(TAG, "setOnItemChildClickListener---去绑定->" + position)
            // Dismisses first, then hands the row's type to binInfo.
            dialog?.dismiss()

            callback.binInfo(payTypeAdapter!!.getItem(position).type)
        }
        // Confirm path for types whose keypad is hidden; it sends an empty password.
        tvConfirSubmit_item?.setOnClickListener {
            if (payTypeAdapter?.chooseItem == null) {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.choose_pay_type),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            } else {
                dialog?.dismiss()
                callback.goPay(payTypeAdapter!!.chooseItem!!.type, "")
            }
        }
    }

    /**
     * ALI and WECHAT pay through the confirm button, while COIN and BANK need the keypad and the
     * password row. Any other value, including null, leaves the layout as it is.
     */
    fun changeWidget() {
        when (patyType) {
            PayType.ALI, PayType.WECHAT -> {
                virtualKeyboardView?.visibility = View.GONE
                password_item?.visibility = View.GONE
                tvConfirSubmit_item?.visibility = View.VISIBLE
            }

            PayType.COIN, PayType.BANK -> {
                virtualKeyboardView?.visibility = View.VISIBLE
                password_item?.visibility = View.VISIBLE
                tvConfirSubmit_item?.visibility = View.GONE
            }

            else -> {}
        }
    }


    fun resetStatus() {
        if (imgList.size > 0) {
            var i = 0
            val size: Int = imgList.size
            // i-1 walks from 0 to size-1. imgList's size also bounds tvList, since initView makes
            // both six long.
            while (i++ < size) {
                tvList.get(i-1).text = ""
                tvList.get(i-1).visibility = View.VISIBLE
                imgList.get(i-1).visibility = View.INVISIBLE
            }
        }
        // Returns to the empty state, so the next digit fills slot 0.
        currentIndex = -1
    }

    fun showDialog(
        totalMoney: String,
        payTypeData: ArrayList<PayTypeBean>
    ) {
        // Refills the same list instance that initRecycler handed to PayTypeAdapter and then
        // notifies it, instead of building a new adapter.
        payTypeList.clear()
        payTypeList.addAll(payTypeData)
        payTypeAdapter?.notifyDataSetChanged()

        this.total_money_tv?.text = totalMoney
        // Clears digits left over from an earlier display before the popup is shown.
        resetStatus()
        dialog?.showPopupWindow()
    }
}
