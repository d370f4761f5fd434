// Stand-in for BGA photo picker's BGAPhotoPreviewActivity (cn.bingoogolapple.photopicker), whose
// served build lacks IntentBuilder and needs the old support library: swipes through the given
// photos (paths or URLs), starting at currentPosition, with "n/total" at the top.
package cn.bingoogolapple.photopicker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

class BGAPhotoPreviewActivity : Activity() {

    class IntentBuilder(context: Context) {
        private val intent = Intent(context, BGAPhotoPreviewActivity::class.java)

        fun previewPhotos(photos: ArrayList<String>?) = apply { intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos) }

        fun currentPosition(position: Int) = apply { intent.putExtra(EXTRA_CURRENT_POSITION, position) }

        fun build(): Intent = intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photos = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS) ?: arrayListOf()
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val pager = ViewPager(this)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = photos.size

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // A plain ImageView, so the pages do not pinch-zoom here, unlike the library's
                // preview pages, which do.
                val image = ImageView(this@BGAPhotoPreviewActivity)
                Glide.with(this@BGAPhotoPreviewActivity).load(photos[position]).into(image)
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        val title = TextView(this).apply {
            setTextColor(Color.WHITE)
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                title.text = "${position + 1}/${photos.size}"
            }
        })
        root.addView(pager)
        root.addView(title, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        setContentView(root)
        val start = intent.getIntExtra(EXTRA_CURRENT_POSITION, 0).coerceIn(0, (photos.size - 1).coerceAtLeast(0))
        pager.currentItem = start
        title.text = if (photos.isEmpty()) "" else "${start + 1}/${photos.size}"
    }

    private companion object {
        const val EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS"
        const val EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION"
    }
}
