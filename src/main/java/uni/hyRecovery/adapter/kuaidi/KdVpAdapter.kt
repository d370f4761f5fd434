package uni.hyRecovery.adapter.kuaidi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import uni.hyRecovery.base.BaseFragment
import uni.hyRecovery.fragment.kuaidi.KuaidiOrderFragment

/**
 * Five pages in a fixed order; page index 0 to 4 maps to status 0, 1, 3, 5, 9.
 */
class KdVpAdapter(fragmentActivity: FragmentActivity, orderType: Int = 1) :
    FragmentStateAdapter(fragmentActivity) {
    private val fragments = ArrayList<BaseFragment>()

    init {
        fragments.add(KuaidiOrderFragment(0, orderType))
        fragments.add(KuaidiOrderFragment(1, orderType))
        fragments.add(KuaidiOrderFragment(3, orderType))
        fragments.add(KuaidiOrderFragment(5, orderType))
        fragments.add(KuaidiOrderFragment(9, orderType))
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * A new fragment with the status and order type of the one built in init for this position
     * (0..4), as the pager may ask again for a page it removed.
     */
    override fun createFragment(position: Int): Fragment {
        val page = fragments[position] as KuaidiOrderFragment
        return KuaidiOrderFragment(page.type, page.orderType)
    }
}
