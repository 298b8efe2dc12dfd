/*
 * Base fragment whose view binding follows the view's lifetime: it is created in onViewCreated,
 * then init() runs, and it is cleared in onDestroyView.
 */
package com.xq.qcsy.base

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

abstract class BaseFragment<T : ViewBinding>(
    layoutId: Int
) : Fragment(layoutId) {

    /**
     * Nullable so the view can be released while the fragment itself lives on, for example on the
     * back stack.
     */
    private var _binding: T? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * The dialog is built with the activity from the first call and reused afterwards, even if a
     * later call passes another activity.
     */
    fun showProgress(activity: Activity, msg: String = "安全加载中") {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(activity)
            progressDialog!!.setCancelable(false)
        }
        progressDialog!!.setMessage(msg)
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    fun cancelProgress() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.cancel()
            }
        }
    }

    /**
     * This property is only valid between onViewCreated and
     * onDestroyView.
     */
    val binding get() = _binding!!

    abstract fun initBinding(view: View): T

    abstract fun init()

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be garbage-collected.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is set before init(), so subclasses can use binding inside init.
        _binding = initBinding(view)
        init()
    }

    /**
     * Styles only the status bar; the navigation bar is left unchanged.
     */
    fun stautsbar(color: Int) {
        statusBar {
            setFitWindow(true)
            setColorRes(color)
            setLight(true)
        }
    }
}
