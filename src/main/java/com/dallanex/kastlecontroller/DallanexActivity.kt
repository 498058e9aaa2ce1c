/*
 * Shows the activity_dallanex layout as its own screen; other screens open it through the
 * companion navigate helper.
 */
package com.dallanex.kastlecontroller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DallanexActivity : AppCompatActivity() {

    companion object {
        fun navigate(activity: Activity?) {
            // With a null activity the safe call skips everything, so no Intent is built or
            // started.
            activity?.startActivity(
                Intent(
                    activity,
                    DallanexActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dallanex)
    }
}
