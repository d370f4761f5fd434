/*
 * Lets the user create a delivery address, or edit or delete one passed in through the "data"
 * extra. initData loads a bundled area file in the background and asks the presenter for the
 * region tree; getAddressJson turns that tree into the three index-aligned lists behind the region
 * picker. Picking a region sets pid, cid and aid, which the community lookup sends to the
 * presenter; picking a community sets districtId. Saving checks the fields and calls add or save
 * depending on whether addressBean is set. Every presenter result goes through customOperation,
 * which closes the screen on code 0.
 */
package uni.hyRecovery.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_new_address.*
import org.greenrobot.eventbus.EventBus
import uni.hyRecovery.R
import uni.hyRecovery.base.BaseActivity
import uni.hyRecovery.bean.AddressBean
import uni.hyRecovery.bean.AreaBean
import uni.hyRecovery.bean.DistrictBean
import uni.hyRecovery.bean.OperationBean
import uni.hyRecovery.bean.shop.AddressData
import uni.hyRecovery.bean.shop.Area
import uni.hyRecovery.event.RefreshAddressEvent
import uni.hyRecovery.http.getResultFromJson
import uni.hyRecovery.iview.IAddreassView
import uni.hyRecovery.present.AddressPresent
import uni.hyRecovery.util.MethodUtils
import uni.hyRecovery.util.click
import uni.hyRecovery.util.getCenterBasePopupwindow

/**
 * 添加收货地址界面
 */
class NewAddressActivity : BaseActivity(), IAddreassView {

    val TAG: String = "NewAddressActivity"

    /**
     * Holds the parsed bundled area file and is set in the Rx onNext before initAreaData reads it.
     */
    var areaBean: AreaBean? = null
    /**
     * These three ids are set only by the region picker or by edit mode, and are sent to
     * getDrstrict to look up communities.
     */
    var pid = 0
    var cid = 0
    var aid = 0
    /**
     * Community id sent on add or save; it comes from the community picker or from the stored
     * address's apid, and stays 0 until one of these sets it.
     */
    var districtId = 0
    /**
     * Toggled by ivDefault and sent as 1 or 0.
     */
    var isDefault = false
    /**
     * Filled by initAreaData from the bundled area file.
     */
    val provinceList = arrayListOf<String>()
    val cityList = arrayListOf<ArrayList<String>>()
    val districtList = arrayListOf<ArrayList<ArrayList<String>>>()
    /**
     * Set to 1 when the man radio is checked and 0 otherwise; it starts at 1.
     */
    var sex = 1

    /**
     * Created on first use, with this activity as both context and view.
     */
    val present by lazy {
        AddressPresent(this,this)
    }

    /**
     * Non-null means edit mode; this decides whether saving adds or updates, and whether the
     * delete action appears.
     */
    var addressBean :AddressBean.DataDTO?= null
    override fun getLayout(): Int {
        return R.layout.activity_new_address
    }

    /**
     * Starts two loads: the bundled area file is parsed off the main thread, and the presenter's
     * region list arrives later in getAddressJson.
     */
    override fun initData() {
        getAreaFromRaw()
        present.getAddressJsonList()
    }
    /**
     * Parallel lists for the region picker: addressCityList[i] holds the cities of province i, and
     * addressAreaList[i][j] holds the areas of city j in that province. They are only appended to,
     * never cleared.
     */
    val addressSList: MutableList<Area> = mutableListOf()
    val addressCityList: MutableList<MutableList<Area>> = mutableListOf()
    val addressAreaList: MutableList<MutableList<MutableList<Area>>> = mutableListOf()

    /**
     * Reachable only in edit mode, because the right-title click is bound only when addressBean is
     * non-null, so the !! below holds.
     */
    private fun showDeleteWindow(){
        val centerBasePopupwindow = getCenterBasePopupwindow(this, R.layout.layout_notice_dialog)
        centerBasePopupwindow.showPopupWindow()
        centerBasePopupwindow.setChildClick(R.id.tvCancel){
            centerBasePopupwindow.dismiss()
        }
        centerBasePopupwindow.setChildClick(R.id.tvConfirm){
            centerBasePopupwindow.dismiss()
            showLoading()
            present.deleteAddress(addressBean!!.id)
        }
    }

