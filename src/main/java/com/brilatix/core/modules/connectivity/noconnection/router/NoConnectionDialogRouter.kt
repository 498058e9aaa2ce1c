package com.brilatix.core.modules.connectivity.noconnection.router

import com.brilatix.core.modules.connectivity.noconnection.contract.NoConnectionDialogContract
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import javax.inject.Inject

class NoConnectionDialogRouter @Inject constructor(
    private val fragment: NoConnectionDialogFragment
) : NoConnectionDialogContract.Router
