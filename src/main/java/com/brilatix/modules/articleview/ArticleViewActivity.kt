/*
 * Hosts one full-screen article. navigate packs a CategoryInfoEntity and a deeplink flag into an
 * intent, and showArticle reads them back to put a UniversalArticleViewFragment in the fragment
 * container. onCreate shows the article only on first creation, and onNewIntent shows each later
 * article sent to the same instance. Enter transitions are postponed in onCreate, so
 * shared-element animations started by navigate wait until startPostponedEnterTransition is
 * called.
 */
package com.brilatix.modules.articleview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.core.utils.extensions.replaceFragment
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.utils.extensions.isSecureWindowFlagRequired

class ArticleViewActivity : BaseContentActivity() {

    override val ignoreInstallerVerification = false

    /**
     * This is a getter, so isSecureWindowFlagRequired is read on each access rather than once.
     */
    override val setSecureWindowFlag
        get() = isSecureWindowFlagRequired

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override val isFullScreenActivity = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        postponeEnterTransition()

        // On recreation the fragment manager restores the earlier fragment, so adding another one
        // here would stack a second copy.
        if (savedInstanceState == null) {
            showArticle()
        }
    }

    /** Shows the article that the activity's current intent names. */
    private fun showArticle() {
        // With no extras both calls yield null: entity stays null and the flag falls back to
        // false.
        val entity = intent.extras?.getSerializableExtra(CategoryInfoEntity::class.java, ARTICLE_ENTITY)
        val isFromDeeplink = intent.extras?.getBoolean(EXTRA_IS_FROM_DEEPLINK, false) ?: false
        val fragment = UniversalArticleViewFragment.newInstance(entity, isFromDeeplink)
        replaceFragment(fragmentContainerId, fragment)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // navigate's FLAG_ACTIVITY_REORDER_TO_FRONT hands a further article to this instance: it
        // shows that one, as onCreate does.
        setIntent(intent)
        showArticle()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        /**
         * navigate and showArticle share these keys, so both sides must use the same strings.
         */
        const val ARTICLE_ENTITY = "article_entity"
        const val EXTRA_IS_FROM_DEEPLINK = "is_from_deeplink"

        /**
         * Does nothing for a null activity. With no shared elements the options are null and a
         * plain start is used. With two entries, two view/name pairs go into the scene transition.
         */
        fun navigate(
            activity: Activity?,
            entity: CategoryInfoEntity,
            fromDeeplink: Boolean = false,
            sharedElements: Map<View, String> = emptyMap()
        ) {
            if (activity != null) {
                val intent = Intent(activity, ArticleViewActivity::class.java).apply {
                    // Brings an existing instance to the front instead of starting another one,
                    // and the intent then reaches onNewIntent.
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    putSerializableExtra(entity, ARTICLE_ENTITY)
                    putExtra(EXTRA_IS_FROM_DEEPLINK, fromDeeplink)
                }
                val options: Bundle? = if (sharedElements.isNotEmpty()) {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        *sharedElements.toList()
                            .map { androidx.core.util.Pair(it.first, it.second) }
                            .toTypedArray()
                    ).toBundle()
                } else {
                    null
                }
                activity.startActivity(intent, options)
            }
        }
    }
}
