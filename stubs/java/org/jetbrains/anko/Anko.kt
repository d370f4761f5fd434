// Stand-in for the parts of Anko (org.jetbrains.anko) that the app calls, which no registry
// serves: starting an activity with extras, a short toast, and a View's background as a property.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }
