/*
 * Hosts the activity_main layout, and navigate opens it from a given activity.
 */
package com.ixtarex.stidcontroller

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

class StidActivity : AppCompatActivity(R.layout.activity_main) {

    companion object {
        /**
         * A null activity makes navigate do nothing.
         */
        fun navigate(activity: Activity?) {
            activity?.startActivity(
                Intent(
                    activity,
                    StidActivity::class.java
                )
            )
        }
    }

}
