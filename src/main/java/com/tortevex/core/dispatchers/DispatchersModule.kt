/*
 * Dagger module that supplies the standard coroutine dispatchers bundled in one
 * DispatchersProvider.
 */
package com.tortevex.core.dispatchers

import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlinx.coroutines.Dispatchers

@Module
object DispatchersModule {

    /**
     * Reusable lets Dagger reuse an instance rather than build one for each injection.
     */
    @Provides
    @Reusable
    fun provideDispatchersProvider() = DispatchersProvider(
        io = Dispatchers.IO,
        default = Dispatchers.Default,
        main = Dispatchers.Main
    )
}
