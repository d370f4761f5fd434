/*
 * Feeds the pay dialog's keypad GridView with one cell per map in valueList, reusing convertView
 * when the grid offers one. The cell layout holds both a text key and a delete image, and getView
 * shows exactly one of them.
 */
package uni.hyRecovery.adapter.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import uni.hyRecovery.R

/**
 * Keypad cells showing each map's "name"; the last cell is the delete key.
 */
class KeyBoardAdapter(val context: Context, val valueList: ArrayList<MutableMap<String, String>>) :
    BaseAdapter() {

    override fun getCount(): Int = valueList.size

    override fun getItem(position: Int): Any = valueList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.grid_item_virtual_keyboard, parent, false)
        // The last position is the delete key whatever its map's name is; a recycled cell gets
        // both visibilities set again, so no state carries over.
        val isDelete = position == valueList.size - 1
        view.findViewById<TextView>(R.id.btn_keys).apply {
            text = valueList[position]["name"]
            visibility = if (isDelete) View.INVISIBLE else View.VISIBLE
        }
        view.findViewById<View>(R.id.imgDelete).visibility = if (isDelete) View.VISIBLE else View.INVISIBLE
        return view
    }
}
