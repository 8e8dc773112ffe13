/*
 * Shows a grid of camera images for one tracker over a date range chosen in a DatetimeControlView.
 * On each resume it settles which tracker to show: it drops a tracker the tracked user no longer
 * owns, takes a newly picked tracker from shared preferences, or falls back to the first owned
 * tracker with trackerImageState 1, fetching the user's trackers from the repository if none is
 * found. The picker's range, current time, page and mode are saved into ImageFragmentViewModel in
 * onPause and pushed back into the picker in onResume. Picker actions run a camera search on an IO
 * coroutine and post the images to the activity-scoped MainViewModel, whose isLoading drives the
 * activity's loading dialog.
 */
package vn.quavavel.dinhvi.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.adapter.GalleryImageAdapter
import vn.quavavel.dinhvi.asset.DatetimeControlListener
import vn.quavavel.dinhvi.asset.DatetimeControlView
import vn.quavavel.dinhvi.databinding.FragmentImageBinding
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.TrackerFeature
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.util.ToastUtil
import vn.quavavel.dinhvi.viewmodel.ImageFragmentViewModel
import vn.quavavel.dinhvi.viewmodel.MainViewModel
import java.util.Date

class ImageFragment : BaseFragment(), DatetimeControlListener, GalleryImageAdapter.GalleryImageListener {

    private lateinit var binding: FragmentImageBinding
    /**
     * Created through Koin with a fixed parameter; holds the selected camera tracker and the saved
     * picker state.
     */
    val fViewModel: ImageFragmentViewModel by viewModel{ parametersOf("hey") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image, container, false)

        // The `!!` throws if the hosting activity has no drawer_layout; the drawer opens from the
        // right edge.
        binding.root.findViewById<View>(R.id.appHeader).findViewById<ImageView>(R.id.btnSidebarMenu).setOnClickListener {
            val drawerLayout = activity?.findViewById<DrawerLayout>(R.id.drawer_layout)!!
            drawerLayout.openDrawer(Gravity.RIGHT)
        }

        binding.root.findViewById<View>(R.id.appHeader).apply{
            this.findViewById<ImageView>(R.id.btnUser).setOnClickListener {
                // Casting the activity assumes the fragment is hosted by MainActivity, otherwise
                // this throws ClassCastException.
                UserSelectActivity.open(activity as MainActivity)
            }
        }
        binding.root.findViewById<View>(R.id.appHeader).apply{
            this.findViewById<LinearLayout>(R.id.btnTracker).setOnClickListener {
                TrackerSelectActivity.open(activity as MainActivity, false, TrackerFeature.IMAGE)
            }
        }
        // Routes picker actions to onDatetimeControlAction below.
        binding.root.findViewById<DatetimeControlView>(R.id.dtPicker).datetimeControlDelegate = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.addObserver(fViewModel)
        // Scoped to the activity, so image data, loading state and the current screen are shared
        // with MainActivity; `activity!!` throws if the fragment is detached.
        viewModel = ViewModelProvider(activity!!)[MainViewModel::class.java]


