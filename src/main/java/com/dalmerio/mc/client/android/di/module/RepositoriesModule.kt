package com.dalmerio.mc.client.android.di.module

import dagger.Module

/**
 * Repositories built from the database and the network (RouteRepository,
 * NetworkConnectionRepository, RouteCache).
 * AppComponentImpl creates these bindings by hand (no annotation processing runs), so this
 * module declares none and has no state to pass to the component builder.
 */
@Module
abstract class RepositoriesModule
