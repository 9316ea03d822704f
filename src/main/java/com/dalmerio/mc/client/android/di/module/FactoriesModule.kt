package com.dalmerio.mc.client.android.di.module

import dagger.Module

/**
 * Activity and fragment injector factories: one subcomponent builder per injected class, keyed
 * by that class.
 * AppComponentImpl creates these bindings by hand (no annotation processing runs), so this
 * module declares none and has no state to pass to the component builder.
 */
@Module
abstract class FactoriesModule
