// Stand-in for UltimateBarX (com.zackratos.ultimatebarx.ultimatebarx): only the members this app calls.
package com.zackratos.ultimatebarx.ultimatebarx

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Colours the status bar of this activity's window. */
fun FragmentActivity.statusBar(block: BarConfig.() -> Unit) = applyBar(this, BarConfig().apply(block), true)

/** Colours the navigation bar of this activity's window. */
fun FragmentActivity.navigationBar(block: BarConfig.() -> Unit) = applyBar(this, BarConfig().apply(block), false)

fun Fragment.statusBar(block: BarConfig.() -> Unit) = applyBar(requireActivity(), BarConfig().apply(block), true)

fun Fragment.navigationBar(block: BarConfig.() -> Unit) = applyBar(requireActivity(), BarConfig().apply(block), false)

private fun applyBar(activity: Activity, config: BarConfig, statusBar: Boolean) {
    val window: Window = activity.window
    val color = when {
        config.isTransparent -> Color.TRANSPARENT
        config.colorRes != 0 -> ContextCompat.getColor(activity, config.colorRes)
        else -> Color.TRANSPARENT
    }
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (statusBar) {
        window.statusBarColor = color
        controller.isAppearanceLightStatusBars = config.light
    } else {
        window.navigationBarColor = color
        controller.isAppearanceLightNavigationBars = config.light
    }
    // fitWindow = false lets the content draw under the bar
    if (!config.fitWindow) WindowCompat.setDecorFitsSystemWindows(window, false)
}
