/*
 * Lists the article kinds, each paired with its lowercase string name.
 */
package com.brilatix.modules.articleview

enum class ArticleType(val typeName: String) {
    POST("post"), EVENT_POST("event_post"), OFFER("offer")
}
