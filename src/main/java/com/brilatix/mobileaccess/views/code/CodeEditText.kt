/*
 * Single-character numeric field that passes its events to a parent implementing CodeInputParent.
 * When a text change leaves the field non-empty, it calls onKeyPressed so the parent can move
 * focus forward. A released delete key calls onDeletePressed. Clicks call setFocus, and gaining
 * focus calls focusChange. If the parent is any other type, parentView is null and none of these
 * callbacks run.
 */
package com.brilatix.mobileaccess.views.code

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.brilatix.mobileaccess.R

class CodeEditText @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle)
    : AppCompatEditText(context, attrs, defStyleAttr),
        View.OnFocusChangeListener,
        View.OnClickListener,
        View.OnTouchListener,
        View.OnKeyListener {

    /**
     * Position of this field among its siblings, assigned by the parent when it builds the row;
     * the parent uses it to find neighbouring fields.
     */
    var order = 0

    private val parentView: CodeInputParent?
        get() {
            // The as? cast yields null for any other parent type, so each parent call below is
            // skipped instead of throwing.
            return parent as? CodeInputParent
        }

    init {
        gravity = Gravity.CENTER
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
        maxLines = resources.getInteger(R.integer.single_line)
        typeface = ResourcesCompat.getFont(this.context, R.font.roboto_regular)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_32))
        hint = resources.getString(R.string.verification_code_hint)
        setTextColor(ContextCompat.getColor(this.context, R.color.default_text))
        setHintTextColor(ContextCompat.getColor(this.context, R.color.pin_screen_hint_text_color))
        // Limits input to one character, so each field holds a single entry.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(SINGLE))
        layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        isClickable = true
        isFocusable = true
        setListeners()
    }

    private fun changeFocus(isFieldEmpty: Boolean) {
        if(!isFieldEmpty) {
            parentView?.onKeyPressed(this)
        }
    }

    private fun setListeners() {
        setOnClickListener(this)
        setOnKeyListener(this)
        onFocusChangeListener = this
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A null editable counts as empty, so clearing a field never moves focus forward.
                changeFocus(editable?.isEmpty() ?: true)
            }
        })
    }

    override fun onClick(view: View?) {
        parentView?.setFocus()
    }

    override fun onFocusChange(view: View?, isFocused: Boolean) {
        if (isFocused) {
            parentView?.focusChange(view)
        }
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-up is handled, so one press makes one parent call; key-down still returns false
        // and goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_UP) {
            parentView?.onDeletePressed(this)
            return true
        }
        return false
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        parentView?.setFocus()
        return false
    }

    companion object {
        private const val SINGLE = 1
    }
}
