/*
 * Wraps the fragment's no-connection dialog as a plain no-argument callback.
 */
package com.brilatix.modules.buildings.v2.view

class NoConnectionDialogHandler(val fragment: BuildingsV2Fragment) : () -> Unit {

    override operator fun invoke() {
        fragment.showDialogForNoConnection()
    }

}
