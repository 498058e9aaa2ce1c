/*
 * Maps the contract's Presenter interface to the concrete presenter class inside the
 * fragment-scoped graph.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.confirmationbottomsheet.v1.contract.ConfirmationBottomSheetV1Contract
import com.brilatix.modules.confirmationbottomsheet.v1.presenter.ConfirmationBottomSheetV1Presenter
import dagger.Binds
import dagger.Module

@Module
abstract class ConfirmationBottomSheetV1Module {

    /**
     * This scope must match the component's FragmentScope, or Dagger rejects the scoped binding.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ConfirmationBottomSheetV1Presenter): ConfirmationBottomSheetV1Contract.Presenter
}
