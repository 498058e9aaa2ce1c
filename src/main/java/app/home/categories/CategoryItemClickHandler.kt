/*
 * Function object that forwards each category click, with its view, to the holder's onArticleClick
 * callback.
 */
package app.home.categories

import android.view.View
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.home.adapter.CategoriesViewHolder

class CategoryItemClickHandler(val holder: CategoriesViewHolder) : (CategoryInfoEntity, View) -> Unit  {

    /**
     * The callback is read on every call, so a later reassignment on the holder takes effect here.
     */
    override fun invoke(article: CategoryInfoEntity, view: View) { holder.onArticleClick.invoke(article, view) }

}
