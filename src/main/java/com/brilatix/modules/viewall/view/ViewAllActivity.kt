/*
 * Hosts view-all screens. navigate packs the screen type name, an optional category id and any
 * extra arguments into the launch intent, and onCreate reads the type back to choose which
 * fragment fills the content container. Base-context wrapping and view creation are passed through
 * $InternalALPlugin before the base activity handles them.
 */
package com.brilatix.modules.viewall.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.Fragment

import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.replaceFragment
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class ViewAllActivity : BaseContentActivity() {

    companion object {

        const val TYPE_NAME = "type_name"
        const val CATEGORY_ID = "category_id"

        fun navigate(activity: Activity?, type: ViewAllType, categoryId: Int? = null, arguments: Bundle? = null) {
            Intent(activity, ViewAllActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                )
                putExtra(TYPE_NAME,type.name)
                putExtra(CATEGORY_ID, categoryId)

                // These extras are merged after the type and category, so a key matching either of
                // them overrides it.
                arguments?.let { putExtras(it) }
            }
                .let { activity?.startActivity(it) }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override val ignoreInstallerVerification: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After recreation the fragment manager restores the
        // previous fragment, so replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            val type = intent.getStringExtra(TYPE_NAME)

            // Only MODULES maps to a real screen, which receives the whole intent extras as its
            // arguments. Any other or missing type shows an empty Fragment.
            val fragment: Fragment = when(type){
                ViewAllType.MODULES.name -> ViewAllModuleFragment.newInstance().apply { arguments = intent.extras }
                else -> Fragment()
            }
            replaceFragment(
                fragmentContainerId,
                fragment
            )
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override val setSecureWindowFlag: Boolean
        get() = isSecureWindowFlagRequired
}
