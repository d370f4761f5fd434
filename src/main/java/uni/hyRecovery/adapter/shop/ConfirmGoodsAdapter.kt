/*
 * Binds each order product into the confirm_goods_item row, and orderType chooses between two ways
 * of filling the same views. For orderType 2 the row shows code and express and hides the total.
 * For any other value it shows the quantity, the title and a line total of quantity times price,
 * rounded by computerPrice.
 */
package uni.hyRecovery.adapter.shop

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

class ConfirmGoodsAdapter(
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
        Glide.with(context).load(item.img).placeholder(R.mipmap.kuaidi_ic).into(imageView)

      if (orderType == 2 ){
          holder.setText(R.id.goods_count_tv, item.code.toString())
          holder.setText(R.id.goods_name_tv, item.express)
          holder.getView<TextView>(R.id.total_count_tv).visibility = View.GONE
      }else{
          var count: String? = item.quantity
          if (count == null) {
              count = "0.0"
          }
          holder.setText(R.id.goods_count_tv, "x" + count)
          holder.setText(R.id.goods_name_tv, item.title )
          // Example: quantity "2" and price 1.5 give 3.0. That formats as "3" and is shown as the
          // Float text "3.0".
          holder.setText(
              R.id.total_count_tv,
              computerPrice(count.toDouble() * item.price.toDouble()).toString()
          )
      }
    }

    /**
     * Rounds to two decimals with DecimalFormat under Locale.US, so the dot separator parses back
     * with toFloat.
     */
    fun computerPrice(price: Double): Float {
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        val show = df.format(price).toFloat() //返回的是String类型的
        return show
    }
}
