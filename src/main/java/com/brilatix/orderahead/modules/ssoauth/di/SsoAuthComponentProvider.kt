/*
 * SsoAuthFragment casts the application context to this interface to obtain its injection
 * component.
 */
package com.brilatix.orderahead.modules.ssoauth.di

import com.brilatix.orderahead.modules.ssoauth.view.SsoAuthFragment

interface SsoAuthComponentProvider {

    fun provideSsoAuthComponent(fragment: SsoAuthFragment): SsoAuthComponent
}
