/*
 * Collects card details for a new payment method in a form whose card number and expiry fields
 * reformat themselves as the user types. The card number, CSV, expiry and ZIP fields are checked
 * by regular expressions when they lose focus. onViewCreated wires the focus listeners, the
 * formatting watchers and the country spinner. Each validator reads its field, stores the result
 * in a flag and toggles that field's warning view. Back navigation is intercepted by a
 * confirmation dialog, while goToPayments leaves directly.
 */
package com.brilatix.modules.addpayment.view

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.TextWatcherAdapter
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentAddPaymentBinding
import com.brilatix.modules.addpayment.contract.AddPaymentContract
import com.brilatix.modules.addpayment.di.DaggerAddPaymentComponent
import com.brilatix.modules.addpayment.presenter.AddPaymentPresenter
import com.brilatix.utils.OnItemSelectedListenerAdapter
import com.brilatix.utils.extensions.disableCopyPasteInRelease

class AddPaymentFragment : BaseToolbarFragment<AddPaymentPresenter, AddPaymentContract.View, FragmentAddPaymentBinding>(), AddPaymentContract.View, View.OnFocusChangeListener {

    override val viewForBind: AddPaymentContract.View
        get() = this

    override val toolbarId: Int
        get() = R.id.toolbar

    /**
     * Built on first access, which needs the fragment to be attached to an activity whose
     * application is an HqoApplication; otherwise the cast throws.
     */
    private val component by lazy {
        DaggerAddPaymentComponent.factory().create(
            (activity?.application as HqoApplication).component,
            this
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPaymentBinding
        get() = FragmentAddPaymentBinding::inflate

    override fun getLocalizationKeys(): List<String> = listOf("Accessibility_back_button")

    /**
     * Each flag holds the outcome of the latest run of its field's validator and stays false until
     * that field has been validated once.
     */
    internal var cardNumValid = false
    internal var csvValid = false
    internal var expValid = false
    internal var zipValid = false
    /**
     * Country code chosen in the spinner; it is US until a selection callback changes it.
     */
    internal var country = "US"

    override fun applyColors() {
        binding.apply {
            colorsProvider.defaultTextColor.setColorToViews(previousScreenName, title, nameCardTitle, cardNumTitle, csvTitle, expDateTitle, zipTitle, countryTitle)
        }
    }

    override fun applyFonts() {
        binding.apply {
            fontsProvider.bodyBoldFont.applyToViews(title)
            fontsProvider.bodyFont.applyToViews(previousScreenName,
                nameCardTitle, nameCard, error,
                cardNumTitle, exp, expWarnText, cardNum, cardNumWarnMessage,
                expDateTitle,
                csvTitle, csv, csvWarnText,
                zipTitle, zip, zipWarnText,
                countryTitle, countryWarnText,
                saveCard)
        }
    }

    /**
     * Calls the base handler directly, so the leave-confirmation dialog shown by the override
     * below is skipped.
     */
    override fun goToPayments() {
        super.handleBackButtonClick(false)
    }

    override fun showLoading() {
        showActivityProgress(true)
    }

    override fun hideLoading() {
        showActivityProgress(false)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun setLocalization(texts: Map<String, String>) {
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    /**
     * Validation runs only when a field loses focus, so a value still being typed is not flagged;
     * focus changes on other views are ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            when (v?.id) {
                R.id.card_num -> {
                    validateCardNumber()
                }
                R.id.csv -> {
                    validateCsv()
                }
                R.id.exp -> {
                    validateExpiry()
                }
                R.id.zip -> {
                    validateZip()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardNum.onFocusChangeListener = this
        binding.csv.onFocusChangeListener = this
        binding.exp.onFocusChangeListener = this
        binding.zip.onFocusChangeListener = this

        // The card number keeps up to 16 digits shown in groups of four, so 12345 becomes 1234 5;
        // the expiry keeps 4 digits split by a slash, so 1225 becomes 12/25.
        binding.cardNum.addTextChangedListener(FieldFormattingTextWatcher(16) { it.chunked(4).joinToString(" ") })
        binding.exp.addTextChangedListener(FieldFormattingTextWatcher(4) { it.chunked(2).joinToString("/") })

        ArrayAdapter(requireContext(),
            android.R.layout.simple_spinner_item,
            requireContext().resources.getStringArray(R.array.payment_countries).map {
                // Decodes any HTML markup or entities in the resource strings so the spinner shows
                // plain text.
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            }).apply {
            setDropDownViewResource(R.layout.dropdown_item_country)
        }.also { adapter ->
            binding.spinner.adapter = adapter
        }

        binding.spinner.onItemSelectedListener = object : OnItemSelectedListenerAdapter {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Maps position to a code by list order: 1 is CA, 2 is GB, and every other
                // position, including 0, is US.
                country = when (position) {
                    1 -> "CA"
                    2 -> "GB"
                    else -> "US"
                }
            }
        }
        binding.save.setOnClickListener {

        }
        disableCopyPasteInRelease(binding.nameCard, binding.cardNum, binding.exp, binding.csv, binding.zip)
    }

    /**
     * Always returns true, marking the back press as handled; navigation happens only if the user
     * confirms. If the fragment has no context, no dialog appears.
     */
    override fun handleBackButtonClick(isMenuHomeButton: Boolean): Boolean {
        context?.let { AlertDialog.Builder(it) }?.apply {
            setTitle(getString(R.string.are_you_sure))
            setMessage(getString(R.string.back_add_payment_mess))
        }?.setPositiveButton(getString(R.string.yes_go_back)) { di, _ ->
            onLeaveConfirmed(di)
        }?.setNeutralButton(getString(R.string.stay_here)) { di, _ ->
            di.dismiss()
        }?.create()?.show()
        return true
    }

    internal fun onLeaveConfirmed(di: DialogInterface) {
        di.dismiss()
        // Goes to the base handler rather than this override, so the dialog is not shown again.
        super.handleBackButtonClick(false)
    }

    internal fun validateExpiry() {
        val expInput = binding.exp.text.toString()
        // Month 01 to 12, an optional slash, then a two- or four-digit year; matches requires the
        // whole text to fit, so 12/25 passes and 13/25 fails.
        val expRegex = """(0[1-9]|1[0-2])\/?([0-9]{4}|[0-9]{2})""".toRegex()
        expValid = expRegex.matches(expInput)
        binding.expWarn.setVisible(!expValid)
    }

    internal fun validateCsv() {
        val csvInput = binding.csv.text.toString()
        // The whole input must be three or four digits.
        val csvRegex = """[0-9]{3,4}""".toRegex()
        csvValid = csvRegex.matches(csvInput)
        binding.csvWarn.setVisible(!csvValid)
    }

    internal fun validateZip() {
        val zipInput = binding.zip.text.toString()
        // Five digits, optionally followed by a hyphen and four more, as in 12345 or 12345-6789.
        val zipRegex = """[0-9]{5}(?:-[0-9]{4})?""".toRegex()
        zipValid = zipRegex.matches(zipInput)
        binding.zipWarn.setVisible(!zipValid)
    }

    internal fun validateCardNumber() {
        val cardNumInput = binding.cardNum.text.toString()
        // Removes the group spaces added by the formatting watcher so the pattern sees bare
        // digits.
        val removeSpaces = cardNumInput.replace("\\s".toRegex(), "")
        // The alternatives check leading digits and total length; 4111 1111 1111 1111 becomes 16
        // digits starting with 4 and matches a 4 plus 12 plus 3 digits.
        val cardNumRegex = """(?:4[0-9]{12}(?:[0-9]{3})?|[25][1-7][0-9]{14}|6(?:011|5[0-9][0-9])[0-9]{12}|3[47][0-9]{13}|3(?:0[0-5]|[68][0-9])[0-9]{11}|(?:2131|1800|35\d{3})\d{11})""".toRegex()
        cardNumValid = cardNumRegex.matches(removeSpaces)
        binding.cardNumWarn.setVisible(!cardNumValid)
    }

    // Keeps only digits, caps their count and re-inserts the formatted text; input beyond the cap is reverted.
    inner class FieldFormattingTextWatcher(
        private val maxLength: Int,
        private val formatter: (String) -> String
    ) : TextWatcherAdapter {
        /**
         * Last formatted text written back to the field; it starts empty and is what the field
         * reverts to when input exceeds the cap.
         */
        private var lastText: String = ""

        override fun afterTextChanged(s: Editable) {
            // The replace below fires this callback again; the text then equals lastText, so the
            // second pass does nothing and the recursion stops.
            if (s.toString() != lastText) {
                val clearText = s.toString().replace(NON_DIGITS, "")
                if (clearText.length <= maxLength) {
                    val formattedStr = formatter(clearText)
                    lastText = formattedStr
                    // Clears the input filters so the formatted replacement, which is longer than
                    // the digit count, is not cut or rejected by them.
                    s.filters = arrayOf()
                }
                // Runs in both cases: it writes the new formatting, or it restores the previous
                // text when there are too many digits, so a 17th card digit is dropped.
                s.replace(0, s.length, lastText, 0, lastText.length)
            }
        }
    }

    companion object {
        /**
         * Matches every non-digit character, including the separators inserted by earlier
         * formatting.
         */
        private val NON_DIGITS = "[^\\d]".toRegex()

        fun getInstance(): AddPaymentFragment {
            return AddPaymentFragment()
        }
    }
}
