/*
 * ViewPump interceptor that re-applies text and hint resources after a view is inflated, routing
 * them through $InternalALPlugin. It acts on TextView instances and on views for which
 * LanguageManager.hasSuperclassNamed reports a TextInputLayout superclass. Only attributes whose
 * values start with "@" are used, meaning resource references; literal strings are left as
 * inflated. For a TextInputLayout only hints are applied. Attributes are handled in their order in
 * the tag, so a later one can overwrite text set by an earlier one.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.localization.LanguageManager;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class TextViewTranslationInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(final Chain chain) {
        final InflateResult result = chain.proceed(chain.request());
        final View view = result.view();
        final AttributeSet set = result.attrs();
        final Context context = result.context();


        final boolean isTextInputLayout;
        // Any other view type, including a null view, returns the inflation result untouched.
        if (!(view instanceof TextView)) {
            if (view != null) {
                isTextInputLayout = LanguageManager.hasSuperclassNamed(view.getClass(), "TextInputLayout");
            } else {
                isTextInputLayout = false;
            }
            if (!isTextInputLayout) {
                return result;
            }
        } else {
            isTextInputLayout = false;
        }

        if (set != null) {
            for (int i = 0; i < set.getAttributeCount(); i++) {
                String attr = set.getAttributeValue(i);
                if (attr == null || !attr.startsWith("@")) {
                    continue;
                }

                switch (set.getAttributeName(i)) {
                    case "text":
                    case "android:text":
                        // Text is applied only to TextView instances; on a TextInputLayout, only
                        // the hint is applied.
                        if (!isTextInputLayout)
                            $InternalALPlugin.setText(view, set.getAttributeResourceValue(i, 0));
                        break;
                    case "hint":
                    case "android:hint":
                        $InternalALPlugin.setHint(view, set.getAttributeResourceValue(i, 0));
                        break;
                    // For a style reference, reads the style's android:text and android:hint. The
                    // default of -1 means the style does not define that attribute, so only
                    // positive ids are applied.
                    case "style":
                        if (!isTextInputLayout) {
                            TypedArray a = context.obtainStyledAttributes(set.getAttributeResourceValue(i, 0), new int[]{android.R.attr.text, android.R.attr.hint});
                            int textId = a.getResourceId(0, -1);
                            int hintId = a.getResourceId(1, -1);
                            if (textId > 0) {
                                $InternalALPlugin.setText(view, textId);
                            }
                            if (hintId > 0) {
                                $InternalALPlugin.setHint(view, hintId);
                            }
                            // The TypedArray must be recycled after its values are read.
                            a.recycle();
                        }
                        break;
                }
            }
        }

        return result;
    }

}
