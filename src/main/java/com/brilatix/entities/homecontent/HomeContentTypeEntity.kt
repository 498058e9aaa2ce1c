/*
 * Lists the three kinds of home content: event posts, posts and offers.
 */
package com.brilatix.entities.homecontent

enum class HomeContentTypeEntity {
    EVENT_POST,
    POST,
    OFFER
}
