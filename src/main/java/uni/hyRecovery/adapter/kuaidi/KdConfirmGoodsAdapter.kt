/*
 * Binds each order product into the confirm_goods_item row: Glide loads its image, the count field
 * shows code and the name field shows express, and the three total views are hidden. computerPrice
 * is a separate rounding helper that takes a Double.
 */
package uni.hyRecovery.adapter.kuaidi

import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import uni.hyRecovery.R
import uni.hyRecovery.bean.OrderStatusBean

class KdConfirmGoodsAdapter(
    var orderType: Int, var dataList: ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>
) :
    BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData.ProductsDTO, BaseViewHolder>(
        R.layout.confirm_goods_item,
        dataList
    ) {
    override fun convert(
        holder: BaseViewHolder,
        item: OrderStatusBean.DataDTO.DetailData.ProductsDTO
    ) {
        val imageView = holder.getView<QMUIRadiusImageView>(R.id.goods_iv)
        // The placeholder icon shows until the image has loaded.
        Glide.with(context).load(item.img).placeholder(R.mipmap.kuaidi_ic).into(imageView)

        holder.setText(R.id.goods_count_tv, item.code.toString())
        holder.setText(R.id.goods_name_tv, item.express)
        holder.getView<TextView>(R.id.total_count_tv).visibility = View.GONE
        holder.getView<TextView>(R.id.total_money_title_tv).visibility = View.GONE
        holder.getView<TextView>(R.id.total_tag_tv).visibility = View.GONE
    }

    /**
     * Rounds to at most two decimals through a text round trip: 3.456 formats as "3.46" and parses
     * back to 3.46f, while 2.0 formats as "2" and returns 2.0f. Locale.US fixes the decimal point
     * as a dot, so toFloat can parse the text whatever the device locale is.
     */
    fun computerPrice(price: Double): Float {
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        val show = df.format(price).toFloat() //返回的是String类型的
        return show
    }
}
