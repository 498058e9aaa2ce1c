/*
 * Dagger component that injects UpdatePasswordResultDialogFragment using only AppComponent's
 * exposed bindings and the bound fragment. It installs no modules, so this graph cannot supply the
 * update-password presenter or router.
 */
package com.brilatix.modules.updatepassword.di

import com.brilatix.app.di.AppComponent
import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class])
interface UpdatePasswordResultFragmentDialogComponent {

    fun inject(fragment: UpdatePasswordResultDialogFragment)

    @Component.Factory
    interface Factory {

        fun create(
            component: AppComponent,
            @BindsInstance fragment: UpdatePasswordResultDialogFragment
        ): UpdatePasswordResultFragmentDialogComponent
    }
}
