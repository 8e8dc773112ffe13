/*
 * Holds the main screen's shared state as LiveData and plain fields, several of them seeded from
 * SharedPrefService when the ViewModel is built. Navigation works by posting a DisplayScreen to
 * currentScreen. onBackPressed reads screenStack to choose the screen to go back to. Logout clears
 * the saved login in the local database on a background coroutine, and only then posts LogOut.
 */
package vn.quavavel.dinhvi.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.data.SharedPrefService
import vn.quavavel.dinhvi.data.local.VGLDatabase
import vn.quavavel.dinhvi.data.repository.IRepository
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.RealtimeDataModel
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Image
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.model.pojo.TBL_User

class MainViewModel(
    val database: VGLDatabase,
    val repository: IRepository,
    val sharedPref: SharedPrefService
) : ViewModel(), LifecycleObserver {

    var isFirstNotification = true
    val isLoading = MutableLiveData(false)
    val currentScreen = MutableLiveData<DisplayScreen>(DisplayScreen.Realtime)
    /**
     * A plain list, not LiveData, so changes to it notify no observers; onBackPressed reads its
     * last two entries.
     */
    val screenStack = ArrayList<DisplayScreen>()
    /**
     * Read once at construction; being a val, it does not follow later changes to the stored user.
     */
    val currentUser: TBL_User? = sharedPref.currentUser
    var userRealtimeData: MutableList<RealtimeDataModel>? = null
    var userTrackers: List<TBL_Tracker_Infor>? = sharedPref.userTrackers
    var monitorTrackers: List<TBL_Tracker_Infor>? = null
    var currentMornitorTracker: TBL_Tracker_Infor? = null
    val trackUser = MutableLiveData<TBL_User?>(sharedPref.trackUser)
    var isLiveAllCamera = sharedPref.isLiveAllCam

    //region History Configuration
    val currentHistoryTracker = MutableLiveData<TBL_Tracker_Infor?>(null)
    var historyData: List<TBL_GPS_Data>? = null
    var initialGPS: List<TBL_GPS_Data>? = null
    var selectedPositionIndex = 0
    var selectedViewGpsDataIndex = 0
    var searchHistoryTracker: TBL_Tracker_Infor? = null
    var viewGPSData: List<TBL_GPS_Data> = ArrayList()
    val isShowAllHistory = MutableLiveData(false)
    //endregion

    //region General Report Configuration
    val generalReportData = MutableLiveData<List<ReportGeneralResponse>?>(null)
    var fromReportDate: String = ""
    var toReportDate: String = ""
    //endregion

    //region EVENT CONFIGURATION AREA
    val imageData = MutableLiveData<List<TBL_Camera_Image?>?>(null)
    var selectedImageIndex = 0
    var fuelReportType = 0
    //endregion

    fun onBackPressed(): Boolean {
        // Detail and full-screen-image screens skip this branch and are handled by the block below
        // instead.
        if(currentScreen.value != DisplayScreen.GeneralDetailReport
            && currentScreen.value != DisplayScreen.DistanceDetailReport
            && currentScreen.value != DisplayScreen.FuelDetailReport
            && currentScreen.value != DisplayScreen.ImageFullScreen){

            if(screenStack.size > 1){
                // Example: with stack [Realtime, History, Report] and Report current, target is
                // History, both top entries are removed leaving [Realtime], and History is posted.
                val target = screenStack[screenStack.size - 2]
                if(target != currentScreen.value){
                    screenStack.removeAt(screenStack.size - 1)
                    val backTo = screenStack[screenStack.size - 1]
                    screenStack.removeAt(screenStack.size - 1)
                    currentScreen.postValue(backTo)
                    return true
                }
            }
        }

        // For these screens only the top entry is dropped, and only while more than one remains;
        // the new top is posted, but the method still returns false.
        if(currentScreen.value == DisplayScreen.GeneralDetailReport
            || currentScreen.value == DisplayScreen.DistanceDetailReport
            || currentScreen.value == DisplayScreen.FuelDetailReport
            || currentScreen.value == DisplayScreen.ImageFullScreen) {
            if(screenStack.size > 1) screenStack.removeAt(screenStack.size - 1)
            if(screenStack.isNotEmpty()) currentScreen.postValue(screenStack.last())
        }
        // False means no back step was taken in the first branch.
        return false
    }

    fun onSidebarMenuClick(screen: DisplayScreen) {
        when(screen) {
            DisplayScreen.LogOut -> {
                onLogout()
            }
            else -> {
                currentScreen.postValue(screen)
            }
        }
    }

    fun onLogout() {
        // Runs on the IO dispatcher so the database call stays off the main thread, which is why
        // postValue is used rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val userDAO = database.userDAO()
            userDAO.deleteSavedLogIn()
            currentScreen.postValue(DisplayScreen.LogOut)
        }
    }
}
