package com.brilatix.entities.homecontent

import java.io.Serializable

data class EventEntity(
    val data: EventPostEntity?
) : Serializable
