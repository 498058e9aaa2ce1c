/*
 * String keys and a log tag; JvmName makes Java see them on DallanexSdkKt.
 */
@file:JvmName("DallanexSdkKt")

package com.dallanex.kastlecontroller

const val DALLANEX_READER_MODEL = "dallanex_reader_model"
const val DALLANEX_REMOTE_READERS = "dallanex_remote_readers"

const val PERMISSION_LIST = "permission_list"
const val BUILDING_LOG = "Building"
