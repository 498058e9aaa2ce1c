package com.brilatix.miniappsdk.data.api.adapters

import com.brilatix.miniappsdk.data.api.entities.Verb
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class VerbAdapter {

    @ToJson
    fun toJson(verb: Verb): String = verb.name

    @FromJson
    fun fromJson(value: String): Verb = Verb.valueOf(value.uppercase())
}
