/*
 * Shows one menu item's details inside a collapsing toolbar and returns the item to the calling
 * screen when its total is tapped. The arguments from newInstance carry the vendor and the
 * category and item ids. onViewCreated passes these to the presenter, which later calls
 * setDetails, setPrice and setLocalization back on this view. setDetails keeps the entity so the
 * total's click handler can pass it to addToCart, which sets an OK result and finishes the
 * activity. An app bar offset listener tints the toolbar menu icons once the bar is fully
 * collapsed.
 */
package com.brilatix.orderahead.modules.menuitem.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.google.android.material.appbar.AppBarLayout
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.R
import com.brilatix.orderahead.databinding.FragmentMenuItemBinding
import com.brilatix.orderahead.entities.menuitem.AddonEntity
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity
import com.brilatix.orderahead.modules.menuitem.contract.MenuItemContract
import com.brilatix.orderahead.modules.menuitem.di.MenuItemComponentProvider
import com.brilatix.orderahead.modules.menuitem.presenter.MenuItemPresenter
import com.brilatix.orderahead.utils.extensions.toVendorCurrencyPrice
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup

import kotlin.math.abs

class MenuItemFragment : BaseToolbarFragment<MenuItemPresenter, MenuItemContract.View, FragmentMenuItemBinding>(),
    MenuItemContract.View {

    companion object {
        /**
         * newInstance - returns the fragment bundled with arguments
         * @param extras - the bundle with arguments
         * @return MenuItemFragment - the instance of fragment
         */
        fun newInstance(extras: Bundle?): MenuItemFragment {
            return MenuItemFragment().apply {
                // The bundle is used as is, so the "vendor", "category_id" and "item_id" keys read
                // later must already be in it.
                arguments = extras
            }
        }
    }

    private val componentLazy by lazy {
        // Built on first use from the application context, which must implement
        // MenuItemComponentProvider or the cast throws; requireActivity also throws before the
        // fragment is attached.
        requireActivity().applicationContext.let { (it as MenuItemComponentProvider).provideMenuItemComponent(this) }
    }
    private var localizedTexts: Map<String, String>? = null
    /**
     * Null until the presenter calls setDetails; while it is null, taps on the total do nothing.
     */
    private var details: MenuItemEntity? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuItemBinding =
        FragmentMenuItemBinding::inflate
    override val viewForBind: MenuItemContract.View = this
    override val toolbarId: Int = R.id.toolbar

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(
            binding.title
        )
    }

    override fun applyFonts() {
        fontsProvider.applyToCollapsingToolbar(binding.collapsingToolbarLayout)
        fontsProvider.bodyFont.applyToViews(
            binding.title,
            binding.description,
            binding.moreInfoDescription,
            binding.total,
            binding.moreInfoTitle
        )
    }

    /**
     * The single key requested here is the one setLocalization reads for the more info title.
     */
    override fun getLocalizationKeys(): List<String> = listOf("Order_Ahead_More_Info")

    override fun disableOptionsForGroup(group: CheckedExpandableGroup) {
        // No-op
    }

    override fun enableOptionsForGroup(group: CheckedExpandableGroup) {
        // No-op
    }

    /**
     * getVendor - the context of vendor
     * @return VendorEntity? - the vendor
     */
    private val vendor: VendorEntity?
        get() = arguments?.getSerializableExtra(VendorEntity::class.java, "vendor")

    /**
     * applyMenuIconFilter - mutates menu icon filters
     * @param filter - color filters of icon
     */
    internal fun applyMenuIconFilter(filter: ColorFilter?) {
        // Each icon is mutated before tinting so the filter applies to this drawable instance
        // rather than to shared drawable state; a null filter clears any earlier tint.
        binding.toolbar.menu?.let { menu ->
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                item.icon?.also { icon ->
                    if (filter != null) {
                        icon.mutate()
                        icon.colorFilter = filter
                    } else {
                        icon.clearColorFilter()
                    }
                }
            }
        }
    }

    override fun injectDependencies() {
        componentLazy.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // first() throws NoSuchElementException if the vendor's menu id list is empty, while a
        // missing vendor or list passes null.
        presenter.loadDetails(
            vendor?.companyUuid,
            vendor?.menuIds?.first(),
            arguments?.getString("category_id"),
            arguments?.getString("item_id")
        )
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Tint the menu icons while the toolbar is collapsed
            val isCollapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
            val color = colorsProvider.defaultTextColor
            // With no default text color the filter is null, which clears the tint even while
            // collapsed.
            applyMenuIconFilter(
                if (isCollapsed && color != null) PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) else null
            )
        })
        // Tapping the total adds the item: it goes back to the menu, which puts it in the cart.
        binding.total.setOnClickListener { details?.let { addToCart(it) } }
    }

    private fun addToCart(item: MenuItemEntity) {
        requireActivity().apply {
            // The result bundle under "result_data" always holds this item, a quantity of 1 and an
            // empty addon list.
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(
                    "result_data",
                    bundleOf("menu_item" to item, "quantity" to 1, "selected_addons" to ArrayList<AddonEntity>())
                )
            )
            finish()
        }
    }

    override fun setDetails(details: MenuItemEntity) {
        this.details = details
        //Set the title and description
        val title = details.displayInfo?.title
        binding.title.text = title

        (activity as? AppCompatActivity)?.supportActionBar?.title = title

        binding.description.text = details.displayInfo?.description1
        //Load the image
        val url = details.displayInfo?.image1 ?: details.displayInfo?.image2
        // The url falls back from image1 to image2; if it is null or blank, the title is cleared,
        // the bar is collapsed to wrap its content and its scroll flags are removed so it no
        // longer expands.
        if (url?.isNotBlank() == true) {
            binding.backdrop.loadImage(url, placeholderSrc = R.drawable.loading_image_progress_medium)
        } else {
            (activity as? AppCompatActivity)?.supportActionBar?.title = ""
            binding.appbar.apply {
                setExpanded(false)
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            (binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        }

        //Set the price
        details.price?.takeIf { it > 0 }?.let { price ->
            binding.total.text = price.toVendorCurrencyPrice(requireContext(), vendor?.currency)
        } ?: run {
            // A null, zero or negative price hides the total, which also leaves nothing to tap for
            // adding to the cart.
            binding.total.setVisible(false)
        }

        //Set the more info
        details.displayInfo?.description2.takeIf { it.isNullOrEmpty().not() }?.let {
            //Set the more information
            binding.moreInfoDescription.text = details.displayInfo?.description2
        } ?: run {
            // Both the more info title and its text are hidden when description2 is null or empty.
            binding.moreInfoTitle.setVisible(false)
            binding.moreInfoDescription.setVisible(false)
        }

    }

    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        // A missing key sets the text to null, so the title shows nothing.
        binding.moreInfoTitle.text = texts["Order_Ahead_More_Info"]
    }

    override fun setPrice(price: Int) {
        // This can overwrite the text set from details.price, but it does not make a hidden total
        // visible again.
        binding.total.text = price.toVendorCurrencyPrice(requireContext(), vendor?.currency)
    }

    /**
     * Both toggle the same showActivityProgress call, true while loading and false after.
     */
    override fun showLoading() = showActivityProgress(true)

    override fun hideLoading() = showActivityProgress(false)

}
