package vn.quavavel.dinhvi.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.data.local.VGLDatabase
import vn.quavavel.dinhvi.data.remote.IVGLNetworkService
import vn.quavavel.dinhvi.data.remote.RemoteDataSource
import vn.quavavel.dinhvi.data.repository.IRepository
import vn.quavavel.dinhvi.data.repository.Repository

/**
 * The local database and the server repository that viewModelModule resolves. The server's base
 * URL is the string resource base_url; Gson reads dates as a plain Gson() does.
 */
val appModule = module {
    single { VGLDatabase.getInstance(androidContext()) }

    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IVGLNetworkService::class.java)
    }

    single<IRepository> { Repository(RemoteDataSource(get())) }
}