    /**
     * Reads the raw resource on the io scheduler and delivers it on the main thread. An empty
     * resource still emits an empty AreaBean, so edit-mode setup in onNext runs either way; an
     * exception thrown inside create reaches onError.
     */
    private fun getAreaFromRaw() {
        Observable.create<AreaBean> {
            val raw = MethodUtils.getRaw(
                this@NewAddressActivity,
                R.raw.area
            )
            if (!TextUtils.isEmpty(raw)) {
                it.onNext(getResultFromJson(
                    this@NewAddressActivity,
                    raw,
                    AreaBean::class.java
                ))
            } else {
                it.onNext(AreaBean())
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AreaBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: AreaBean) {
                    areaBean = t
                    initAreaData()

                    // Edit-mode setup is done here, after the area data is parsed, rather than in
                    // initView.
                    addressBean = intent.extras?.getSerializable("data") as AddressBean.DataDTO?

                    if (addressBean!=null){
                        initAddressData()
                        titleBar.setRightTitle("删除")
                        titleBar.setOnRightClickLstener {
                            showDeleteWindow()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoading()
                    showToast("数据出错")
                }

                override fun onComplete() {
                    dismissLoading()
                }
            })
    }

    /**
     * Splits remark back into the region text and the community text that tvSave joined with "|".
     * For example, "A-B-C|X" gives region "A-B-C" and community "X". With no "|", split returns
     * the whole string, so the community becomes empty.
     */
    private fun initAddressData(){
        addressBean?.let {
            val split = it.remark.split("|")
            if (split.isNotEmpty()){

                tvChooseAddr.text = split[0]
                tvDistrict.text = split.getOrElse(1) { "" }
                etDetailAddr.setText(it.addr)
                etInfoName.setText(it.receiver)
                etPhoneNum.setText(it.phone)

                // Any value other than 1 is treated as woman.
                if (it.sexy != 1) {
                    //设置女
                    rgSex.check(radioWoman.id)
                } else {
                    rgSex.check(radioUserInfoMan.id)
                }

                // In edit mode the ids come from the stored address, so saving without reopening
                // the pickers keeps the same area and district.
                pid = it.pid
                // Restoring the stored ids means the community lookup and save work without
                // reopening the pickers.
                cid = it.cid
                aid = it.aid
                districtId = it.apid

                // Only status 1 marks the default address.
                if (it.status != 1) {
                    //为1时为默认地址，其余不默认
                    isDefault = false
                    ivDefault.setImageResource(R.mipmap.not_default)
                } else {
                    isDefault = true
                    ivDefault.setImageResource(R.mipmap.default_address)
                }
            }
        }

    }

    /**
     * 截取数据
     */
    private fun initAreaData() {
        // Flattens provinces, cities and areas into name lists; cities with an empty or null area
        // list add no entry to dList.
        areaBean?.let {
            for (p in it.provinces) {
                provinceList.add(p.name)
                if (p.cities.city != null && p.cities.city.isNotEmpty()) {
                    val cList = arrayListOf<String>()
                    val dList = arrayListOf<ArrayList<String>>()
                    for (c in p.cities.city) {
                        cList.add(c.name)
                        if (c.areas.area != null && c.areas.area.isNotEmpty()) {
                            val areaList = arrayListOf<String>()
                            for (a in c.areas.area) {
                                areaList.add(a.name)
                            }
                            dList.add(areaList)
                        }
                    }
                    cityList.add(cList)
                    districtList.add(dList)
                }
            }
        }
    }


    /**
     * Binds every click handler; community lookup and saving both depend on state set by the
     * pickers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        present.attachView(this)
        titleBar.setTitle("添加地址")
        tvChooseAddr.click {
            //地区选择器
            showAreaWindow()
        }
        // A region must be chosen first; the lookup result comes back in getDistrictSuccess.
        tvDistrict.click {
            val chooseAddr = tvChooseAddr.text
            if (chooseAddr == null || chooseAddr.isEmpty()) {
                showToast("请先选择地址")
                return@click
            }
            showLoading()
            Log.d(TAG, "pid---" + pid + "---cid---" + cid + "---aid---" + aid + "---")
            present.getDrstrict(pid, cid, aid)
        }
        ivDefault.click {
            //自定义的开关
            isDefault = !isDefault
            if (isDefault) {
                ivDefault.setImageResource(R.mipmap.default_address)
            } else {
                ivDefault.setImageResource(R.mipmap.not_default)
            }
        }

        rgSex.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == radioUserInfoMan.id) {
                //设置男
                sex = 1
            } else {
                sex = 0
            }
        }
        // Checks run in order, and the first failure shows a toast and stops. The remark joins
        // region and community with "|" so initAddressData can split it again.
        tvSave.click {
            if (TextUtils.isEmpty(tvChooseAddr.text.toString())) {
                showToast("请选择地址")
                return@click
            }
            if (TextUtils.isEmpty(tvDistrict.text.toString())){
                showToast("请选择小区")
                return@click
            }
            if (TextUtils.isEmpty(etDetailAddr.text.toString())){
                showToast("请填写门牌号")
                return@click
            }
            if (TextUtils.isEmpty(etInfoName.text.toString())){
                showToast("请填写姓名")
                return@click
            }
            if (TextUtils.isEmpty(etPhoneNum.text.toString())){
                showToast("请输入手机号")
                return@click
            }
            if (!MethodUtils.isMobileNO(etPhoneNum.text.toString())) {
                showToast("请输入正确的手机号码")
                return@click
            }
            showLoading()
            if (addressBean==null){
                present.addNewAddress(
                    districtId,
                    etDetailAddr.text.toString(),
                    etInfoName.text.toString(),
                    etPhoneNum.text.toString(),
                    if (isDefault) 1 else 0,
                    sex,
                    tvChooseAddr.text.toString()+"|"+tvDistrict.text.toString()
                )
            }else{
                present.saveNewAddress(
                    addressBean!!.id,
                    districtId,
                    etDetailAddr.text.toString(),
                    etInfoName.text.toString(),
                    etPhoneNum.text.toString(),
                    if (isDefault) 1 else 0,
                    sex,
                    tvChooseAddr.text.toString()+"|"+tvDistrict.text.toString()
                )
            }

        }
    }

    /**
     * 地区选择器
     */
    private fun showAreaWindow() {
        // Three-level picker over addressSList, addressCityList and addressAreaList. The chosen
        // positions index the same lists, so their alignment must hold.
        val v =
            OptionsPickerBuilder(
                this,
                OnOptionsSelectListener { options1, option2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    val tx = addressSList[options1].name + "-" +
                            addressCityList[options1][option2].name + "-" +
                            addressAreaList[options1][option2][options3].name
                    tvChooseAddr.text = tx
                    // The ids are built by joining digits as text. For example, pid 11 with yid
                    // "2" gives cid 112, and aid "5" then gives 1125. Long joined strings could
                    // exceed Int range in toInt.
                    pid = addressAreaList[options1][option2][options3].pid.toInt()
                    cid = (pid.toString() + addressAreaList[options1][option2][options3].yid).toInt()
                    aid = (cid.toString() + addressAreaList[options1][option2][options3].aid).toInt()
                    //重置小区
                    tvDistrict.text = ""
                    Log.d(TAG, "pid---" + pid + "---cid---" + cid + "---aid---" + aid + "---")
                })
                .setTitleText("城市选择")
                .setContentTextSize(16)
                .build<Area>()
        v.setPicker(addressSList, addressCityList, addressAreaList)
        v.show()
    }

    /**
     * 小区获取数据
     */
    override fun getDistrictSuccess(districtBean: DistrictBean) {
        // One-level picker whose name list keeps the order of districtBean.data, so the chosen
        // index maps straight back to the matching id. Null or empty data only shows a toast.
        dismissLoading()
        if (districtBean.data != null && districtBean.data.size > 0) {
            val list = arrayListOf<String>()
            for (p in districtBean.data) {
                list.add(p.name)
            }
            //小区选择器
            val pvNoLinkOptions =
                OptionsPickerBuilder(
                    this,
                    OnOptionsSelectListener { options1, option2, options3, v ->
                        val tx = districtBean.data[options1].name
                        tvDistrict.text = tx
                        districtId = districtBean.data[options1].id
                    })
                    .setTitleText("选择小区")
                    .build<Any>()
            pvNoLinkOptions.setPicker(list)
            pvNoLinkOptions.show()
        } else {
            showToast("暂无小区数据，请选择别的地区")
        }
    }

    /**
     * Add, delete and save all share the same result handling.
     */
    override fun addNewAddress(operationBean: OperationBean) {
        customOperation(operationBean)
    }

    override fun deleteAddress(operationBean: OperationBean) {
        customOperation(operationBean)
    }

    override fun saveAddress(operationBean: OperationBean) {
        customOperation(operationBean)
    }

    /**
     * Builds the picker lists from the presenter's region tree. A city with no areas is repeated
     * as its own single area. A province with no cities is repeated as its single city and single
     * area. This way every province has at least one city and every city at least one area, so all
     * three picker columns always have entries.
     */
    override fun getAddressJson(pcaCodeList: List<AddressData>) {
        var list: MutableList<Area>
        var secondList: MutableList<MutableList<Area>>
        for (data in pcaCodeList) {
            list = mutableListOf()
            secondList = mutableListOf()
            if (data.cities != null && data.cities.size > 0) {
                for (city in data.cities) {
                    list.add(Area(city.aid, city.id, city.name, city.pid, city.yid))
                    val cityAreaList: MutableList<Area> = mutableListOf()
                    if (city.areas!=null&&city.areas.size>0){
                        for (cityArea in city.areas) {
                            cityAreaList.add(cityArea)
                        }
                    }else{
                        cityAreaList.add(Area(city.aid, city.id, city.name, city.pid, city.yid))
                    }

                    secondList.add(cityAreaList)
                }
            } else {
                list.add(Area(data.aid, data.id, data.name, data.pid, data.yid))
                val cityAreaList: MutableList<Area> = mutableListOf()
                cityAreaList.add(Area(data.aid, data.id, data.name, data.pid, data.yid))
                secondList.add(cityAreaList)
            }

            addressSList.add(Area(data.aid, data.id, data.name, data.pid, data.yid))
            addressCityList.add(list)
            addressAreaList.add(secondList)
        }
    }

    /**
     * Always hides loading and shows the message. Only code 0 posts RefreshAddressEvent and
     * finishes; a null or nonzero code leaves the screen open for another try.
     */
    private fun customOperation(operationBean: OperationBean) {
        dismissLoading()
        val msg = operationBean.msg
        showToast(msg)
        val code = operationBean.code
        if (code != null) {
            if (code == 0) {
                EventBus.getDefault().post(RefreshAddressEvent())
                finish()
            }
        }
    }

    /**
     * Detaches the view so later presenter callbacks no longer target this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        present.detachView()
    }
}
