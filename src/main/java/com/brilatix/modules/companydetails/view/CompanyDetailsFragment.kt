/*
 * Shows the details of one company passed in through the fragment arguments, along with a flag
 * that chooses between two layouts. onCreateView inflates one of the two bindings and wraps it in
 * a CompanyDetailsViewHolder, so the rest of the code works on one shape of views whichever layout
 * is live. onViewCreated sizes the toolbar and app bar and then asks the presenter to load the
 * company by its uuid. The contract callbacks setCompany and setLocalization fill in the views,
 * and a localization map stored by setLocalization is read back later by setCompany.
 */
package com.brilatix.modules.companydetails.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.getDefaultToolbarHeight
import com.brilatix.core.utils.extensions.getRippleDrawable
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentCompanyDetailsBinding
import com.brilatix.databinding.FragmentCompanyDetailsV2Binding
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract
import com.brilatix.modules.companydetails.di.CompanyDetailsComponent
import com.brilatix.modules.companydetails.di.DaggerCompanyDetailsComponent
import com.brilatix.modules.companydetails.presenter.CompanyDetailsPresenter
import com.brilatix.modules.home.view.CollapsingImageBehavior
import com.brilatix.utils.extensions.isValidHttpUrlForDeeplink
import com.brilatix.utils.extensions.makeLinks
import com.brilatix.utils.extensions.makeLinksWithDetails
import com.brilatix.utils.extensions.makeLinksWithPrefix
import textutil.isBlank
import app.companydetails.clicks.CompanyActionClickListener
import app.companydetails.clicks.CompanyMapOrUrlClickListener
import app.companydetails.clicks.ContactClickListener
import app.companydetails.clicks.ContactOrLinkClickListener
import app.companydetails.clicks.DarkSystemBarListener
import app.articleview.listeners.CollapsingToolbarOffsetListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.UUID
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Fragment screen for one company: it reads its inputs from the arguments bundle, builds its
 * Dagger component from the application's component, and fills a CompanyDetailsViewHolder from the
 * presenter's View callbacks.
 */
