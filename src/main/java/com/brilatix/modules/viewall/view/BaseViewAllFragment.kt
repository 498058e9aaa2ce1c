/*
 * Shared base for full-list screens. It supplies the toolbar id and the view-all layout binding to
 * the toolbar fragment base, routes the loading calls to the activity progress indicator, and
 * styles the title. Subclasses only provide an adapter, which setList fills with each list it
 * receives.
 */
package com.brilatix.modules.viewall.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.databinding.FragmentViewAllBinding
import com.brilatix.modules.viewall.contract.BaseViewAllContract

abstract class BaseViewAllFragment<PresenterType: BasePresenter, ViewType: BaseView, ItemType : Any>  :
    BaseToolbarFragment<PresenterType, ViewType, FragmentViewAllBinding>(), BaseViewAllContract.View<ItemType> {

    override val toolbarId: Int get() = R.id.toolbar

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewAllBinding get() = BindingInflater.instance

    override fun hideLoading() = showActivityProgress(false)

    override fun setList(list: List<ItemType>, isGecinaBuilding: Boolean) {
        // A fresh adapter is built and installed on every call. If getAdapter returns null, the
        // recycler is left with no adapter and the list is dropped.
        binding.recyclerView.adapter = getAdapter(isGecinaBuilding)?.apply { submitList(list) }
        binding.recyclerView.setHasFixedSize(false)
    }

    abstract fun getAdapter(isGecinaBuilding: Boolean = false): BaseAdapter<ItemType>?

    override fun showLoading() = showActivityProgress(true)

    override fun applyColors() {
        setColorToViews(colorsProvider.defaultTextColor, binding.title)
    }

    override fun applyFonts() {
        applyToViews(fontsProvider.bodyBoldFont, binding.title)
    }
}
