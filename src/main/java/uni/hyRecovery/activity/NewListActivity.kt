/*
 * Lists news articles. initView binds the adapter to newsList, initData fetches the news once and
 * appends it, and tapping an item opens NewsDetailActivity with that article's id. Pull-to-refresh
 * and load-more are both turned off, so this single fetch is the only content.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.activity_new_list.*

import org.jetbrains.anko.startActivity

import uni.hyRecovery.R
import uni.hyRecovery.adapter.HomeNewsAdapter
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.NewsBean
import uni.hyRecovery.http.customError
import uni.hyRecovery.model.MainModel
import uni.hyRecovery.util.transform

class NewListActivity : BaseActivity() {
    /**
     * The adapter holds this same list instance, so results are added in place and the adapter is
     * notified rather than given a new list.
     */
    var newsList = ArrayList<NewsBean.DataDTO>()
    var newsAdapter: HomeNewsAdapter? = null
    override fun getLayout(): Int {
        return R.layout.activity_new_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        customTitle.setTitle(R.string.news_list)
        newsAdapter = HomeNewsAdapter(this, newsList)
        new_recyc.layoutManager = LinearLayoutManager(this)
        new_recyc.adapter = newsAdapter
        news_refreshLayout.setEnableRefresh(false)
        news_refreshLayout.setEnableLoadMore(false)
    }

    override fun initData() {
        MainModel.getNews(this)
            .transform(this)
            .subscribe({ bean ->
                if (bean.code == null || bean.code != 0) {
                    // A null or nonzero code counts as failure and only the server message is
                    // shown.
                    Toast.makeText(this, bean.msg, Toast.LENGTH_SHORT).show();
                } else {
                    newsList.addAll(bean.data)
                    newsAdapter?.notifyDataSetChanged()
                }
            }, customError)
    }

    override fun initViewClick() {
        super.initViewClick()
        // The item's id is passed as "artId", which NewsDetailActivity reads with a default of 0.
        newsAdapter?.setOnItemClickListener { _, _, position->
            startActivity<NewsDetailActivity>("artId" to newsAdapter?.getItem(position)?.id)
        }
    }
}
