/*
 * Shows one editable courier form per CourierInfoBean and writes every edit straight back into
 * dataList, so the list holds what the user typed. convert sets the image and the delete icon,
 * then passes each of the five fields to setEtOptions, which swaps that field's TextWatcher. The
 * watcher is kept in the EditText's tag, so a recycled row drops the watcher for its old position
 * before it shows the new one.
 */
package uni.hyRecovery.adapter.shop

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import uni.hyRecovery.R
import uni.hyRecovery.activity.CourierInfoBean

class EditAdapter(var dataList: ArrayList<CourierInfoBean>) :
    BaseQuickAdapter<CourierInfoBean, BaseViewHolder>(
        R.layout.item_courier_et,
        dataList
    ) {
    init {
        addChildClickViewIds(R.id.delete_tv)
        addChildClickViewIds(R.id.img_item)
    }

    override fun convert(holder: BaseViewHolder, item: CourierInfoBean) {
        // Every watcher of this row writes to the index captured here until the row is bound
        // again.
        val position = holder.adapterPosition
        val addressEt = holder.getView<EditText>(R.id.take_goods_et)
        val expressEt = holder.getView<EditText>(R.id.take_express_et)
        val nameEt = holder.getView<EditText>(R.id.name_et)
        val phoneEt = holder.getView<EditText>(R.id.phone_et)
        val codeEt = holder.getView<EditText>(R.id.code_et)
        val img = holder.getView<ImageView>(R.id.img_iv)
        val deleteTv = holder.getView<TextView>(R.id.delete_tv)

        val drawable = context.resources.getDrawable(R.mipmap.shop_bt_count)
        // The first form gets no delete icon, and every later one gets shop_bt_count on the right.
        if (position != 0) {
            // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
            // minimum size first.
            drawable.setBounds(
                0, 0, drawable.minimumWidth,
                drawable.minimumHeight
            ) //设置宽高

            deleteTv.setCompoundDrawables(
                null, null,
                drawable, null
            ) //设置到控件中（0左 1上 2右 3 下 ）

        } else deleteTv.setCompoundDrawables(null, null, null, null)

        Glide.with(context).load(item.imgUrl).placeholder(R.mipmap.add_img).into(img)
        setEtOptions(addressEt, position, "address")
        setEtOptions(expressEt, position, "express")
        setEtOptions(nameEt, position, "name")
        setEtOptions(phoneEt, position, "phone")
        setEtOptions(codeEt, position, "code")
    }

    fun setEtOptions(et: EditText, position: Int, tagStr: String) {
        // Removing the old watcher before setText stops the loaded text from being written into
        // the item this view showed before.
        if (et.tag is TextWatcher) {
            et.removeTextChangedListener(et.tag as TextWatcher)
            et.clearFocus()
        }
        // Any tag other than the four named ones maps to code.
        var text: String? = when (tagStr) {
            "express" -> dataList[position].express
            "address" -> dataList[position].address
            "name" -> dataList[position].name
            "phone" -> dataList[position].phone
            else -> dataList[position].code
        }
        et.setText(text ?: "")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Copies the field's whole text into the bean at the captured position after each
            // change.
            override fun afterTextChanged(s: Editable) {
                when (tagStr) {
                    "address" -> dataList[position].address = et.text.toString()
                    "express" -> dataList[position].express = et.text.toString()
                    "name" -> dataList[position].name = et.text.toString()
                    "phone" -> dataList[position].phone = et.text.toString()
                    else -> dataList[position].code = et.text.toString()
                }

            }
        }
        // The watcher is attached after setText, so loading the text does not fire it, and the tag
        // keeps it so the next bind can remove it.
        et.addTextChangedListener(watcher)
        et.tag = watcher

    }
}
