/*
 * Backs a screen for choosing which sub-user to track. onResume shows the cached sub-users from
 * sharedPref, and onRefresh replaces them with the list the repository returns for currentUser.
 * Changes to users or query recompute filteredUsers. A tap reaches onUserSelected through the
 * adapter listener, which persists the choice and signals observers.
 */
package vn.quavavel.dinhvi.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.adapter.UserSelectAdapter
import vn.quavavel.dinhvi.data.SharedPrefService
import vn.quavavel.dinhvi.data.repository.IRepository
import vn.quavavel.dinhvi.model.pojo.TBL_User

class UserSelectViewModel(
    private val repository: IRepository,
    private val sharedPref: SharedPrefService,
) : ViewModel(), LifecycleObserver, UserSelectAdapter.UserSelectedListener {

    /**
     * Set by onPause and cleared by onResume; onRefresh checks it so a response arriving while
     * paused is dropped.
     */
    private var isStopAllBackgroundTask = false

    /**
     * Read from sharedPref once at construction and used to mark the matching entry as selected.
     */
    var trackUser: TBL_User? = sharedPref.trackUser

    val onUserSelected = MutableLiveData(false)

    val isLoading = MutableLiveData(false)

    val users = MutableLiveData<List<TBL_User>>(ArrayList())

    val currentUser = MutableLiveData(sharedPref.currentUser)

    val query = MutableLiveData<String>()

    val filteredUsers: MediatorLiveData<List<TBL_User>>

    init {
        // Blank query passes the whole list; otherwise keeps names containing it ignoring case,
        // e.g. "an" keeps "Lan" and "ANH".
        filteredUsers = MediatorLiveData<List<TBL_User>>().apply {
            addSource(query) {
                if (it.isNullOrBlank()) {
                    value = users.value
                } else if (it.isNotEmpty()) {
                    value = users.value?.filter { users ->
                        users.userName.contains(it, true)
                    }?.toMutableList()
                }
            }
            addSource(users) {
                // Same filter rule as above, reapplied whenever a new users list arrives with the
                // current query.
                if (query.value.isNullOrBlank()) {
                    value = it
                } else if (query.value!!.isNotEmpty()) {
                    value = it.filter {
                        it.userName.contains(query.value!!, true)
                    }.toMutableList()
                }
            }
        }
    }

    /**
     * Nạp danh sách người dùng đã lưu và đánh dấu người đang được theo dõi
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isStopAllBackgroundTask = false

        // Marks only the cached entry whose id equals trackUser's; with no trackUser, every entry
        // is unmarked.
        val subUsers = sharedPref.subUsers
        subUsers?.forEach { u ->
            u.isSelect = u.id == trackUser?.id
        }

        // Null cache yields an empty list, so filteredUsers still receives a value.
        users.postValue(subUsers?.toMutableList() ?: arrayListOf())
    }

    /**
     * Dừng cập nhật dữ liệu nền khi màn hình tạm dừng
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isStopAllBackgroundTask = true
    }

    /**
     * Xử lý khi người dùng kéo danh sách
     */
    fun onRefresh() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)

            // Without a current user there is nothing to query, so loading is cleared before
            // returning.
            val user = currentUser.value ?: return@launch run {
                isLoading.postValue(false)
            }

            val response = repository.getUserTrackerManageByOwner(user)

            // On failure or while paused, users is left unchanged, but isLoading is still reset
            // below.
            if (response.success && !isStopAllBackgroundTask) {
                if (response.data != null && response.data!!.isNotEmpty()) {
                    // As in onResume, only the entry whose id matches trackUser is marked selected;
                    // only onUserSelected persists a choice with setTrackUser.
                    response.data!!.forEach { it.isSelect = it.id == trackUser?.id }
                    // Only a non-empty result overwrites the cache that onResume reads.
                    sharedPref.subUsers = response.data
                } else {
                    // Clears the tracked user in memory only; sharedPref keeps its stored value.
                    trackUser = null
                }

                users.postValue(response.data?.toMutableList() ?: arrayListOf())
            }

            isLoading.postValue(false)
        }
    }

    override fun onUserSelected(userSelect: TBL_User) {
        // Stores the choice for later reads of sharedPref.trackUser, then notifies observers via
        // onUserSelected.
        sharedPref.trackUser = userSelect
        onUserSelected.postValue(true)
    }
}
