/*
 * Bottom sheet that lets the user take a photo or pick one image from the gallery with
 * PictureSelector. Each choice first dismisses the sheet and only then opens the picker for the
 * given activity. Both paths use request code 101, so the activity gets either result under the
 * same code.
 */
package com.xq.qcsy.moudle.personal.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import app.util.ClickUtil
import com.lxj.xpopup.core.BottomPopupView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.xq.zkc.R
import customservice.ImageLoader

@SuppressLint("ViewConstructor")
class UpdataProfilePhotoDialog(val activity: Activity) :BottomPopupView(activity){
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_updata_profile_photo
    }

    override fun onCreate() {
        super.onCreate()
        ClickUtil.click(findViewById<TextView>(R.id.concel)){
            dismiss()
        }
        ClickUtil.click(findViewById<TextView>(R.id.photo)){
            // The picker starts in the dismissWith callback, so the sheet is gone before the
            // camera opens.
            dismissWith {
                PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(101)
            }
        }
        ClickUtil.click(findViewById<TextView>(R.id.picture)){
            dismissWith {
                // Selection is limited to one image, and the in-gallery camera tile is hidden
                // because the photo row already covers the camera.
                PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .isDisplayCamera(false)
                    .setImageEngine(ImageLoader.getInstance())
                    .forResult(101)
            }
        }
    }
}
