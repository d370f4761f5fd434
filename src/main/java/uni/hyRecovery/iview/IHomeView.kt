/*
 * Declares the callbacks a home screen implements to get banner, news and recycle-kind results,
 * each as its own bean and in no set order.
 */
package uni.hyRecovery.iview

import uni.hyRecovery.base.IBaseView
import uni.hyRecovery.bean.BannerBean
import uni.hyRecovery.bean.NewsBean
import uni.hyRecovery.bean.RecycleKindBean

/**
 * 首页
 *
 */
interface IHomeView : IBaseView {
    fun getBannerSuccess(bannerBean: BannerBean)
    fun getNewsSuccess(newsBean: NewsBean)
    fun getRecycleKindSuccess(recycleKindBean: RecycleKindBean)
}
