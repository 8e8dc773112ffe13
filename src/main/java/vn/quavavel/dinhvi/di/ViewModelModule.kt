/*
 * Registers Koin factories that build the app's ViewModels on request. Each block resolves the
 * database, repository and shared-preference service from the container and passes them to a
 * constructor. The four fragment ViewModels at the end take no dependencies.
 */
package vn.quavavel.dinhvi.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import vn.quavavel.dinhvi.data.SharedPrefService
import vn.quavavel.dinhvi.data.local.VGLDatabase
import vn.quavavel.dinhvi.data.repository.IRepository
import vn.quavavel.dinhvi.viewmodel.HistoryFragmentViewModel
import vn.quavavel.dinhvi.viewmodel.ImageFragmentViewModel
import vn.quavavel.dinhvi.viewmodel.LogInViewModel
import vn.quavavel.dinhvi.viewmodel.MainViewModel
import vn.quavavel.dinhvi.viewmodel.PlaybackFragmentViewModel
import vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel
import vn.quavavel.dinhvi.viewmodel.SplashViewModel
import vn.quavavel.dinhvi.viewmodel.TrackerSelectViewModel
import vn.quavavel.dinhvi.viewmodel.UserSelectViewModel

/**
 * Koin's get throws when this module resolves a type that no loaded module defines.
 */
val viewModelModule = module {
    viewModel {
        SplashViewModel(
            get<VGLDatabase>(),
            get<IRepository>(),
            get<SharedPrefService>()
        )
    }

    viewModel {
        // Arguments are positional, so this order (database, service, repository) must match
        // LogInViewModel's constructor, which differs from SplashViewModel's.
        LogInViewModel(
            get<VGLDatabase>(),
            get<SharedPrefService>(),
            get<IRepository>()
        )
    }

    viewModel {
        // Dependencies are resolved in this order before construction
        val database = get<VGLDatabase>()
        val service = get<SharedPrefService>()
        val repository = get<IRepository>()
        // The service is resolved before the repository, but it is passed after it.
        MainViewModel(
            database,
            repository, service
        )
    }
    viewModel {
        val service = get<SharedPrefService>()
        val repository = get<IRepository>()
        // Needs only the repository and service, not the database.
        UserSelectViewModel(
            repository,
            service
        )
    }
    viewModel {
        val service = get<SharedPrefService>()
        val repository = get<IRepository>()
        TrackerSelectViewModel(
            repository, service
        )
    }
    // Each owner gets its own instance of these no-argument ViewModels.
    viewModel { ImageFragmentViewModel() }
    viewModel { ReportFragmentViewModel() }
    viewModel { HistoryFragmentViewModel() }
    viewModel { PlaybackFragmentViewModel() }

}
