package com.dallanex.kastlecontroller.di

import dagger.Module

/**
 * Module of DallanexComponent; the demo activity it injects needs no bindings of its own.
 */
@Module
abstract class DallanexModule
