/*
 * Acts as the handler behind a dynamic proxy that stands in for a navigation destination-changed
 * listener. When a destination changes, it reads the destination's id by reflection and maps that
 * id to a key through SydalioResources. It looks up the navigation label for that key in the
 * translation store, passes the label through ALInternal's notifier, and sets the result as the
 * activity's action bar title. The activity is held weakly, so the proxy does not keep it alive.
 */
package com.sydalio.android;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.localization.LanguageManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NavigationListenerHandler implements InvocationHandler {

        public final SydalioResources resolver;
        public final ALInternal internal;
        public final WeakReference<AppCompatActivity> activityRef;

        public NavigationListenerHandler(ALInternal internal, SydalioResources resolver, AppCompatActivity activity) {
            this.internal = internal;
            this.resolver = resolver;
            activityRef = new WeakReference<>(activity);

        }

        /**
         * The parameters are typed Object because they are reached only by reflection. A collected
         * activity makes the call a no-op, and a missing action bar leaves the title unchanged.
         */
        public void onDestinationChanged(final Object navigationController,
                                         final Object destination, final Object bundle) {
            Logger.debug("ProxyOnDestinationChangedListener - onDestinationChanged");
            final AppCompatActivity activity = activityRef.get();
            if(activity == null) {
                return;
            }

            try {
                // Assumes the destination exposes getId returning an int, which is boxed by invoke
                // and unboxed here.
                int id = (Integer) destination.getClass().getMethod("getId").invoke(destination);
                String key = resolver.getQuantityString(activity, id);
                // A key with no navigation entry would raise an exception that is not caught here;
                // it reaches invoke's catch and is logged as 196h.
                String defaultMessage = LanguageManager.translationStore.findNavigation(key).getLabel();

                defaultMessage = internal.notifier.getString(activity, defaultMessage, null, new Object[0]);

                ActionBar actionBar =  activity.getSupportActionBar();
                if(actionBar != null) actionBar.setTitle(defaultMessage);

            } catch (NoSuchMethodException e) {
                Logger.error("Error 196e - Error while translating NavigationController. Please contact Sydalio support.");
            } catch (InvocationTargetException e) {
                Logger.error("Error 196f - Error while translating NavigationController. Please contact Sydalio support.");
            } catch (IllegalAccessException e) {
                Logger.error("Error 196g - Error while translating NavigationController. Please contact Sydalio support.");
            }
        }

        /**
         * Only onDestinationChanged calls that carry arguments are forwarded; every other proxied
         * method does nothing and returns null.
         */
        @Override
        public Object invoke(final Object proxy,
                             final Method method, final Object[] args) {


            try {
                if (args != null && method.getName().equals("onDestinationChanged")) {
                    onDestinationChanged(args[0], args[1], args[2]);
                }
            } catch (final Exception e) {
                Logger.error("Error 196h - Error while translating NavigationController. Please contact Sydalio support.");
            }
            return null;

        }
    }
