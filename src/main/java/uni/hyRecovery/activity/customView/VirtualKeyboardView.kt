package uni.hyRecovery.activity.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import android.widget.RelativeLayout
import uni.hyRecovery.R

/**
 * The digit keypad of the pay dialog: the owner fills and listens to the grid; the arrow above it
 * hides the keypad.
 */
class VirtualKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val gridView: GridView

    init {
        View.inflate(context, R.layout.layout_virtual_keyboard, this)
        gridView = findViewById(R.id.gv_keybord)
        findViewById<View>(R.id.layoutBack).setOnClickListener { visibility = View.GONE }
    }

    fun getGridView(): GridView = gridView
}
