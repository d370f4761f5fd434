package uni.hyRecovery.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.hyRecovery.event.ThrowabaleEvent

abstract class BaseFragment : Fragment() {
    lateinit var mActivity: Activity

    abstract fun getLayoutId(): Int
    abstract fun initView(view: View)
    open fun initData(savedInstanceState: Bundle?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * The view exists here, so initView and initData can look up views; EventBus registers first
     * so events posted during them are delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initView(view)
        initData(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Gives every fragment a subscriber method, so those without their own can register; the
     * host BaseActivity shows the error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: ThrowabaleEvent) {
    }

    /**
     * The loading popup is the host activity's.
     */
    fun showLoading() {
        (mActivity as? BaseActivity)?.showLoading()
    }

    fun dismissLoading() {
        (mActivity as? BaseActivity)?.dismissLoading()
    }

    fun showToast(msg: String?) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show()
    }
}
