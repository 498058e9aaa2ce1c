/*
 * Shows countries in a wheel-style picker inside a bottom sheet and reports the chosen country to
 * the parent fragment. On attach, the parent fragment is captured as the listener. On view
 * creation, the Dagger component is built lazily, injection runs, the presenter is bound and
 * started, and the picker is styled. The presenter then calls setView with the countries. setView
 * shortens long names, preselects the country passed in the arguments or reports the first one,
 * and forwards later wheel selections to the listener.
 */
package com.brilatix.orderahead.modules.countrypicker.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.orderahead.R
import com.brilatix.orderahead.databinding.BottomSheetCountryBinding
import com.brilatix.orderahead.entities.country.CountryEntity
import com.brilatix.orderahead.modules.countrypicker.contract.CountryPickerContract
import com.brilatix.orderahead.modules.countrypicker.di.CountryPickerComponent
import com.brilatix.orderahead.modules.countrypicker.di.CountryPickerComponentProvider
import com.brilatix.orderahead.modules.countrypicker.presenter.CountryPickerPresenter
import javax.inject.Inject

class CountryPickerBottomSheet : BottomSheetDialogFragment(), CountryPickerContract.View {

    /**
     * This is first read in onViewCreated, after the fragment is attached, so requireActivity can
     * resolve. The application object must implement CountryPickerComponentProvider or the cast
     * throws.
     */
    private val componentLazy: Lazy<CountryPickerComponent> = lazy {
        (requireActivity().applicationContext as CountryPickerComponentProvider)
            .provideCountryPickerComponent(this)
    }
    /**
     * Reading this before onCreateView assigns _binding fails the cast.
     */
    val binding: BottomSheetCountryBinding get() = _binding as BottomSheetCountryBinding

    private var listener: CountryPickerListener? = null
    private var _binding: BottomSheetCountryBinding? = null
    @Inject
    lateinit var presenter: CountryPickerPresenter
    @Inject
    lateinit var colorsProvider: ColorsProvider
    @Inject
    lateinit var fontsProvider: FontsProvider

    companion object {

        const val TAG = "CountryPickerBottomSheet"

        /**
         * The entity, which may be null, is stored under "country_entity" and read back in setView
         * to preselect it.
         */
        fun newInstance(entity: CountryEntity?): CountryPickerBottomSheet =
            CountryPickerBottomSheet().apply {
                arguments = bundleOf("country_entity" to entity)
            }
    }

    interface CountryPickerListener {

        fun onCountrySelect(country: CountryEntity)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the sheet is shown from an activity, parentFragment is null, and null is not a
        // CountryPickerListener, so attaching throws.
        parentFragment.let {
            if (it is CountryPickerListener) {
                listener = it
            } else {
                throw RuntimeException("$it must implement CountryPickerListener")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetCountryBinding.inflate(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before bindView and the provider reads, because presenter,
        // colorsProvider and fontsProvider are lateinit and unset until this call.
        componentLazy.value.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()
        binding.countryPicker.apply {
            setIndicator(true)
            setIndicatorColor(ContextCompat.getColor(requireContext(), R.color.default_secondary_text))
            setSelectedItemTextColor(colorsProvider.defaultTextColor)
            setAtmospheric(true)
            setSameWidth(false)
            setVisibleItemCount(5)
            setTypeface(resolveBodyTypeface())
            setItemSpace(requireContext().resources.getDimension(R.dimen.default_double_padding).toInt())
            setItemTextSize(requireContext().resources.getDimension(R.dimen.text_size_18).toInt())
            setItemTextColor(ContextCompat.getColor(requireContext(), R.color.default_secondary_text))
        }
    }

    override fun setView(countries: List<CountryEntity>?) {
        countries?.let { entities ->
            binding.countryPicker.setData(entities.map { entity ->
                val paint = Paint().apply {
                    typeface = resolveBodyTypeface()
                    textSize = requireContext().resources.getDimension(R.dimen.text_size_18)
                }
                // The available width is the full screen width minus three double paddings, taken
                // from system display metrics rather than the picker's own width.
                val width: Float = Resources.getSystem().displayMetrics.widthPixels - 3 * requireContext().resources.getDimension(R.dimen.default_double_padding)
                val measureText = paint.measureText(entity.name)
                // Names wider than the available width are cut and end with an ellipsis
                if (measureText > width) {
                    // The overflow is converted to a character count using the first character's
                    // width. For example, a 400px name with 340px available leaves 60px; with a
                    // 15px first character removeNumber is 4, so the last 7 characters become
                    // "...".
                    val currentWidth = measureText - width
                    val charSize = paint.measureText(entity.name?.first()?.toString())
                    val removeNumber = (currentWidth/charSize).toInt()
                    entity.name?.let { name ->
                        name.replaceRange(name.length - 3 - removeNumber, name.length, "...")
                    }
                } else {
                    entity.name
                }
            })

            // A country passed in the arguments is selected by its index in the list, without
            // animation. Otherwise the first entry is reported to the listener as the default.
            arguments?.getSerializableExtra(CountryEntity::class.java, "country_entity")?.let {
                binding.countryPicker.setSelectedItemPosition(entities.indexOf(it), false)
            } ?: listener?.onCountrySelect(entities[0])

            // Positions index into the original entities, so the listener receives the full entity
            // even when the displayed name was shortened.
            binding.countryPicker.setOnItemSelectedListener { _, _, position ->
                listener?.onCountrySelect(entities[position])
            }
        }
    }

    override fun setLocalization(texts: Map<String, String>) {}

    /**
     * INVISIBLE keeps the picker's layout space while the progress indicator shows.
     */
    override fun showLoading() {
        binding.progress.visibility = View.VISIBLE
        binding.countryPicker.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.progress.visibility = View.GONE
        binding.countryPicker.visibility = View.VISIBLE
    }

    override fun getLocalizationKeys(): List<String> = listOf()

    /**
     * This falls back to the bundled Roboto Regular when the provider has no body font. The same
     * typeface is used for drawing and for measuring names, so the shortening in setView matches
     * what is rendered.
     */
    private fun resolveBodyTypeface(): Typeface? =
        fontsProvider.bodyFont ?: ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
}
