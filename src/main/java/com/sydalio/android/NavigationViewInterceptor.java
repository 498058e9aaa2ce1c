/*
 * ViewPump interceptor that runs after each view is inflated. For a NavigationView, it finds the
 * "menu" attribute in the inflation attributes, takes its resource id and asks ALInternal to
 * localize the view's menu under that id. Other views, and null results, pass through unchanged.
 */
package com.sydalio.android;

import android.view.Menu;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import org.jetbrains.annotations.NotNull;

public class NavigationViewInterceptor implements Interceptor {
    @NotNull
    @Override
    public InflateResult intercept(@NotNull Chain chain) {
        InflateResult result = chain.proceed(chain.request());
        final View view = result.view();
        if(view == null)
            return result;
        else if(view instanceof NavigationView)
        {
            try{

                for(int i = 0; i < result.attrs().getAttributeCount(); i++){
                    String attr = result.attrs().getAttributeName( i );

                    if(attr.equals("menu")) {
                        // A value of 0 means the attribute is not a resource reference, so no
                        // localization is attempted.
                        int menuId = result.attrs().getAttributeResourceValue( i, 0 );
                        if(menuId != 0) {
                            final Menu menu = ((NavigationView) result.view()).getMenu();
                            ALInternal.getInstance().localizeMenu(menuId, menu, true);
                        }
                    }
                }
                
            }catch (Exception e){
                Logger.warn("Error automatically translating navigation view menu: " + e);
            }
        }
        return result;

    }
}
