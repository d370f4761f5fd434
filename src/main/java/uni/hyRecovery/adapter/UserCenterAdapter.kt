/*
 * Builds user center menu rows from UserCenterBean, each showing a title and an icon that Glide
 * loads from item.img into the row's ImageView.
 */
package uni.hyRecovery.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

import uni.hyRecovery.R
import uni.hyRecovery.bean.UserCenterBean

class UserCenterAdapter(
    context: Context,
    dataList: ArrayList<UserCenterBean>
) :  BaseQuickAdapter<UserCenterBean, BaseViewHolder>(
    R.layout.layout_item_usercenter, dataList
){
    override fun convert(holder: BaseViewHolder, item: UserCenterBean) {
        holder.setText(R.id.tvText,item.title)
        val view:ImageView = holder.getView(R.id.ivIcon)
        // Because holders are recycled, each bind starts a new Glide load into the same ImageView,
        // replacing the request made for the previous item.
        Glide.with(context).load(item.img).into(view)
    }

}
