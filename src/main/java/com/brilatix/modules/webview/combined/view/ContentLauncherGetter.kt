/*
 * Lets callers fetch the fragment's single-content launcher lazily, after onCreate has assigned
 * it.
 */
package com.brilatix.modules.webview.combined.view

import androidx.activity.result.ActivityResultLauncher

class ContentLauncherGetter(private val fragment: CombinedWebViewFragment) : Function0<ActivityResultLauncher<String>> {
	override fun invoke(): ActivityResultLauncher<String> {
		return fragment.contentResultLauncher
	}
}