class CompanyDetailsFragment : BaseToolbarFragment<CompanyDetailsPresenter, CompanyDetailsContract.View, FragmentCompanyDetailsBinding>(),
    CompanyDetailsContract.View {

    companion object {
        private const val AMENITY_ARG_KEY = "amenity_entity"
        private const val ENHANCE_AMENITY_UI_KEY = "enable_ui_enhancements"

        private const val PRIOR_PAGE_VIEW_UUID = "prior_page_view_uuid"

        /**
         * The only way shown to supply the arguments: the company goes under the "amenity_entity"
         * key and is read back by getCompany, the flag is read by isEnableUiEnhancements, and the
         * prior page id is read when tracking. A null priorPageViewUuid is stored as a null value.
         */
        fun newInstance(
            entity: CompanyEntity,
            enableUiEnhancements: Boolean,
            priorPageViewUuid: String?
        ): CompanyDetailsFragment {
            return CompanyDetailsFragment().apply {
                arguments = bundleOf(
                    AMENITY_ARG_KEY to entity,
                    ENHANCE_AMENITY_UI_KEY to enableUiEnhancements,
                    PRIOR_PAGE_VIEW_UUID to priorPageViewUuid
                )
            }
        }
    }

    /**
     * Set by injectDependencies through component.inject, so it is only usable after that call.
     */
    @Inject
    @DefaultCoroutineScope
    lateinit var defaultCoroutinesScope: CoroutineScope

    @Inject
    @DefaultDispatchersProvider
    lateinit var defaultDispatchersProvider: DispatchersProvider

    /**
     * Null until onCreateView runs; every use goes through a safe call, so a callback that arrives
     * before the view exists changes no views.
     */
    private var viewHolder: CompanyDetailsViewHolder? = null
    /**
     * Kept so that setCompany can pick the details label after setLocalization has run. If
     * setCompany comes first, the label falls back to the string resource and is not redone later.
     */
    private var localization: Map<String, String>? = null
    /**
     * Cancelled in onDestroyView before the base class tears the view down.
     */
    private val job = Job()

    /**
     * Tells the base class to bind the presenter to this fragment as its View.
     */
    override val viewForBind: CompanyDetailsContract.View get() = this

    override val toolbarId: Int get() = R.id.toolbar

    /**
     * Supplies the first-layout binding type to the base class. onCreateView below inflates the
     * layout itself and chooses between the two bindings.
     */
    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentCompanyDetailsBinding get() =
        FragmentCompanyDetailsBinding::inflate

    /**
     * Every key in this list is read back in setLocalization or in setCompany. A key left out of
     * the list would give null texts there.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "Open_in_maps",
        "company_View_details",
        "Accessibility_globe_icon_link_out_to_url",
        "company_Open_in_Maps",
        "company_View_Now",
        "Accessibility_back_button"
    )

    /**
     * When toolbarTitle or addressFirstLine is null, title or description takes its place. That
     * view is then colored twice instead of a null being passed.
     */
    override fun applyColors() {
        viewHolder?.apply {
            colorsProvider.defaultTextColor.setColorToViews(title,
                description,
                toolbarTitle ?: title,
                addressFirstLine ?: description
            )
        }
    }

    override fun applyFonts() {
        viewHolder?.apply {
            fontsProvider.bodyRegularFont.applyToViews(openInMaps)
            fontsProvider.bodyBoldFont.applyToViews(addressFirstLine, actionButton, toolbarTitle)
            fontsProvider.headerFont.applyToViews(title)
            fontsProvider.bodyFont.applyToViews(description)
            fontsProvider.titleFont.applyToViews(mapButton)
        }
    }

    /**
     * Builds the lazy component on first use. The activity must already be attached and its
     * application must be HqoApplication, or the cast in component fails.
     */
    override fun injectDependencies() {
        getCompanyDetailsComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flag picks the layout. Both branches store a view holder and return the inflated
        // root, so later code only checks which features to show.
        return if (isEnableUiEnhancements()) {
            val fragmentCompanyDetailsV2Binding = FragmentCompanyDetailsV2Binding.inflate(inflater, container, false)
            this.viewHolder = CompanyDetailsViewHolder.fromFragmentCompanyDetailsV2Binding(fragmentCompanyDetailsV2Binding)
            fragmentCompanyDetailsV2Binding.root
        } else {
            val fragmentCompanyDetailsBinding = FragmentCompanyDetailsBinding.inflate(inflater, container, false)
            this.viewHolder = CompanyDetailsViewHolder.fromFragmentCompanyDetailsBinding(fragmentCompanyDetailsBinding)
            fragmentCompanyDetailsBinding.root
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so the job ends while the fragment still holds its view.
        job.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder?.apply {
            // The cast assumes the toolbar sits inside a CollapsingToolbarLayout; other layout
            // params would throw here.
            val params = toolbar?.layoutParams as CollapsingToolbarLayout.LayoutParams?
            if (params != null) {
                val heightTopMargin = params.topMargin
                // Pushes the toolbar below the status bar. For example, a 16px margin with a 24px
                // status bar becomes 40px.
                params.topMargin = heightTopMargin.plus(requireContext().getStatusBarHeight())
            }
            toolbar?.layoutParams = params
            // The same LayoutParams object is assigned to both views, so the logo gets the same
            // top margin, and a later change through either view's params affects both.
            topLogo?.layoutParams = params
        }
        viewHolder?.apply {
            // Top padding is twice the toolbar height minus a double padding dimension. For
            // example, a 168px toolbar and a 48px dimension give 336 - 48 = 288px.
            backdrop.setPadding(
                backdrop.paddingLeft,
                requireActivity().getDefaultToolbarHeight() * 2 - resources.getDimensionPixelSize(R.dimen.default_double_padding),
                backdrop.paddingRight,
                backdrop.paddingBottom
            )

            // The app bar's params must be CoordinatorLayout params. Resizing and the scroll
            // listeners only happen when its behavior is an AppBarLayout.Behavior.
            val appBarLayoutBehavior = appbar.layoutParams.let { (it as CoordinatorLayout.LayoutParams).behavior }
            if (appBarLayoutBehavior is AppBarLayout.Behavior) {
                appbar?.layoutParams?.apply {
                    val hostActivity = requireActivity()
                    // Visible screen height without the system bars
                    val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val metrics = hostActivity.windowManager.currentWindowMetrics
                        val insets = metrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
                        metrics.bounds.height().minus(insets.bottom).minus(insets.top)
                    } else {
                        val decorView = hostActivity.window.decorView
                        val insets = WindowInsetsCompat.toWindowInsetsCompat(decorView.rootWindowInsets, decorView)
                            .getInsets(WindowInsetsCompat.Type.systemBars())
                        hostActivity.resources.displayMetrics.heightPixels.minus(insets.bottom).minus(insets.top)
                    }
                    // Integer division happens before the multiply, so the app bar gets two fifths
                    // of the screen rounded down to a multiple of two. For example, 2004px gives
                    // 2004 / 5 = 400, then 400 * 2 = 800px.
                    height = screenHeight / 5 * 2
                }
                // Needed so the new height is applied; changing the params field alone does not
                // trigger a layout pass.
                appbar?.requestLayout()

                if (isEnableUiEnhancements()) {
                    // The newer layout reacts to app bar scrolling through this offset listener.
                    appbar.addOnOffsetChangedListener(CollapsingToolbarOffsetListener(this, 1))
                } else {
                    (companyLogo?.layoutParams as? CoordinatorLayout.LayoutParams)
                        ?.behavior
                        .let { it as? CollapsingImageBehavior }
                        ?.apply {
                            // In the first layout, the logo's CollapsingImageBehavior reports
                            // scroll progress to a DarkSystemBarListener. The safe casts make this
                            // a no-op when the logo or its behavior is missing or of another type.
                            setScrollProgressListener(DarkSystemBarListener(this@CompanyDetailsFragment))
                            canChangeLogoMargins = true
                        }
                }
            }
        }
        // Nothing is loaded or tracked unless both the company argument and its uuid are present.
        getCompany()?.apply {
            uuid?.let {
                presenter.loadCompanyInfo(it)
                if (isEnableUiEnhancements()) {
                    // The impression is tracked only for the newer layout. Bundle.getString
                    // returns "" when the prior id is missing or was stored as null.
                    presenter.trackEventHelixV2(
                        eventType = TrackEventTypeEntityV2.COMPANY_DIRECTORY_COMPANY_VIEW_IMPRESSION,
                        properties = MerchantDirectoryProperties(
                            pageViewUuid = sessionUuid,
                            companyUuid = getCompany()?.uuid,
                            priorPageViewUuid = arguments?.getString(PRIOR_PAGE_VIEW_UUID, "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads the company from the arguments on every call and returns null when there are no
     * arguments or no entry under the key.
     */
    fun getCompany(): CompanyEntity? {
        return arguments?.getSerializableExtra(CompanyEntity::class.java, AMENITY_ARG_KEY)
    }

    fun isEnableUiEnhancements(): Boolean {
        // Defaults to false both when the key is absent and when the fragment has no arguments.
        return arguments?.getBoolean(ENHANCE_AMENITY_UI_KEY, false) ?: false
    }

    /**
     * Fills every section from one company: the title in three places, the description with
     * clickable contacts and links, the images, the location controls and the website controls.
     */
    override fun setCompany(company: CompanyEntity) {
        val companyTitle = company.name
        viewHolder?.title?.text = companyTitle
        (activity as? AppCompatActivity)?.supportActionBar?.title = companyTitle
        viewHolder?.apply {
            toolbarTitle?.text = company.name
            company.description?.let {
                // Lazy group 1 takes the text after "tele:" up to the first whitespace or the end.
                // For example, "call tele:5551234 now" gives "5551234".
                val pattern = Pattern.compile("tele:(.*?)($|\\s)").matcher(it)
                // Matches ten-digit numbers with an optional country code, such as "(555)
                // 123-4567" or "+1 555.123.4567".
                val matchPhone =
                    Pattern.compile("(\\+\\d{1,2}\\s)?\\(?\\d{3}\\)?[\\s.-]\\d{3}[\\s.-]\\d{4}")
                        .matcher(it)
                val matcherSMS = Pattern.compile("sms:(.*?)($|\\s)").matcher(it)
                val matcherMail = Pattern.compile("mailto:(.*?)($|\\s)").matcher(it)
                // Android's built-in e-mail and web URL patterns, run over the same description
                // text.
                val patternEmail = Patterns.EMAIL_ADDRESS.matcher(it)
                val patternLink = Patterns.WEB_URL.matcher(it)

                // Each entry pairs the prefix with the value after it, so makeLinksWithPrefix can
                // find the prefixed text.
                val phoneClickData = arrayListOf<Pair<Pair<String, String>, View.OnClickListener>>()
                // Bare phone numbers found by matchPhone, linked as they appear in the text.
                val phoneNumberClickData = arrayListOf<Pair<String, View.OnClickListener>>()
                // E-mail addresses and web URLs both go here and are linked by
                // makeLinksWithDetails.
                val linkClickData = arrayListOf<Pair<String, View.OnClickListener>>()

                // The last listener argument selects the action for the clicked text
                while (pattern.find()) {
                    pattern.group(1)?.let {
                        phoneClickData.add(("tele:" to it) to ContactClickListener(this@CompanyDetailsFragment, it, 0))
                    }
                }

                // group() is the whole match, so the number keeps its separators exactly as
                // written in the text.
                while (matchPhone.find()) {
                    val phoneNumber = matchPhone.group()
                    if (phoneNumber != null) {
                        phoneNumberClickData.add(phoneNumber to ContactOrLinkClickListener(this@CompanyDetailsFragment, phoneNumber, 0))
                    }
                }

                while (matcherSMS.find()) {
                    matcherSMS.group(1)?.let {
                        phoneClickData.add(("sms:" to it) to ContactClickListener(this@CompanyDetailsFragment, it, 1))
                    }
                }

                while (matcherMail.find()) {
                    matcherMail.group(1)?.let {
                        phoneClickData.add(("mailto:" to it) to ContactOrLinkClickListener(this@CompanyDetailsFragment, it, 1))
                    }
                }

                while (patternEmail.find()) {
                    patternEmail.group()?.let {
                        linkClickData.add(it to ContactClickListener(this@CompanyDetailsFragment, it, 2))
                    }
                }

                while (patternLink.find()) {
                    val link = patternLink.group()
                    link?.let { link ->
                        val indexOfLink = it.indexOf(link)
                        // Skip URLs that are the domain part of an e-mail address
                        if (URLUtil.isValidUrl(link) && (indexOfLink > 0 && it[indexOfLink - 1] != '@' ||
                                indexOfLink == 0)
                        ) {
                            linkClickData.add(link to ContactOrLinkClickListener(this@CompanyDetailsFragment, link, 2))
                        }
                    }
                }
                // The raw text is set first, and the three passes then mark spans on it in a fixed
                // order: prefixed contacts, bare numbers, and finally e-mails and URLs under the
                // details label.
                description?.apply {
                    text = it
                    makeLinksWithPrefix(
                        *phoneClickData.toTypedArray()
                    )
                    makeLinks(
                        *phoneNumberClickData.toTypedArray()
                    )
                    makeLinksWithDetails(localization?.get("company_View_details")
                        ?: getString(R.string.company_View_details),
                        *linkClickData.toTypedArray())
                    // Linkify runs after the custom passes, adding its own automatic links to the
                    // same text.
                    Linkify.addLinks(this, Linkify.ALL)
                }
            }
            // Runs even when the company has no description, on whatever text the view already
            // holds.
            Linkify.addLinks(description, Linkify.ALL)
            // The newer layout uses the logo with a corner mask, the same radius for all four
            // corners. The older one uses the hero image unless it is null or blank, and otherwise
            // the logo. Both are formatted into the image host's URL template.
            val backdropUrl = resolveIfOrElse(isEnableUiEnhancements(), {
                val cornerSize = resources.getDimensionPixelSize(R.dimen.company_logo_radius)
                "https://cdn.example/%s?mask=corners&corner-radius=%s,%s,%s,%s".format(company.logoUrl, cornerSize, cornerSize, cornerSize, cornerSize)
            }, {
                (company.heroImageUrl?.takeIf { !isBlank(it) } ?: company.logoUrl)
                    .let { "https://cdn.example/%s".format(it) }
            })

            // The image is loaded only when the built string passes URLUtil.isValidUrl.
            if (backdropUrl.isNotEmpty() && URLUtil.isValidUrl(backdropUrl)) {
                viewHolder?.backdrop?.loadImage(
                    backdropUrl,
                    placeholderSrc = R.drawable.loading_image_transparent_progress_medium
                )
            }
            // Only the first layout has a separate logo image, and it is skipped when the company
            // has no logo URL.
            if (!isEnableUiEnhancements() && !company.logoUrl.isNullOrEmpty()) {
                companyLogo?.loadImage(
                    "https://cdn.example/%s".format(company.logoUrl),
                    placeholderSrc = R.drawable.loading_image_progress_medium
                )
            }
            // Map controls need both latitude and longitude. If either is null or empty, both map
            // controls are hidden.
            if (!company.latitude.isNullOrEmpty() && !company.longitude.isNullOrEmpty()) {
                if (isEnableUiEnhancements()) {
                    setLocation(company)
                    // The newer layout shows the address group with its own open-in-maps control.
                    // The same listener class is used for the website button below, with the last
                    // argument 0 here and 1 there.
                    openInMaps?.setOnClickListener(CompanyActionClickListener(this@CompanyDetailsFragment, company, 0))
                    locationGroup.setVisible(true)
                    mapButton?.setVisible(false)
                } else {
                    mapButton?.setOnClickListener(CompanyMapOrUrlClickListener(this@CompanyDetailsFragment, company, 0))
                    locationGroup.setVisible(false)
                    mapButton?.setVisible(true)
                }
            } else {
                mapButton?.setVisible(false)
                locationGroup.setVisible(false)
            }
            // The website controls follow the same split as the map controls: actionButton for the
            // newer layout and companyUrlButton for the older one.
            if (company.url.isValidHttpUrlForDeeplink()) {
                if (isEnableUiEnhancements()) {
                    // The ripple background uses the view holder's primaryColor.
                    actionButton?.background = requireContext().getRippleDrawable(primaryColor)
                    actionButton?.setOnClickListener(CompanyActionClickListener(this@CompanyDetailsFragment, company, 1))
                    actionButton?.setVisible(true)
                    companyUrlButton?.setVisible(false)
                } else {
                    companyUrlButton?.setOnClickListener(CompanyMapOrUrlClickListener(this@CompanyDetailsFragment, company, 1))
                    actionButton?.setVisible(false)
                    companyUrlButton?.setVisible(true)
                }
            } else {
                companyUrlButton?.setVisible(false)
                actionButton?.setVisible(false)
            }
        }

    }

    /**
     * The map is stored even when there is no view holder yet, so setCompany can still read it
     * later. A key missing from the map sets a null text.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        viewHolder?.apply {
            mapButton?.text = texts["Open_in_maps"]
            companyUrlButton?.contentDescription = texts["Accessibility_globe_icon_link_out_to_url"]
            actionButton?.text = texts["company_View_Now"]
            openInMaps?.text = texts["company_Open_in_Maps"]
            toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
        }
    }

    override fun showLoading() {
        showActivityProgress(show = true)
    }

    override fun hideLoading() {
        showActivityProgress(show = false)
    }

    /**
     * A random id created on first read, once per fragment instance. It is used as the page view
     * id in tracking.
     */
    internal val sessionUuid: String by lazy { UUID.randomUUID().toString() }

    /**
     * Built once and reused; it needs the activity's application to be HqoApplication.
     */
    private val component: CompanyDetailsComponent by lazy {
        DaggerCompanyDetailsComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    private fun getCompanyDetailsComponent() = component

    /**
     * ACTION_SENDTO with a "mailto:" URI limits the choice to e-mail apps, and the address goes in
     * EXTRA_EMAIL. When no app resolves the intent, nothing happens.
     */
    fun sendEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        val data = Uri.parse("mailto:")
        intent.data = data
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Nothing
     * happens when no app can handle it.
     */
    fun dial(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:" + phone)
        intent.data = data
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Joins the non-blank address parts with ", ". For example, "1 Main St", "Springfield", "IL"
     * and "62701" give "1 Main St, Springfield, IL, 62701".
     */
    fun setLocation(company: CompanyEntity) {
        viewHolder?.apply {
            val addressBuilder = StringBuilder()
            if (company.address1 != null && !isBlank(company.address1)) {
                addressBuilder.append(company.address1).append(", ")

            }
            if (company.city != null && !isBlank(company.city)) {
                addressBuilder.append(company.city).append(", ")
            }
            if (company.state != null && !isBlank(company.state)) {
                addressBuilder.append(company.state).append(", ")
            }
            if (company.zipcode != null && !isBlank(company.zipcode)) {
                addressBuilder.append(company.zipcode)
            }
            val address = addressBuilder.toString()
            // The address line is hidden when every part was null or blank.
            if (!isBlank(address)) {
                addressFirstLine?.text = address
                addressFirstLine.setVisible(true)
            } else {
                addressFirstLine.setVisible(false)
            }
        }
    }
}
