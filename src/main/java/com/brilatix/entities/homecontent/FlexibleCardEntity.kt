package com.brilatix.entities.homecontent

/**
 * A flexible home-screen card; the home content combines up to six of them with a category. No
 * caller reads its fields.
 */
class FlexibleCardEntity
