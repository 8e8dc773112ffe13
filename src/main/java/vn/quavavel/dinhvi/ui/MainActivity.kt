/*
 * Hosts the app's main screen. It binds the activity layout to a MainViewModel, hides side-menu
 * entries the current user may not use, and swaps fragments in the main content area whenever the
 * view model's currentScreen changes. The view model holds the navigation state: currentScreen
 * drives displayGUI, and screenStack records which screens were shown so that a repeated value is
 * ignored. Back presses go first to the right-hand drawer, then to the view model, and reach the
 * platform only when neither of them handles the press. Menu visibility is decided once in
 * onCreate, before the screen observer is attached.
 */
package vn.quavavel.dinhvi.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import vn.quavavel.dinhvi.MainApplication
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ActivityMainBinding
import vn.quavavel.dinhvi.fragment.ChangePasswordFragment
import vn.quavavel.dinhvi.fragment.DistanceReportDetailFragment
import vn.quavavel.dinhvi.fragment.DistanceReportFragment
import vn.quavavel.dinhvi.fragment.FuelReportDetailFragment
import vn.quavavel.dinhvi.fragment.FuelReportFragment
import vn.quavavel.dinhvi.fragment.GeneralReportDetailFragment
import vn.quavavel.dinhvi.fragment.GeneralReportFragment
import vn.quavavel.dinhvi.fragment.HistoryDetailFragment
import vn.quavavel.dinhvi.fragment.HistoryFragment
import vn.quavavel.dinhvi.fragment.ImageFragment
import vn.quavavel.dinhvi.fragment.ImageFullScreenFragment
import vn.quavavel.dinhvi.fragment.PlaybackFragment
import vn.quavavel.dinhvi.fragment.RealtimeFragment
import vn.quavavel.dinhvi.fragment.RealtimeTrackerSelectFragment
import vn.quavavel.dinhvi.fragment.SupportFragment
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.USER_TYPE
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class MainActivity : BaseActivity() {

  companion object {
    /**
     * Only starts this activity; the calling activity stays on the stack unless the caller
     * finishes it itself.
     */
    fun open(activity : BaseActivity) {
      activity.startActivity(Intent(activity, MainActivity::class.java))
    }
  }

  private val binding: ActivityMainBinding by binding<ActivityMainBinding>(R.layout.activity_main)

  private val viewModel: MainViewModel by viewModel {
    parametersOf("hey")
  }

  /**
   * Built on first access through MainApplication and then reused for the rest of this activity's
   * life.
   */
  val loadingDialog: AlertDialog by lazy {
    MainApplication.get().setProgressDialog(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registers the view model for this activity's lifecycle callbacks before any screen is
    // observed.
    lifecycle.addObserver(viewModel)

    binding.apply {
      // Without a lifecycle owner, LiveData expressions in the bound layout would not refresh when
      // the view model changes.
      lifecycleOwner = this@MainActivity
      model = viewModel
    }

    // Runs before the observer below is attached, so the menu is trimmed before any fragment is
    // shown.
    initGUI()

    viewModel.run {
      // Tied to this activity's lifecycle, so each emitted screen is handled only while the
      // activity is active.
      currentScreen.observe(this@MainActivity, Observer {
        displayGUI(it)
      })
    }
  }

  override fun onBackPressed() {
    // The side menu lives in the right-hand drawer, so back closes it first without changing the
    // screen.
    if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
      binding.drawerLayout.closeDrawer(Gravity.RIGHT)
    } else if (!viewModel.onBackPressed()) {
      super.onBackPressed()
    }
  }

  private fun initGUI() {
    // All three flags start false, and each entry whose flag stays false is hidden below.
    var blnShowImageMenuItem = false
    var blnShowAudioMenuItem = false
    var blnShowFuelMenuItem = false

    // Users of these five roles see all three entries regardless of which trackers they have.
    if (viewModel.currentUser != null &&
      (viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_ADMINISTRATOR ||
        viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_DISTRIBUTOR ||
        viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_INSTALLATION_STAFF ||
        viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_CUSTOMER_CARE ||
        viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_OBSERVATION)) {

      blnShowImageMenuItem = true
      blnShowAudioMenuItem = true
      blnShowFuelMenuItem = true
    }
    else if (viewModel.currentUser != null && viewModel.userTrackers != null) {
      for (tracker_Infor in viewModel.userTrackers!!) {
        // A null tracker entry makes each comparison false, so that entry contributes nothing.
        if (tracker_Infor?.trackerImageState == 1) {
          blnShowImageMenuItem = true
        }

        if (tracker_Infor?.trackerCameraState == 1) {
          blnShowAudioMenuItem = true
        }

        // Any non-null row id other than this fixed zero string counts as fuel support.
        if (tracker_Infor?.trackerFuelInforRowId != null &&
          tracker_Infor.trackerFuelInforRowId != "000000000000000000000000") {
          blnShowFuelMenuItem = true
        }

        // Once all three flags are true, later trackers cannot change the result, so the loop
        // stops. For example, with five trackers where the second one sets the last missing flag,
        // trackers three to five are never read.
        if (blnShowImageMenuItem && blnShowAudioMenuItem && blnShowFuelMenuItem) {
          break
        }
      }
    }

    // Entries are only set to GONE here; a true flag leaves the layout's own visibility as it is.
    if (!blnShowImageMenuItem) {
      binding.sideBarMenu.sidebarImageLink.visibility = View.GONE
    }

    if (!blnShowAudioMenuItem) {
      binding.sideBarMenu.sidebarPlaybackLink.visibility = View.GONE
    }

    if (!blnShowFuelMenuItem) {
      binding.sideBarMenu.sidebarFuelReportLink.visibility = View.GONE
    }
  }

  private fun displayGUI(screen: DisplayScreen) {
    // Any screen change closes the open drawer first, with an animation.
    if (this.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
      this.binding.drawerLayout.closeDrawer(Gravity.RIGHT, true)
    }

    // Create transaction for fragment
    if (viewModel.screenStack.isEmpty() ||
      this.viewModel.screenStack.last() != screen) {
      // The screen is pushed before its fragment is shown. For example, with a stack ending in
      // History, emitting History again does nothing, while emitting HistoryDetailScreen appends
      // it and shows its fragment.
      this.viewModel.screenStack.add(screen)

      when (screen) {
        DisplayScreen.Image -> {
          supportFragmentManager.beginTransaction().apply {
            // replace removes whatever fragment is in the content area and adds no back-stack
            // entry.
            replace(binding.mainContentZone.id, ImageFragment(), "ImageFragmentTag")
            commitAllowingStateLoss()
          }
        }

        DisplayScreen.RealtimeTracker -> {
          supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_left)
            .apply {
              replace(binding.mainContentZone.id, RealtimeTrackerSelectFragment(), "RealtimeTrackerSelectFragmentTag")
              commitAllowingStateLoss()
            }
        }

        DisplayScreen.ImageFullScreen -> {
          supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_up, R.anim.fade_out, R.anim.fade_in, R.anim.slide_down)
            .apply {
              // add keeps the current fragment underneath. addToBackStack lets a fragment-manager
              // pop remove only this overlay.
              add(binding.mainContentZone.id, ImageFullScreenFragment(), "ImageFullScreenFragmentTag")
              addToBackStack("ImageFullScreenFragmentTag")
              commitAllowingStateLoss()
            }
        }

        DisplayScreen.History -> {
          supportFragmentManager.beginTransaction().apply {
            replace(binding.mainContentZone.id, HistoryFragment(), "HistoryFragmentTag")
            commitAllowingStateLoss()
          }
        }

        DisplayScreen.HistoryDetailScreen -> {
          supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_left)
            .apply {
              replace(binding.mainContentZone.id, HistoryDetailFragment(), "HistoryDetailFragmentTag")
              commitAllowingStateLoss()
            }
        }

        DisplayScreen.Change_Password -> {
          supportFragmentManager.beginTransaction().apply {
            replace(binding.mainContentZone.id, ChangePasswordFragment(), "ChangePasswordFragmentTag")
            commitAllowingStateLoss()
          }
        }

        DisplayScreen.Playback -> {
          supportFragmentManager.beginTransaction().apply {
            replace(binding.mainContentZone.id, PlaybackFragment(), "PlaybackFragmentTag")
            commitAllowingStateLoss()
          }
        }

        DisplayScreen.GeneralReport -> {
          supportFragmentManager.beginTransaction().apply {
            replace(binding.mainContentZone.id, GeneralReportFragment(), "GeneralReportFragmentTag")
            commitAllowingStateLoss()
          }
        }

        DisplayScreen.GeneralDetailReport -> {
          supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
            .apply {
              // Detail reports are layered over their report list in the same way, so the list
              // remains beneath them.
              add(binding.mainContentZone.id, GeneralReportDetailFragment(), "GeneralDetailReportTag")
              addToBackStack("GeneralDetailReportTag")
              commitAllowingStateLoss()
            }
        }

        DisplayScreen.DistanceReport -> {
          supportFragmentManager.beginTransaction().apply {
            replace(binding.mainContentZone.id, DistanceReportFragment(), "DistanceReportFragmentTag")
            commitAllowingStateLoss()
          }
        }

        DisplayScreen.DistanceDetailReport -> {
          supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
            .apply {
              add(binding.mainContentZone.id, DistanceReportDetailFragment(), "DistanceDetailReportTag")
              addToBackStack("DistanceDetailReportTag")
              commitAllowingStateLoss()
            }
        }

        DisplayScreen.FuelReport -> {
          supportFragmentManager.beginTransaction().apply {
            replace(binding.mainContentZone.id, FuelReportFragment(), "FuelReportFragmentTag")
            commitAllowingStateLoss()
          }
        }

        DisplayScreen.FuelDetailReport -> {
          supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
            .apply {
              add(binding.mainContentZone.id, FuelReportDetailFragment(), "FuelDetailReportTag")
              addToBackStack("FuelDetailReportTag")
              commitAllowingStateLoss()
            }
        }

        DisplayScreen.Support -> {
          supportFragmentManager.beginTransaction().apply {
            replace(binding.mainContentZone.id, SupportFragment(), "SupportFragmentTag")
            commitAllowingStateLoss()
          }
        }

        // LogOut is also pushed onto screenStack. It then opens the login screen and finishes this
        // activity instead of showing a fragment.
        DisplayScreen.LogOut -> {
          LogInActivity.open(this)
          finish()
        }

        else -> {
          // Any screen value not matched above falls back to the realtime fragment with a fade in
          // both directions.
          supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            .apply {
              replace(binding.mainContentZone.id, RealtimeFragment(), "RealtimeFragmentTag")
              commitAllowingStateLoss()
            }
        }
      }
    }
  }
}
