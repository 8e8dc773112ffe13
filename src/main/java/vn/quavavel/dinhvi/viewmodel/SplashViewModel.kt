/*
 * Decides at startup whether a stored login still works. checkSavedLogIn reads the saved
 * credential from the local database on the IO dispatcher, and if one exists, autoLogIn sends it
 * to the repository again. On success, the login data is copied into SharedPrefService. Observers
 * get the result through status, while progress posts 0, 30, 60 and 90 along the way.
 */
package vn.quavavel.dinhvi.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.data.SharedPrefService
import vn.quavavel.dinhvi.data.local.VGLDatabase
import vn.quavavel.dinhvi.data.repository.IRepository
import vn.quavavel.dinhvi.model.AuthStatus
import vn.quavavel.dinhvi.model.TBL_Local_User
import vn.quavavel.dinhvi.model.pojo.UserLogInResponse
import vn.quavavel.dinhvi.util.LogUtil

class SplashViewModel(
    private val database: VGLDatabase,
    private val repository: IRepository,
    private val sharedPref: SharedPrefService
) : ViewModel() {
    val progress = MutableLiveData<Int>()
    val status = MutableLiveData<AuthStatus>()

    fun checkSavedLogIn() {
        // Values are posted rather than set because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            progress.postValue(0)
            val savedLoginCredential = database.userDAO().getSavedLogIn()
            progress.postValue(30)
            if (savedLoginCredential != null) {
                autoLogIn(savedLoginCredential)
            } else {
                progress.postValue(90)
                status.postValue(AuthStatus.FAIL)
            }
        }
    }

    private suspend fun autoLogIn(savedLoginCredential: TBL_Local_User) {
        try {
            val response =
                repository.login(savedLoginCredential.userName, savedLoginCredential.password)
            progress.postValue(60)
            if (response.success) {
                val userData = UserLogInResponse.readFromString(response.data)
                sharedPref.currentUser = userData?.user
                // If subUsers is empty, get(0) throws. The catch below then turns this into FAIL
                // after currentUser has already been written.
                sharedPref.trackUser = userData?.subUsers?.get(0)
                sharedPref.userTrackers = userData?.trackers
                sharedPref.subUsers = userData?.subUsers
                sharedPref.initialGPS = userData?.gps
                sharedPref.globalConfiguration = userData?.config

                // The comparison with true makes a missing config row or a null field count as
                // false.
                sharedPref.isLiveAllCam = database.configDAO().getLocalConfig()?.isLiveAllCam == true
                progress.postValue(90)
                status.postValue(AuthStatus.SUCCESS)
            } else {
                progress.postValue(90)
                status.postValue(AuthStatus.FAIL)
            }
        } catch (ex: Exception) {
            LogUtil.e("SplashViewModel > autoLogIn : " + ex.localizedMessage)
            // Progress is not posted here, so it stays at its last value, 30 or 60.
            status.postValue(AuthStatus.FAIL)
        }
    }
}
