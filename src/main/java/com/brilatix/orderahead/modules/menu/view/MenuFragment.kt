/*
 * Shows one vendor's menu items for a category and passes items picked on the item screen up to
 * the parent fragment. Arguments set by newInstance carry the vendor and category. onCreate
 * registers the result launcher, and onViewCreated asks the presenter to load the menu and binds
 * the parent as the callback. setMenuItems builds the list, and its clicks go back to the
 * presenter along with that launcher. Results from the item screen go to the callback together
 * with the category read from the arguments.
 */
package com.brilatix.orderahead.modules.menu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.databinding.FragmentMenuBinding
import com.brilatix.orderahead.entities.menuitem.AddonEntity
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity
import com.brilatix.orderahead.modules.mainmenu.MenuItemDataAddedCallback
import com.brilatix.orderahead.modules.menu.adapter.MenuItemAdapter
import com.brilatix.orderahead.modules.menu.contract.MenuContract
import com.brilatix.orderahead.modules.menu.di.MenuComponent
import com.brilatix.orderahead.modules.menu.di.MenuComponentProvider
import com.brilatix.orderahead.modules.menu.presenter.MenuPresenter
import com.brilatix.orderahead.modules.menuitem.contract.MenuItemActivityResultContract
import com.brilatix.orderahead.utils.extensions.addDividerItemDecoration

class MenuFragment : BaseFragment<MenuPresenter, MenuContract.View, FragmentMenuBinding>(),
    MenuContract.View {

    companion object {
        /**
         * Stores the vendor and category in the arguments bundle so they survive fragment
         * recreation; vendor and the getString calls below read these same keys back.
         */
        fun newInstance(vendor: VendorEntity, categoryId: String?, categoryName: String?): MenuFragment {
            return MenuFragment().apply {
                arguments = bundleOf("vendor" to vendor,
                    "category_id" to categoryId,
                    "category_name" to categoryName)
            }
        }
    }

    /**
     * Built on first use from the application object, which must implement MenuComponentProvider
     * or the cast throws; it is lazy, so the activity is only needed when injection runs.
     */
    private val menuComponentLazy: Lazy<MenuComponent> = lazy {
        (requireActivity().applicationContext as MenuComponentProvider).provideMenuComponent(this)
    }

    private lateinit var activityResultLauncher: ActivityResultLauncher<Bundle>

    /**
     * Read again from the arguments on every access; it is null if there are no arguments or no
     * vendor entry.
     */
    internal val vendor get() = arguments?.getSerializableExtra(VendorEntity::class.java,
        "vendor")

    internal var dataAddedCallback: MenuItemDataAddedCallback? = null

    override fun injectDependencies() {
        menuComponentLazy.value.inject(this)
    }

    override val viewForBind: MenuContract.View
        get() = this@MenuFragment

    override fun getLocalizationKeys(): List<String> = emptyList()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding
        get() = MenuFragmentBindingInflater.instance

    override fun applyColors() {
    }

    override fun applyFonts() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate because the Activity Result API requires launchers to be registered
        // before the fragment starts; the presenter receives this launcher on each item click.
        activityResultLauncher = registerForActivityResult(
            MenuItemActivityResultContract(),
            { result ->
                // The item screen hands back the chosen item with its quantity and add-ons; a
                // closed screen returns null and adds nothing.
                result?.let {
                    // Quantity falls back to 1 when absent, and any elements of the add-on list
                    // that are not AddonEntity are dropped.
                    dataAddedCallback?.onMenuItemDataAdded(
                        it.getSerializableExtra(MenuItemEntity::class.java, "menu_item"),
                        it.getInt("quantity", 1),
                        it.getSerializableExtra(ArrayList::class.java, "selected_addons")
                            ?.filterIsInstance<AddonEntity>(),
                        vendor?.menuIds?.firstOrNull(),
                        arguments?.getString("category_id"),
                        arguments?.getString("category_name")
                    )
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.loadMenu(vendor?.companyUuid,
            vendor?.displayInfo?.title,
            vendor?.menuIds?.first(),
            arguments?.getString("category_id"),
            arguments?.getString("category_name")
        )

        // The parent fragment has to implement the callback; a fragment hosted directly by an
        // activity, or under any other parent, fails here with a RuntimeException.
        if (parentFragment is MenuItemDataAddedCallback) {
            dataAddedCallback = parentFragment as MenuItemDataAddedCallback
        } else {
            throw RuntimeException(
                parentFragment.toString() + " must implement MenuItemDataAddedCallback")
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
    }

    override fun setMenuItems(items: List<MenuItemEntity>) {
        val adapter = MenuItemAdapter(
            onClick = { menuItem ->
                presenter.handleMenuItemClick(
                    vendor,
                    arguments?.getString("category_id"),
                    arguments?.getString("category_name"),
                    menuItem, activityResultLauncher)
            },
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider,
            vendorEntity = vendor
        )
        adapter.submitList(items)
        binding.recyclerView.apply {
            addDividerItemDecoration()
            this.adapter = adapter
        }
    }

    override fun showLoading() {
        binding.fullScreenProgress.setVisible(true)
    }

    override fun hideLoading() {
        binding.fullScreenProgress.setVisible(false)
    }
}