        binding.fragmentModel = fViewModel
        binding.model = viewModel
        binding.handler = this
        // Needed so LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this

        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            val loadingDiag = (requireActivity() as MainActivity).loadingDialog
            if (isLoading) {
                loadingDiag.show()
            } else {
                // Dismisses only a dialog that is showing, so repeated false values are harmless.
                if (loadingDiag.isShowing) { loadingDiag.dismiss() }
            }
        })

    }

    override fun onResume() {
        super.onResume()

        // Reloads the tracked user from shared preferences on every resume, before the ownership
        // check below uses it.
        viewModel.trackUser.value = viewModel.sharedPref.trackUser
        if (fViewModel.currentCameraTracker.value != null) {
            // Clears a tracker the user no longer owns; e.g. current tracker id 7 with ownTrackers
            // [3, 5] finds nothing and resets it to null.
            if (viewModel.trackUser.value?.ownTrackers?.find { it == fViewModel.currentCameraTracker.value!!.id } == null) {
                fViewModel.currentCameraTracker.value = null
            }
        }

        // A tracker stored in shared preferences overrides the current one; both fields are reset
        // so it is applied only once.
        if (viewModel.sharedPref.isSelectedTrackerChange) {
            fViewModel.currentCameraTracker.value = viewModel.sharedPref.selectedTracker
            viewModel.sharedPref.selectedTracker = null
            viewModel.sharedPref.isSelectedTrackerChange = false
        }

        if (fViewModel.currentCameraTracker.value == null) {
            // Picks the first entry of userTrackers, in list order, with trackerImageState 1 whose
            // id appears in ownTrackers; break@loop stops at that first match.
            if ((viewModel.trackUser.value?.ownTrackers ?: null ) != null && ( viewModel.userTrackers ?: null ) != null) {
                loop@ for (infor in (viewModel.userTrackers ?: listOf())) {
                    if (infor.trackerImageState == 1) {
                        for (id in viewModel.trackUser.value!!.ownTrackers) {
                            if (id == infor.id) {
                                fViewModel.currentCameraTracker.value = infor
                                break@loop
                            }
                        }
                    }
                }
            }
        }

        // Still no tracker, so the list is fetched from the repository and a tracker is chosen
        // asynchronously.
        if (fViewModel.currentCameraTracker.value == null) {
            onReloadTrackerOfUser()
        }

        // Four columns in landscape, two in portrait; reset on each resume so rotation takes
        // effect.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.root.findViewById<RecyclerView>(R.id.rvGalleryImage).layoutManager = GridLayoutManager(requireActivity(), 4)
        } else {
            binding.root.findViewById<RecyclerView>(R.id.rvGalleryImage).layoutManager = GridLayoutManager(requireActivity(), 2)
        }

        // Restores the picker state saved in onPause.
        binding.root.findViewById<DatetimeControlView>(R.id.dtPicker).initializeState(fViewModel.from, fViewModel.to, fViewModel.now, fViewModel.page, fViewModel.mode)
    }

    override fun onPause() {
        super.onPause()

        // Saved here so the range, page and mode survive the view being recreated.
        fViewModel.from = binding.root.findViewById<DatetimeControlView>(R.id.dtPicker).start
        fViewModel.to = binding.root.findViewById<DatetimeControlView>(R.id.dtPicker).end
        fViewModel.now = binding.root.findViewById<DatetimeControlView>(R.id.dtPicker).current
        fViewModel.page = binding.root.findViewById<DatetimeControlView>(R.id.dtPicker).page
        fViewModel.mode = binding.root.findViewById<DatetimeControlView>(R.id.dtPicker).isTimeMode
    }

    private fun onReloadTrackerOfUser() {
        // Needs both a current user and a tracked user; otherwise nothing is fetched and no
        // tracker is chosen.
        if (viewModel.currentUser!=null && viewModel.trackUser.value!=null) {
            viewModel.isLoading.postValue(true)

            // Runs in MainViewModel's scope on the IO dispatcher, so values are posted rather than
            // set.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val response = viewModel.repository.getTrackerOfUser(viewModel.trackUser.value!!,
                    viewModel.currentUser!!
                )
                // Results are ignored when the request failed, returned no data or
                // isStopAllBackgroundTask is set.
                if (response.success && !isStopAllBackgroundTask && response.data != null) {
                    // Caches the list both in shared preferences and in MainViewModel, which
                    // onResume reads next time.
                    viewModel.sharedPref.userTrackers = response.data!!
                    viewModel.userTrackers = response.data!!
                    loop@ for (infor in (viewModel.userTrackers ?: listOf())) {
                        if (infor.trackerImageState == 1) {
                            // Same first-match rule as in onResume.
                            for (id in viewModel.trackUser.value!!.ownTrackers) {
                                if (id == infor.id) {
                                    fViewModel.currentCameraTracker.postValue(infor)
                                    break@loop
                                }
                            }
                        }
                    }
                }
                // Runs whether or not the request succeeded, so the loading dialog always closes.
                viewModel.isLoading.postValue(false)
            }
        }
    }


    //IMPL: GalleryImageAdapter below
    override fun onImageSelected(position: Int) {
        // Acts only when position indexes the current image list, then records it and switches to
        // the full-screen screen.
        if (viewModel.imageData.value != null && viewModel.imageData.value!!.size > position) {
            viewModel.selectedImageIndex = position
            viewModel.currentScreen.postValue(DisplayScreen.ImageFullScreen)
        }
    }


    //IMPL: DatetimeControlListener
    override fun onDatetimeControlAction(start: Date, end: Date, page: Int) {
        if (fViewModel.currentCameraTracker!=null) {
            if (fViewModel.currentCameraTracker.value != null) {
                // A start later than the end sends no request.
                if (start.after(end)) {
                    //nothing
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.isLoading.postValue(true)

                        // Searches by the selected tracker's id for the given range and page.
                        val response = viewModel.repository.searchCamera(fViewModel.currentCameraTracker.value!!.id, start, end, page)

                        if (!isStopAllBackgroundTask) {
                            val imgData = response.data?.data
                            if (response.success && imgData != null) {
                                // Prefixes each path with the response's cdn value in place before
                                // posting; e.g. cdn "c" and path "a.jpg" give "c/a.jpg".
                                imgData.forEach { img ->
                                    img.image_path = response.data!!.cdn + "/" + img.image_path
                                }
                            }

                            // Posts even a null list, so a failed search clears the gallery.
                            viewModel.imageData.postValue(imgData)
                            // Only for page 0 with results does the picker's start move to the
                            // start returned by the server.
                            if (imgData != null && imgData.isNotEmpty() && response.success && response.data!!.page == 0) {
                                requireActivity().runOnUiThread {
                                    binding.root.findViewById<DatetimeControlView>(R.id.dtPicker).updateStartDateTime(response.data!!.start)// update the picker's start to the start returned with the images
                                }
                            }

                            // Null or empty results show a no-history toast on the UI thread.
                            if (imgData == null || imgData.isEmpty()) {
                                requireActivity().runOnUiThread {
                                    ToastUtil.show(getString(R.string.msg_no_history_data))
                                }
                            }
                        }

                        // Cleared even when isStopAllBackgroundTask skipped the result handling.
                        viewModel.isLoading.postValue(false)
                    }
                }
            }
        }
    }

}
