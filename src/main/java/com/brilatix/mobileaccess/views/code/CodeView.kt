/*
 * Horizontal row of CodeEditText fields that together collect a code, acting as their
 * CodeInputParent. Construction reads count from the CodeView styleable, builds the fields and
 * focuses the first one. Focus is kept on the first empty position: typing moves to the next
 * field, delete clears the field and steps back, and focusing a field past the filled prefix is
 * redirected there.
 */
package com.brilatix.mobileaccess.views.code

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.doAfterTextChanged
import com.brilatix.core.utils.extensions.hideKeyboard
import com.brilatix.core.utils.extensions.showKeyboard
import com.brilatix.mobileaccess.R

class CodeView : LinearLayoutCompat, CodeInputParent {

    /**
     * Kept so init can read the XML attributes; it is null for the code-only constructor, which
     * leaves count at DEFAULT_COUNT.
     */
    private var attributes: AttributeSet? = null

    internal var count = DEFAULT_COUNT

    val code: String
        get() {
            val builder = StringBuilder()
            for (i in START_POSITION until childCount) {
                builder.append(getChildView(i)?.text)
            }
            return builder.toString()
        }

    /**
     * True only when no field has text and the focused field is the first one, since order must
     * equal the empty code's length of zero.
     */
    private val isSelectedFirstFieldEmptyCode: (codeEditText: CodeEditText) -> (Boolean) =
        { codeEditText -> codeEditText.order == code.length && code.isBlank() }

    constructor(context: Context) : super(context) {
        setFocusableInTouchMode(true)
        orientation = HORIZONTAL
        count = DEFAULT_COUNT

        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setFocusableInTouchMode(true)
        orientation = HORIZONTAL
        attributes = attrs
        init()
    }

    private fun init() {
        handleAttrs(attributes)
        fillLayout()

        getChildView(START_POSITION)?.requestFocus()
    }

    private fun setAfterTextChangedAction(addOnAfterTextChangedAction: () -> Unit) {
        for (i in START_POSITION until childCount) {
            getChildView(i)?.doAfterTextChanged { addOnAfterTextChangedAction() }
        }
    }

    private fun getChildView(index: Int): CodeEditText? {
        return getChildAt(index) as CodeEditText?
    }

    private fun fillLayout() {
        removeAllViewsInLayout()
        setCount(count)
        // The range is inclusive, so count + 1 fields are created
        for (i in START_POSITION..count) {
            val editText = CodeEditText(context)
            editText.order = i
            editText.layoutParams = LinearLayoutCompat.LayoutParams(CHILD_WIDTH, WRAP_CONTENT)
                    .also { it.weight = DEFAULT_WEIGHT }

            addView(editText)
        }
    }

    private fun handleAttrs(attrs: AttributeSet?) {
        with(context.obtainStyledAttributes(attrs, R.styleable.CodeView)){
            count = getInt(R.styleable.CodeView_count, DEFAULT_COUNT)
        }
    }

    override fun setFocus() {
        // Focuses the field at index code.length. With count 3 and code "12" that is field 2. Once
        // all four fields are full, index 4 is missing, so the last field gets focus.
        getChildView(code.length)?.requestFocus() ?: getChildView(childCount.minus(1))?.requestFocus()
    }

    /**
     * Actions which should happen when focus changes
     */
    override fun focusChange(view: View?) {
        val codeEditText = view as CodeEditText
        if (isSelectedViewFurtherPossible(codeEditText)) {
            setFocus()
        }

        if (isSelectedFirstFieldEmptyCode(codeEditText)) {
            showKeyboard()
        }
    }

    /**
     * When key is pressed
     */
    override fun onKeyPressed(view: CodeEditText) {
        val nextIndex = view.order + 1
        // requestFocus returns a Boolean, so null means there is no next field; after the last
        // field the keyboard is hidden instead.
        if (getChildView(nextIndex)?.requestFocus() == null) {
            hideKeyboard()
        }
    }

    /**
     * When Delete is pressed
     */
    override fun onDeletePressed(view: CodeEditText) {
        val order = view.order
        getChildView(order)?.setText("")
        // For the first field, index -1 finds no child, so focus stays where it is.
        getChildView(order - 1)?.requestFocus()
    }

    /**
     * set action based on whether the code is filled or not
     * @param isCodeFilled called after each text change with whether every field is filled
     */
    fun setCodeFilledListener(isCodeFilled: (Boolean) -> Unit) {
        // The code counts as filled when its length equals count + 1, the number of fields built;
        // only fields present now get this action.
        setAfterTextChangedAction { isCodeFilled(code.length - 1 == count) }
    }

    /**
     * Helpers
     */
    private fun isSelectedViewFurtherPossible(codeEditText: CodeEditText) =
            (codeEditText.order > code.length - 1)

    /**
     * Setter
     */
    fun setCount(digitsCount: Int) {
        // Only stores the value; the fields are built from count during construction.
        count = digitsCount
    }

    companion object {
        const val CHILD_WIDTH = 0
        const val DEFAULT_WEIGHT = 1f
        const val START_POSITION = 0
        const val DEFAULT_COUNT = 3

        /**
         * Five, which the inclusive build loop turns into six fields.
         */
        const val SIX_COUNT = DEFAULT_COUNT + 2
    }
}
