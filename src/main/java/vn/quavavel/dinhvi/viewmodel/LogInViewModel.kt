/*
 * Runs a login screen's logic. The username and password LiveData feed a MediatorLiveData that
 * reports valid credentials only when both are non-blank. Submitting by button or the keyboard's
 * Done action checks them again and, if they are valid, runs performLogin on the IO dispatcher.
 * That call asks the repository to log in, stores the session data in SharedPrefService, can save
 * the credentials to the local database, and posts SUCCESS or FAIL. The loading flag is raised at
 * the start and cleared on each exit path.
 */
package vn.quavavel.dinhvi.viewmodel

import android.content.res.Resources
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.MainApplication
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.data.SharedPrefService
import vn.quavavel.dinhvi.data.local.VGLDatabase
import vn.quavavel.dinhvi.data.repository.IRepository
import vn.quavavel.dinhvi.model.AuthStatus
import vn.quavavel.dinhvi.model.TBL_Local_User
import vn.quavavel.dinhvi.model.pojo.UserLogInResponse

class LogInViewModel(
    private val database: VGLDatabase,
    private val sharedPref: SharedPrefService,
    private val repository: IRepository
) : ViewModel() {

    val contextResources: Resources = MainApplication.get().resources

    /**
     * Properties
     */
    val cbSaveLogIn = MutableLiveData(true)
    val txtUserName = MutableLiveData<String>()
    val txtPassword = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    val message = MutableLiveData<String>()
    /**
     * Holds the result of the non-blank check and later the SUCCESS or FAIL outcome of
     * performLogin, so observers see both through one value.
     */
    val authStatus = MediatorLiveData<AuthStatus>()

    init {
        // A null value counts as empty. For example, username "a" with password null gives
        // INVALID_CREDENTIAL, and typing "x" in the password then gives VALID_CREDENTIAL through
        // the source below.
        authStatus.addSource(txtUserName) {
            val userName = txtUserName.value ?: ""
            val status = if (userName.isNotBlank()) {
                val password = txtPassword.value ?: ""
                if (password.isNotBlank())
                    AuthStatus.VALID_CREDENTIAL
                else AuthStatus.INVALID_CREDENTIAL
            } else AuthStatus.INVALID_CREDENTIAL

            authStatus.value = status
        }
        // Same rule as the username source, so a change to either field re-evaluates both.
        authStatus.addSource(txtPassword) {
            val userName = txtUserName.value ?: ""
            val status = if (userName.isNotBlank()) {
                val password = txtPassword.value ?: ""
                if (password.isNotBlank())
                    AuthStatus.VALID_CREDENTIAL
                else AuthStatus.INVALID_CREDENTIAL
            } else AuthStatus.INVALID_CREDENTIAL

            authStatus.value = status
        }
    }

    /**
     * Returns false even after triggering login, so the action is not reported as consumed.
     */
    fun onCompleteForm(view: View, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            onLoginBtnClicked()
        return false
    }

    /**
     * Sự kiện khi người dùng nhấn vào nút Đăng Nhập
     */
    fun onLoginBtnClicked() {
        val userName = txtUserName.value ?: ""
        if (userName.isNotBlank()) {
            val password = txtPassword.value ?: ""
            if (password.isNotBlank()) {
                authStatus.postValue(AuthStatus.VALID_CREDENTIAL)

                // Network and database work runs off the main thread, so every LiveData update
                // inside uses postValue.
                viewModelScope.launch(Dispatchers.IO) {
                    performLogin()
                }
                // Returning here keeps a valid submission from falling through to the
                // INVALID_CREDENTIAL post.
                return
            }
        }

        authStatus.postValue(AuthStatus.INVALID_CREDENTIAL)
    }

    suspend fun performLogin() {
        loading.postValue(true)

        try {
            // Only the username is trimmed; the password is sent exactly as typed.
            val jsonResponse = repository.login(
                txtUserName.value?.trim() ?: "",
                txtPassword.value ?: "")

            if (jsonResponse.success) {
                // If data is not a String, the cast throws and the catch below reports FAIL. If
                // the parse returns null, each following store writes null. An empty subUsers list
                // also throws at get(0) and ends in FAIL.
                val response = UserLogInResponse.readFromString(jsonResponse.data as String)

                //Lưu thông tin người đăng nhập vào SharedPreferences
                sharedPref.currentUser = response?.user

                //Lưu thông tin người giám sát mặc định (cha) vào SharedPreferences
                sharedPref.trackUser = response?.subUsers?.get(0)

                //Lưu danh sách quyền theo dõi từ Server vào SharedPreferences
                sharedPref.userTrackers = response?.trackers

                //Lưu danh sách người bị giám sát (con) vào SharedPreferences
                sharedPref.subUsers = response?.subUsers

                //Lưu thông tin vị trí ban đầu của phương tiện lên SharedPreferences
                sharedPref.initialGPS = response?.gps

                //Lưu thông tin cấu hình chung lên SharedPreferences
                sharedPref.globalConfiguration = response?.config

                // Falls back to an empty uid when the response has no user id.
                val userId = response?.user?.id ?: ""

                //Lưu thông tin đăng nhập vào CSDL
                if (cbSaveLogIn.value == true) {
                    // Credentials are saved locally only when the save-login checkbox is true;
                    // false or null skips this.
                    database.userDAO().saveLogIn(
                        TBL_Local_User(
                            uid = userId,
                            userName = response?.user?.userName ?: "",
                            password = txtPassword.value ?: ""
                        )
                    )
                }

                //Kiểm tra xem người dùng có được phép giám sát toàn bộ camera hay không
                val config = database.configDAO().getLocalConfig()
                // Stored as false when no local config exists.
                sharedPref.isLiveAllCam = config?.isLiveAllCam == true

                loading.postValue(false)
                // Posted last, so observers react only after all session data has been stored.
                authStatus.postValue(AuthStatus.SUCCESS)
            } else {
                loading.postValue(false)
                authStatus.postValue(AuthStatus.FAIL)
                // Shows the server's own message for a refused login.
                message.postValue(jsonResponse.message)
            }
        } catch (e: Exception) {
            // Any exception from the request, parsing or storage ends here with a generic resource
            // message instead of the server text.
            loading.postValue(false)
            authStatus.postValue(AuthStatus.FAIL)
            message.postValue(contextResources.getString(R.string.msg_exception))
        }
    }

}
