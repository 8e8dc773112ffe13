package vn.quavavel.dinhvi.di

import android.content.Context
import org.koin.dsl.module
import vn.quavavel.dinhvi.data.SharedPrefService

val sharedPrefModule = module {

    // Cung cấp SharedPrefService cho toàn app
    single {
        // Needs a Context registered in Koin, or resolving this fails.
        SharedPrefService(get<Context>())
    }
}
