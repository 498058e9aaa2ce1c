/*
 * Dagger module that serves the concrete presenter wherever the contract's Presenter interface is
 * requested. It keeps one instance per fragment scope.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.confirmationbottomsheet.v2.contract.ConfirmationBottomSheetV2Contract
import com.brilatix.modules.confirmationbottomsheet.v2.presenter.ConfirmationBottomSheetV2Presenter
import dagger.Binds
import dagger.Module

@Module
abstract class ConfirmationBottomSheetV2Module {

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: ConfirmationBottomSheetV2Presenter): ConfirmationBottomSheetV2Contract.Presenter
}
