/*
 * Lets every view inflate first, then post-processes only views that are FrameLayout subclasses
 * for which LanguageManager.hasSuperclassNamed reports BottomNavigationView. For such a view with
 * attributes, the resource id in its "menu" XML attribute and the view's live Menu go to
 * $InternalALPlugin.localizeBottomNavigationMenu. The same InflateResult is returned on every
 * path, so inflation itself is never replaced.
 */
package com.sydalio.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import app.localization.LanguageManager;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class BottomNavInterceptor implements Interceptor {
    public final boolean isBottomNavigationView(View view) {
        if (view instanceof FrameLayout)
            return LanguageManager
                    .hasSuperclassNamed(view.getClass(), "BottomNavigationView");
        return false;
    }

    @Override
    public InflateResult intercept(Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        View view = result.view();
        AttributeSet attrs = result.attrs();
        Context viewContext = result.context();

        if (view == null || !isBottomNavigationView(view) || attrs == null) return result;

        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            String attrValue = attrs.getAttributeValue(index);
            String name = attrs.getAttributeName(index);
            switch (name) {
                case "menu":
                    try {
                        // getMenu is found by reflection, so the view only needs a public
                        // no-argument getMenu; any exception here is printed and the attribute
                        // loop continues.
                        final Menu menu =
                                (Menu) view.getClass().getMethod("getMenu").invoke(view);
                        // Gives 0 when the attribute holds no resource reference.
                        int menuId = attrs.getAttributeResourceValue(index, 0);
                        $InternalALPlugin.localizeBottomNavigationMenu(menuId, menu);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        return result;
    }
}
