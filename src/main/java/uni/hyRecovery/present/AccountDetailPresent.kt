/*
 * Presenter for the account-detail screen: it loads the pay-type list and one page of account
 * records for a month, sends each code-0 response to the view and sends any other code's message
 * to getError, with thrown errors going to customError. The helpers work on month strings of the
 * form "year-month", where the month is one-based and unpadded, as getMonth produces.
 */
package uni.hyRecovery.present

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import java.util.Calendar
import uni.hyRecovery.base.BasePresenter
import uni.hyRecovery.http.customError
import uni.hyRecovery.iview.IAccountDetailView
import uni.hyRecovery.model.AccountModel
import uni.hyRecovery.util.transform

class AccountDetailPresent(val context: Context, val owner: LifecycleOwner) :
    BasePresenter<IAccountDetailView>() {

    fun getType(){
        AccountModel.getPayType(context).transform(owner)
            .subscribe({
                if (it.code == 0){
                    mRootView.getTypeSuccess(it)
                }else{
                    mRootView.getError(it.msg)
                }
            }, customError)
    }

    /**
     * month goes out with the request and also comes back with the result, so the view knows which
     * month a page belongs to.
     */
    fun getAccountDetail(page: Int,type: String,month:String){
        AccountModel.getAccountDetail(context,page,type,month).transform(owner)
            .subscribe({
                if (it.code == 0){
                    mRootView.getDetailSuccess(it,month)
                }else{
                    mRootView.getError(it.msg)
                }
            }, customError)
    }

    fun isCurrentTime(time: String):Boolean{
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val list = time.split("-")
        // Both parts must equal the current date written as plain numbers, so in March 2024
        // "2024-3" gives true but "2024-03" gives false.
        if (list[0] == year.toString() && list[1] == (month+1).toString()) return true
        return false
    }

    fun getSpecialTime(year: Int,month: Int):Calendar{
        val calendar = Calendar.getInstance()
        // Day 1 first, so today's day of month cannot roll a shorter month over into the next.
        calendar.set(Calendar.DAY_OF_MONTH,1)
        calendar.set(Calendar.YEAR,year)
        // month is zero-based as Calendar expects; the time-of-day fields keep the current time.
        calendar.set(Calendar.MONTH,month)
        return calendar
    }

    fun getMonth(time: String,step: Int):String{
        val list = time.split("-")
        val instance = Calendar.getInstance()
        instance.set(Calendar.DAY_OF_MONTH, 1)
        instance.set(Calendar.YEAR, list[0].toInt())
        instance.set(Calendar.MONTH, list[1].toInt()-1)
        // Calendar carries the shift across years, so "2024-1" with step -1 gives "2023-12".
        instance.add(Calendar.MONTH,step)
        return instance.get(Calendar.YEAR).toString() + "-" + (instance.get(Calendar.MONTH)+1)
    }
}
