package com.brilatix.modules.viewall.view

/**
 * What ViewAllActivity lists; its name travels in the intent.
 */
enum class ViewAllType {
    MODULES
}
