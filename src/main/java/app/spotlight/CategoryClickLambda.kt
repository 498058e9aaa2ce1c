/*
 * Wraps a categories view holder as a (CategoryInfoEntity, View) function that forwards each click
 * to the holder's onArticleClick, read at call time.
 */
package app.spotlight

import android.view.View
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.spotlight.adapter.CategoriesViewHolder

class CategoryClickLambda : (CategoryInfoEntity, View) -> Unit {
    val holder: CategoriesViewHolder
    constructor(holder: CategoriesViewHolder) {
        this.holder = holder
    }
    override fun invoke(article: CategoryInfoEntity, view: View) {
        holder.onArticleClick.invoke(article, view)
    }
}
