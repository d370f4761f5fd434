/*
 * Builds a centered popup showing an image loaded from a URL, so the popup is created once in init
 * and shown by showDialog.
 */
package uni.hyRecovery.fragment.dialog

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

import uni.hyRecovery.R
import uni.hyRecovery.util.getCenterBasePopupwindow
import uni.hyRecovery.view.CustomPopupWindow

class PayCodeDialog(var context: Context) {
    var dialog: CustomPopupWindow?=null
    var imageView:ImageView?=null

    init {
        dialog = getCenterBasePopupwindow(context, R.layout.dialog_pay_code)
        // The popup width is 90% of the screen width, so a 1080 px wide screen gives 972 px.
        dialog!!.setWidth((dialog!!.context!!.resources.displayMetrics!!.widthPixels * 0.9f).toInt())
        dialog!!.setOutSideDismiss(true)
        imageView=dialog!!.findViewById(R.id.code_iv)
    }

    fun showDialog(url:String){
        // The image load is started before the popup is shown, so the image appears in place once
        // it arrives.
        Glide.with(context)
            .load(url)
            .into(imageView!!)
        if(dialog!=null){
            dialog!!.showPopupWindow()
        }
    }

}
