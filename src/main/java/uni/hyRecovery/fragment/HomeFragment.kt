/*
 * Builds the home tab: a banner, a four-column grid of recycle kinds and a news list, each adapter
 * sharing its list with this fragment. initView wires the views and clicks, then initData asks
 * HomePresent for the data. The presenter answers through the IHomeView callbacks, which refill
 * the lists and notify the adapters. The kind callback also refills MyApplication.firstKindList,
 * which other screens read by position.
 */
package uni.hyRecovery.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_home.*
import org.jetbrains.anko.startActivity
import uni.hyRecovery.R
import uni.hyRecovery.activity.KindActivity
import uni.hyRecovery.activity.NewListActivity
import uni.hyRecovery.activity.NewsDetailActivity
import uni.hyRecovery.activity.SubmitCourierAcitivty
import uni.hyRecovery.adapter.HomeKindAdapter
import uni.hyRecovery.adapter.HomeNewsAdapter
import uni.hyRecovery.base.BaseFragment
import uni.hyRecovery.base.MyApplication
import uni.hyRecovery.bean.BannerBean
import uni.hyRecovery.bean.NewsBean
import uni.hyRecovery.bean.RecycleKindBean
import uni.hyRecovery.iview.IHomeView
import uni.hyRecovery.present.HomePresent
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.click

/**
 * 首页: banners, recycle kinds and news, plus the shortcuts to a recycle or courier order.
 */
class HomeFragment : BaseFragment(), IHomeView {

    /**
     * The kinds as the grid shows them: MyApplication.firstKindList, then the "more" tile (id -1).
     * Grid positions below the tile are firstKindList positions, which KindActivity reads.
     */
    val kindList = ArrayList<RecycleKindBean.DataDTO>()
    val newsList = ArrayList<NewsBean.DataDTO>()
    var kindAdapter: HomeKindAdapter? = null
    var newsAdapter: HomeNewsAdapter? = null
    /**
     * Lazy because mActivity is only set in onAttach; it is first touched in initView, after
     * attach.
     */
    val present: HomePresent by lazy { HomePresent(this, mActivity) }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView(view: View) {
        present.attachView(this)
        // Each model is an image url string, loaded by Glide into its ImageView and tied to this
        // fragment's lifecycle.
        banner.setAdapter(BGABanner.Adapter<ImageView, String> { _, itemView, model, _ ->
            Glide.with(this).load(model).into(itemView)
        })

        kindAdapter = HomeKindAdapter(mActivity, kindList, false)
        MethodUtils.setRvGridLayout(rvKind, mActivity, 4)
        rvKind.adapter = kindAdapter
        // The "more" tile sends -1, which KindActivity opens on its first kind.
        kindAdapter!!.setOnItemClickListener { _, _, position ->
            mActivity.startActivity<KindActivity>("position" to if (kindList[position].id == -1) -1 else position)
        }

        newsAdapter = HomeNewsAdapter(mActivity, newsList)
        MethodUtils.setRvVertical(rvNews, mActivity)
        rvNews.adapter = newsAdapter
        newsAdapter!!.setOnItemClickListener { _, _, position ->
            mActivity.startActivity<NewsDetailActivity>("artId" to newsList[position].id)
        }

        moreInfoItem.click { mActivity.startActivity<NewListActivity>() }
        takeOrderIv.click { mActivity.startActivity<KindActivity>() }
        takeCourierIv.click { mActivity.startActivity<SubmitCourierAcitivty>() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs after initView, so the adapters exist before any callback notifies them.
        present.startGetData()
    }

    override fun getBannerSuccess(bannerBean: BannerBean) {
        // Only the image urls are passed, in server order, with no tip texts.
        banner.setData(R.layout.banner_item, bannerBean.data.map { it.img }, null)
    }

    override fun getNewsSuccess(newsBean: NewsBean) {
        newsList.clear()
        newsList.addAll(newsBean.data)
        newsAdapter?.notifyDataSetChanged()
    }

    override fun getRecycleKindSuccess(recycleKindBean: RecycleKindBean) {
        // Both lists refill from the same reply, so grid position n and firstKindList position n
        // name the same kind. The tile is added only to kindList, so 7 kinds give 8 cells with the
        // tile at position 7.
        MyApplication.firstKindList.clear()
        MyApplication.firstKindList.addAll(recycleKindBean.data)
        kindList.clear()
        kindList.addAll(recycleKindBean.data)
        kindList.add(RecycleKindBean.DataDTO(-1, "更多", ""))
        kindAdapter?.notifyDataSetChanged()
    }

    override fun getError(msg: String) {
        // Hides any loading popup the host shows, then shows the message; the lists keep what they
        // held before.
        dismissLoading()
        showToast(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        present.detachView()
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
