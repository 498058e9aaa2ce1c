/*
 * Shows a vendor's menu screen: a header with title, tagline, backdrop image and an opening-hours
 * line, one tab per category backed by a view pager, and a cart bar that sums up the current
 * order. The fragment is the view of a presenter. On view creation it asks the presenter to load
 * the vendor and the order, and the presenter answers through setLocalization, setVendorInfo,
 * setCategories, setOrderData and the loading and error callbacks. Items added on the category
 * pages arrive through onMenuItemDataAdded and go back to the presenter as an add-item body. Two
 * result launchers, registered in onCreate, return a chosen delivery address and a login outcome
 * to the presenter.
 */
package com.brilatix.orderahead.modules.mainmenu.view

import android.app.Activity
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.isGone
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToCollapsingToolbar
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.orderahead.R
import com.brilatix.orderahead.databinding.FragmentMainMenuBinding
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.entities.category.CategoryEntity
import com.brilatix.orderahead.entities.company.CompanyEntity
import com.brilatix.orderahead.entities.menuitem.AddonEntity
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.entities.order.AddItemBodyEntity
import com.brilatix.orderahead.entities.order.OrderItemsDataEntity
import com.brilatix.orderahead.entities.vendor.VendorEntity
import com.brilatix.orderahead.modules.deliverydetails.contract.DeliveryDetailsActivityResultContract
import com.brilatix.orderahead.modules.mainmenu.MenuItemDataAddedCallback
import com.brilatix.orderahead.modules.mainmenu.adapter.MenuViewPagerAdapter
import com.brilatix.orderahead.modules.mainmenu.contract.MainMenuContract
import com.brilatix.orderahead.modules.mainmenu.di.MainMenuComponent
import com.brilatix.orderahead.modules.mainmenu.di.MainMenuComponentProvider
import com.brilatix.orderahead.modules.mainmenu.presenter.MainMenuPresenter
import com.brilatix.orderahead.utils.extensions.toVendorCurrencyPrice
import timber.log.Timber
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MainMenuFragment :
    BaseToolbarFragment<MainMenuPresenter, MainMenuContract.View, FragmentMainMenuBinding>(),
    MainMenuContract.View,
    MenuItemDataAddedCallback {

    /**
     * Built on the first injectDependencies call. The application context must implement
     * MainMenuComponentProvider, or the cast throws ClassCastException.
     */
    private val componentLazy: Lazy<MainMenuComponent> = lazy {
        (requireActivity().applicationContext as MainMenuComponentProvider)
            .provideMainMenuComponent(this)
    }

    /**
     * Kept from setVendorInfo so that setOrderData can format the subtotal in the vendor's
     * currency. Until then it is null, and a null currency is passed.
     */
    private var vendor: VendorEntity? = null
    /**
     * Null until setLocalization runs. Every lookup goes through ?.get, so texts read before then
     * are null, and setVendorInfo leaves the opening-hours line untouched.
     */
    private var localizedTexts: Map<String, String>? = null

    companion object {
        /**
         * Used as the id of the change-address menu item, and matched again in
         * onOptionsItemSelected.
         */
        private const val CHANGE_ADDRESS_ITEM = Menu.FIRST

        /**
         * The company is stored under "company_entity", which getCompany reads back. The delivery
         * flag is read in onCreateOptionsMenu. It defaults to false, so the change-address item
         * appears only when true is passed.
         */
        fun newInstance(entity: CompanyEntity?, isDelivery: Boolean = false): MainMenuFragment {
            val fragment = MainMenuFragment()
            val args = bundleOf(
                Pair(
                    "company_entity",
                    entity,
                ),
                MainMenuActivity.IS_DELIVERY to isDelivery,
            )
            fragment.arguments = args
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainMenuBinding
        get() = FragmentMainMenuBinding::inflate

    /**
     * The texts for these keys come back in setLocalization. Weekday texts are looked up in
     * setVendorInfo under a key built from R.string.order_ahead_localized_string_key_format and
     * the entry's day.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Order_Ahead_No_Items_Found_Title",
            "Order_Ahead_No_Items_Found_Subtitle",
            "Open_in_maps",
            "Order_Ahead_No_Items_Found_Title",
            "Order_Ahead_No_Items_Found_Subtitle",
            "Open_in_maps",

            "Order_Ahead_No_Open_Hours",
            "Order_Ahead_Open_Today",
            "Order_Ahead_Closed_Open_Later",
            "Order_Ahead_Closed_Today",
            "Order_Ahead_FRIDAY",
            "Order_Ahead_MONDAY",
            "Order_Ahead_SATURDAY",
            "Order_Ahead_SUNDAY",
            "Order_Ahead_THURSDAY",
            "Order_Ahead_TUESDAY",
            "Order_Ahead_WEDNESDAY",

            "Order_Ahead_Updating_Cart",
            "Order_Ahead_View_Cart",
            "Order_Ahead_Items",
            "Order_Ahead_Change_Address",
            "Order_Ahead_Delivery",
        )

    override val toolbarId: Int = R.id.toolbar

    override val viewForBind: MainMenuContract.View get() = this

    /**
     * Handed to the presenter in loadVendor. Its result callback is set in onCreate.
     */
    internal lateinit var authActivityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var detailsLauncher: ActivityResultLauncher<Bundle>

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(binding.title,
        )
    }

    /**
     * Only the title uses the header font. The header texts, empty state and cart bar all use the
     * body font.
     */
    override fun applyFonts() {
        with(binding) {
            fontsProvider.applyToCollapsingToolbar(collapsingToolbarLayout)
            fontsProvider.headerFont.applyToViews(title)

            fontsProvider.bodyFont.applyToViews(
                tagline,
                openHours,
                emptyStateTitle,
                emptyStateSubtitle,
                totalQuantity,
                totalPrice,
                viewCardButton,
            )
        }
    }

    /**
     * Read from the arguments on each call, so it is null when the fragment was created without
     * newInstance.
     */
    fun getCompany(): CompanyEntity? =
        arguments?.getSerializableExtra(CompanyEntity::class.java, "company_entity")

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launchers must be registered in onCreate, before the fragment is started.
        detailsLauncher = registerForActivityResult(DeliveryDetailsActivityResultContract(), { result ->
            presenter.handleDeliveryDetailsResult(
                result?.getSerializableExtra(AddressEntity::class.java, "selected_address")
            )
        })

        // A RESULT_OK reloads the order for the same company. Any other result code is ignored.
        authActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result ->
                if (result.resultCode == Activity.RESULT_OK) presenter.loadOrder(getCompany()?.uuid)
            })
    }

    override fun onMenuItemDataAdded(
        menuItem: MenuItemEntity?,
        quantity: Int?,
        selectedAddons: List<AddonEntity>?,
        menuId: String?,
        categoryId: String?,
        categoryName: String?,
    ) {
        // The company uuid is sent both as the target of the call and inside the body. Menu,
        // category id and category name are passed through so the presenter can hand them back in
        // setOrderData.
        presenter.addItemToOrder(
            getCompany()?.uuid,
            AddItemBodyEntity(
                id = menuItem?.id,
                companyId = getCompany()?.uuid,
                addons = selectedAddons?.onEach {
                    // onEach changes the given addon objects themselves and returns the same list.
                    // With quantity 2 and addons [A, B], both A and B get quantity 2.
                    it.quantity = quantity
                },
                parentIds = menuItem?.parentIds,
                price = menuItem?.price,
                displayInfo = menuItem?.displayInfo,
                quantity = quantity,
            ),
            menuId,
            categoryId,
            categoryName,
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // A delivery order goes to an address, which can be changed from here.
        if (arguments?.getBoolean(MainMenuActivity.IS_DELIVERY) == true) {
            // The title comes from localizedTexts, so it is null if the menu is built before
            // localization arrives. SHOW_AS_ACTION_ALWAYS keeps it in the toolbar and never in the
            // overflow.
            menu.add(Menu.NONE, CHANGE_ADDRESS_ITEM, Menu.NONE, localizedTexts?.get("Order_Ahead_Change_Address"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == CHANGE_ADDRESS_ITEM) {
            // The presenter gets the details launcher. The chosen address comes back through the
            // callback registered in onCreate.
            presenter.handleAddressClick(detailsLauncher)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onOrderDataLoading() {
        // Replaces the cart button text while the order reloads. setOrderData sets the view-cart
        // text again once items are present.
        binding.viewCardButton.text = localizedTexts?.get("Order_Ahead_Updating_Cart")
    }

    /**
     * Falls back to the company fields passed in the arguments for the header, then shows the
     * empty state instead of a menu.
     */
    override fun onVendorLoadingError() {
        setTitle(getCompany()?.name)
        binding.tagline.text = getCompany()?.tagline
        loadBackdrop(getCompany()?.heroImageUrl)
        showEmptyMenuView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both loads start together, and each result arrives later through the view callbacks
        // below.
        presenter.loadVendor(getCompany()?.uuid, authActivityResultLauncher)
        presenter.loadOrder(getCompany()?.uuid)

        // Offset 0 means the app bar is fully expanded, and only then are the icons tinted with
        // the default text color. Any collapse, or a null default color, gives a null filter and
        // clears the tint.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            val filter = if (offset == 0) {
                colorsProvider.defaultTextColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
            } else {
                null
            }
            tintMenuIcons(filter)
        })
    }

    override fun setCategories(vendor: VendorEntity, categories: List<CategoryEntity>) {
        categories.forEach { _ ->
            binding.tabs.addTab(binding.tabs.newTab())
        }

        with(binding.viewPager) {
            adapter = MenuViewPagerAdapter(
                this@MainMenuFragment,
                vendor,
                categories,
            )
            // Keeps every category page alive, so switching tabs does not recreate pages. With 5
            // categories the limit is 5.
            offscreenPageLimit = categories.size
        }

        // Labels each tab with the display title of the category at the same position as the pager
        // page.
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            { tab, position -> tab.text = categories[position].displayInfo?.title }
        ).attach()
    }

    /**
     * Stores the map for later lookups and fills in the empty-state texts at once.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts

        binding.emptyStateTitle.text = texts["Order_Ahead_No_Items_Found_Title"]
        binding.emptyStateSubtitle.text =
            texts["Order_Ahead_No_Items_Found_Subtitle"]
    }

    override fun setOrderData(
        orderItemsData: OrderItemsDataEntity?,
        menuId: String?,
        categoryId: String?,
        categoryName: String?,
    ) {
        // Null order data leaves the cart bar as it is. An empty or null item list hides it.
        orderItemsData?.let {
            if (it.items.isNullOrEmpty()) {
                binding.viewCardGroup.setVisible(false)
            } else {
                // handleStartOrder runs only when the bar is currently gone and items are present,
                // for example after the first item is added, not on later updates.
                if (binding.viewCardGroup.isGone) {
                    presenter.handleStartOrder(orderItemsData, menuId, categoryId, categoryName)
                }
                binding.viewCardGroup.setVisible(true)
                binding.viewCardButton.text = localizedTexts?.get("Order_Ahead_View_Cart")
                // Counts item entries, not the sum of their quantities. Two entries give "2 "
                // followed by the Items text.
                val quantity = "${it.items?.size} ${localizedTexts?.get("Order_Ahead_Items")}"

                binding.totalQuantity.text = quantity
                binding.totalPrice.text = it.totalSummary?.subtotal?.toVendorCurrencyPrice(
                    requireContext(),
                    vendor?.currency
                )
            }
        }
    }

    /**
     * Sets both the header title view and the host activity's action bar, the latter only when the
     * host is an AppCompatActivity.
     */
    fun setTitle(title: String?) {
        binding.title.text = title
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    override fun setVendorInfo(vendor: VendorEntity) {
        this.vendor = vendor

        setTitle(vendor.displayInfo?.title)
        binding.tagline.text = vendor.tagline
        loadBackdrop(vendor.heroImageUrl)

        // Runs only if setLocalization has already stored texts, so the hours line depends on
        // localization arriving first.
        localizedTexts?.let { texts ->
            binding.openHours.text = if (vendor.hoursOfOperationEntities.isNullOrEmpty()) {
                texts["Order_Ahead_No_Open_Hours"]
            } else {
                // TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
                val vendorTimeZone = TimeZone.getTimeZone(vendor.timezone)

                val today = currentDayName()
                val currentDateTime = currentTime()
                // An entry matches when its day, turned into a string, equals the uppercase
                // English name from currentDayName.
                val currentDay = vendor.hoursOfOperationEntities.find { "${it.day}" == today }
                val todayStart = currentDay?.startTime?.parseTime(vendorTimeZone)
                val todayEnd = currentDay?.endTime?.parseTime(vendorTimeZone)

                // With the device in the vendor's zone and hours 09:00:00–17:00:00: at 08:30 the
                // Closed_Open_Later text shows, at 12:00 the Open_Today text, and at 18:00 the
                // next-day branch.
                if (todayStart != null && todayEnd != null && currentDateTime.before(todayEnd)) {
                    if (currentDateTime.after(todayStart) && currentDateTime.before(todayEnd)) {
                        "${texts["Order_Ahead_Open_Today"]} ${todayStart.formatTime(vendorTimeZone)}-${
                            todayEnd.formatTime(
                                vendorTimeZone
                            )
                        }"
                    } else {
                        "${texts["Order_Ahead_Closed_Open_Later"]} ${todayStart.formatTime(vendorTimeZone)}-${
                            todayEnd.formatTime(
                                vendorTimeZone
                            )
                        }"
                    }
                } else {
                    // Closed for today: show the hours of the following entry, wrapping to the first one
                    val todayIndex = vendor.hoursOfOperationEntities.indexOfFirst { "${it.day}" == currentDayName() }
                    // The list order decides what "next" means. With 7 entries and today at index
                    // 6, index 0 is used. If today has no entry, indexOfFirst gives -1, so index 0
                    // is used as well.
                    val nextDay = vendor.hoursOfOperationEntities[if (todayIndex + 1 >= vendor.hoursOfOperationEntities.size) 0 else todayIndex + 1]
                    // The entry's day is formatted into the resource pattern to get the
                    // localization key for that weekday's name.
                    val nextDayKey = getString(R.string.order_ahead_localized_string_key_format, nextDay.day)

                    "${texts["Order_Ahead_Closed_Today"]} ${texts[nextDayKey]} ${
                        nextDay.startTime?.parseTime(vendorTimeZone)?.formatTime(vendorTimeZone)
                    } - ${nextDay.endTime?.parseTime(vendorTimeZone)?.formatTime(vendorTimeZone)}"
                }
            }
        }
    }

    override fun showEmptyMenuView() {
        binding.emptyStateGroup.setVisible(true)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    /**
     * Uses the device's default zone and calendar, not the vendor's zone.
     */
    private fun currentDayName(): String? {
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "MONDAY"
            Calendar.TUESDAY -> "TUESDAY"
            Calendar.WEDNESDAY -> "WEDNESDAY"
            Calendar.THURSDAY -> "THURSDAY"
            Calendar.FRIDAY -> "FRIDAY"
            Calendar.SATURDAY -> "SATURDAY"
            Calendar.SUNDAY -> "SUNDAY"
            else -> null
        }
    }

    // Current time of day only; the date part is cleared so it compares with parsed "HH:mm:ss" values
    private fun currentTime(): Date {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)

        // clear() resets every field, including milliseconds, to the epoch default. The result
        // lies on 1 Jan 1970 like the values parseTime returns.
        calendar.clear()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)

        return calendar.time
    }

    /**
     * Parses in the given zone, so "09:30:00" gives 09:30 on 1 Jan 1970 in the vendor's zone. A
     * malformed string is logged and returns null, which sends setVendorInfo to its fallback
     * branch.
     */
    private fun String.parseTime(timeZone: TimeZone): Date? {
        return try {
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).also {
                it.timeZone = timeZone
            }.parse(this)
        } catch (e: ParseException) {
            Timber.e(e)
            null
        }
    }

    /**
     * SHORT style in the default locale, so 09:30 prints as "9:30 AM" in US English and "09:30" in
     * many other locales.
     */
    private fun Date.formatTime(timeZone: TimeZone): String {
        return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            .also {
                it.timeZone = timeZone
            }
            .format(this)
    }

    /**
     * A null url returns before any load and leaves the backdrop as it was. Otherwise the url is
     * put into the default_image_url_builder format, with the loading drawable as placeholder.
     */
    private fun loadBackdrop(url: String?) {
        binding.backdrop.loadImage(
            getString(
                R.string.default_image_url_builder,
                url ?: return
            ),
            placeholderSrc = R.drawable.loading_image_progress_medium,
        )
    }

    /**
     * mutate() gives the icon its own drawable state, so the tint does not spread to other users
     * of the same drawable. The clearing path does not mutate.
     */
    internal fun tintMenuIcons(filter: ColorFilter?) {
        val menu = binding.toolbar.menu
        menu.forEach { item ->
            val icon = item.icon
            if (filter != null) {
                icon?.mutate()
                icon?.colorFilter = filter
            } else {
                item.icon?.clearColorFilter()
            }
        }
    }
}
