/*
 * Reads the fragment's multiple-content launcher on each call, so it only works after onCreate has
 * registered it.
 */
package com.brilatix.modules.webview.combined.view

import androidx.activity.result.ActivityResultLauncher

class MultipleContentLauncherReader(private val fragment: CombinedWebViewFragment) : Function0<ActivityResultLauncher<String>> {
	override fun invoke(): ActivityResultLauncher<String> {
		return fragment.multipleContentResultLauncher
	}
}
