package uni.hyRecovery.adapter.shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import uni.hyRecovery.base.BaseFragment
import uni.hyRecovery.fragment.shop.OrderListFragment

class ViewPagerFgAdapter(fragmentActivity: FragmentActivity, orderType: Int = 1) :
    FragmentStateAdapter(fragmentActivity) {

    private val fragments: ArrayList<BaseFragment>

    /**
     * Page order fixes the tab mapping: positions 0 to 4 carry status codes 0, 1, 4, 5 and 9, all
     * with the same orderType.
     */
    init {
        fragments= ArrayList()
        fragments.add(OrderListFragment(0, orderType))
        fragments.add(OrderListFragment(1, orderType))
        fragments.add(OrderListFragment(4, orderType))
        fragments.add(OrderListFragment(5, orderType))
        fragments.add(OrderListFragment(9, orderType))
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * A new fragment with the status and order type of the one built in init for this position,
     * as the pager may ask again for a page it removed.
     */
    override fun createFragment(position: Int): Fragment {
        val page = fragments[position] as OrderListFragment
        return OrderListFragment(page.type, page.orderType)
    }
}
