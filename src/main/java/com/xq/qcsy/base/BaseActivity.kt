/*
 * Base activity that inflates a view binding as its content view, shows a blocking progress
 * dialog, and styles the status and navigation bars.
 */
package com.xq.qcsy.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.xq.zkc.R
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

/**
 * Subclasses supply getViewBinding(), which is called once in onCreate and kept as the content view.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * The dialog is created on first use and then reused; it cannot be cancelled by the user, and
     * later calls only change the message, never stack dialogs.
     */
    fun showProgress(msg: String = "安全加载中") {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setCancelable(false)
        }
        progressDialog!!.setMessage(msg)
        if (!progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    fun cancelProgress() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.cancel()
            }
        }
    }

    abstract fun getViewBinding(): VB
    private lateinit var _binding: VB
    private var progressDialog: ProgressDialog? = null
    /**
     * Reading this before onCreate assigns _binding throws UninitializedPropertyAccessException.
     */
    val binding get() = _binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getViewBinding() is called here, after super.onCreate, so it may inflate from this
        // activity.
        _binding = getViewBinding()
        setContentView(binding.root)
    }

    /**
     * color is a colour resource id applied to both bars; fit-window keeps content out from under
     * them, and light mode gives dark status icons.
     */
    fun statusBar(color: Int = R.color.white) {
        statusBar {
            setFitWindow(true)
            setLight(true)
            setColorRes(color)
        }

        navigationBar {
            setFitWindow(true)
            setColorRes(color)
        }
    }

    /**
     * Both bars become transparent, so content can draw behind them.
     */
    fun statusBarfull() {
        statusBar {
            transparent()
        }

        navigationBar {
            transparent()
        }
    }
}
