/*
 * A full-screen image viewer that closes on any tap. It reads the image list as one string from
 * the "data" extra and splits it into URLs for a rounded banner with a circle indicator. The
 * banner starts on the page given by the "position" extra.
 */
package com.xq.qcsy.moudle.classify.activity

import android.os.Bundle
import com.xq.qcsy.adapter.ImagePreviewBannerAdapter
import com.xq.qcsy.base.BaseActivity
import com.xq.qcsy.databinding.ActivityImagePreviewBinding
import com.xq.zkc.R
import com.youth.banner.indicator.CircleIndicator
import app.util.click
import app.util.Logger

class ImagePreviewActivity : BaseActivity<ActivityImagePreviewBinding>() {

    private var imageData: String? = null
    override fun getViewBinding() = ActivityImagePreviewBinding.inflate(layoutInflater)

    companion object {
        private fun onBannerClick(activity: ImagePreviewActivity, any: Any?, i: Int) {
            activity.finish()
        }
    }

    private fun setupBanner() {
        statusBar(R.color.black)
        // Taps on the container and on banner pages both finish the activity.
        binding.container.click {
            finish()
        }
        Logger.log("ImagePreviewActivity", intent.getStringExtra("data"))
        imageData = intent.getStringExtra("data").toString()
        with(binding.banner) {
            val uris: ArrayList<String> = ArrayList()
            // Expects the text form of a Kotlin list: "[a, b]" loses its brackets and splits on
            // comma-space into a and b, while "[]" yields one empty entry.
            val list: List<String?> = imageData!!.substring(1, imageData!!.length - 1).split(", ")

            for (item in list) {
                uris.add(item!!)
            }
            // The start page comes from the "position" extra, which must hold an integer string,
            // otherwise toInt throws. The looping banner's first real page is 1, so the 0-based
            // position is shifted by one.
            setStartPosition(intent.getStringExtra("position").toString().toInt() + 1)
            // Ties the banner to this activity's lifecycle.
            addBannerLifecycleObserver(this@ImagePreviewActivity)
            setBannerRound(20f)
            setAdapter(ImagePreviewBannerAdapter(uris))
            setIndicator(CircleIndicator(applicationContext))
            setOnBannerListener { obj, i ->
                onBannerClick(this@ImagePreviewActivity, obj, i)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBanner()
    }

}
