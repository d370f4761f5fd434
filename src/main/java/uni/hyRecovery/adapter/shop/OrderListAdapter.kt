/*
 * Binds one order card per DetailData: a 3-column grid of its products, a Chinese item count, a
 * trade-in deduction, the total, the order id and time, and a status block. type is fixed for the
 * whole adapter and picks the status label, the action button text and which of the pay, cancel
 * and courier views show. orderType is only passed down to OrderGoodsListAdapter. Taps on the
 * action button, courier row and pay button reach the host through the child click ids registered
 * in init.
 */
package uni.hyRecovery.adapter.shop

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import uni.hyRecovery.R
import uni.hyRecovery.bean.OrderStatusBean
import uni.hyRecovery.util.NumberUtils

class OrderListAdapter(var type:Int,var orderType:Int, orderListData:ArrayList<OrderStatusBean.DataDTO.DetailData>):
    BaseQuickAdapter<OrderStatusBean.DataDTO.DetailData, BaseViewHolder>(R.layout.layout_item_status_wait_get,orderListData) {

    val TAG="OrderListAdapter"

    init {
        addChildClickViewIds(R.id.tvCancellorder)
        addChildClickViewIds(R.id.npc_item)
        addChildClickViewIds(R.id.go_pay)
    }

    override fun convert(holder: BaseViewHolder, item: OrderStatusBean.DataDTO.DetailData) {
         val recyc=holder.getView<RecyclerView>(R.id.recy_product)

        Log.d(TAG,"convert----------"+item.id)

        if (item.products!=null&&item.products.size>0){
            // a recycled holder may still have the list hidden
            recyc.visibility= View.VISIBLE
            // The product count goes through NumberUtils.toChinese and sits between 共 and 件.
            holder.setText(R.id.tvTotalText,"共"+NumberUtils.toChinese(item.products.size)+"件")
            showGoodsLayout(recyc, item.products)
        }else{
            recyc.visibility= View.GONE
        }

        if (item.products!=null){
            // Deduction is the sum of priceBack × quantityBack, with a null priceBack counting as
            // zero; e.g. "2.5"×2 + "1"×1 gives 6.0, shown as 抵扣￥-6.0, and a zero sum hides the
            // view.
            var backMoney=0.0f
            for (p in item.products){
                backMoney+=(p.priceBack?:"0.0").toFloat()*p.quantityBack
            }
            val deductionTv=holder.getView<TextView>(R.id.dikou_tv)
            deductionTv.visibility=if (backMoney==0.0f) View.GONE else View.VISIBLE
            deductionTv.setText("抵扣￥"+"-${backMoney}")
        }

        // The total shown is price plus fee, both parsed to Double.
        holder.setText(R.id.tvPrice, "合计：￥"+NumberUtils.priceStr(item.price.toDouble()+item.fee.toDouble()))
        holder.setText(R.id.tvOrderId, context.resources.getString(R.string.order_num)+item.id)
        holder.setText(R.id.tvTiming, item.timeVisit+" "+context.resources.getString(R.string.order_create))

        val orderStatus = holder.getView<TextView>(R.id.tvOrderStatus)
        val npcItem = holder.getView<LinearLayout>(R.id.npc_item)
        val tvCancellorder = holder.getView<TextView>(R.id.tvCancellorder)
        val goPay = holder.getView<TextView>(R.id.go_pay)


        when(type){
            0 ->  orderStatus.text = orderStatus.context.resources.getString(R.string.wait_getorder)
            1 ->  orderStatus.text = orderStatus.context.resources.getString(R.string.already_getorder)
            5 -> orderStatus.text = orderStatus.context.resources.getString(R.string.finish_getorder)
            9 ->  orderStatus.text = orderStatus.context.resources.getString(R.string.already_cancel)
            else -> {
                  orderStatus.text = ""
            }
        }

        // type 4 has no status label, and unmatched types other than 4 show an empty label.
        orderStatus.visibility = if (type==4){
            View.GONE
        }else{
            View.VISIBLE
        }
        // The pay button shows only for type 0 orders whose ispay is not 1.
        goPay.visibility=if (type==0&&item.ispay!=1)View.VISIBLE else View.GONE
        when(type){
            0 ->   tvCancellorder.text = tvCancellorder.context.resources.getString(R.string.cancel_order)
            5 ->if (item.isAppraise==0){
                tvCancellorder.text = tvCancellorder.context.resources.getString(R.string.pingjia)
            }else{
                tvCancellorder.text = tvCancellorder.context.resources.getString(R.string.look_pingjia)
            }
            else -> {
                tvCancellorder.text = ""
            }
        }

         // INVISIBLE keeps the button's space for types other than 0 and 5, while a paid type 0
         // order hides it with GONE.
         tvCancellorder.visibility =  when (type) {
             0 ->if (item.ispay==1) View.GONE else View.VISIBLE
             5 -> View.VISIBLE
             else ->  View.INVISIBLE
         }

        // The courier row shows only for types 1 and 4.
        npcItem.visibility = if (type==4||type==1) View.VISIBLE else View.GONE
        holder.setText(R.id.npc_tv,"配送员："+item.reNick+" "+item.reUname)

    }

    fun showGoodsLayout(recyc: RecyclerView, dataList:List<OrderStatusBean.DataDTO.DetailData.ProductsDTO>) {
        // Scrolling is turned off so the nested grid does not scroll inside the card; a new layout
        // manager and adapter are set on every bind.
        recyc.layoutManager= object :GridLayoutManager(recyc.context,3){
            override fun canScrollHorizontally(): Boolean {
                return false;
            }

            override fun canScrollVertically(): Boolean {
                return false;
            }
        }

        // The cast needs the products list to be an ArrayList at runtime, or it throws
        // ClassCastException.
        recyc.adapter=OrderGoodsListAdapter(orderType,dataList as ArrayList<OrderStatusBean.DataDTO.DetailData.ProductsDTO>)
    }

}
