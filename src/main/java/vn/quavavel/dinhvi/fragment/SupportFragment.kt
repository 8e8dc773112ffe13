/*
 * Shows the support screen, whose menu button opens the activity's drawer and whose switch stores
 * the live-all-cameras flag. The switch listener writes the flag to shared preferences, the view
 * model and the local config table on an IO coroutine, wrapping the work in isLoading true and
 * false. An observer registered in onActivityCreated turns isLoading into showing or hiding the
 * activity's loading dialog.
 */
package vn.quavavel.dinhvi.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.FragmentSupportBinding
import vn.quavavel.dinhvi.model.TBL_Local_Config
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class SupportFragment : BaseFragment() {

    private lateinit var binding: FragmentSupportBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false)

        binding.root.findViewById<ImageView>(R.id.btnSidebarMenu).setOnClickListener {
            val mainDrawer = activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
            // The drawer is looked up in the hosting activity's layout, not in this fragment's
            // view, and opens from the right edge.
            mainDrawer!!.openDrawer(Gravity.RIGHT)
        }
        binding.root.findViewById<Switch>(R.id.switchLiveAllCam).setOnCheckedChangeListener { _, isChecked ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // postValue is used because this runs on an IO thread; the observer then shows the
                // dialog on the main thread.
                viewModel.isLoading.postValue(true)
                viewModel.sharedPref.isLiveAllCam = isChecked
                viewModel.isLiveAllCamera = isChecked
                // The id is set to 1 so each toggle writes the same config row instead of letting
                // autoGenerate assign a new id.
                viewModel.database.configDAO().saveConfig(TBL_Local_Config(isChecked).apply { id = 1 })
                viewModel.isLoading.postValue(false)
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /** Đăng ký ViewModel cho Fragments */
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)
        // Bindings are set here, after viewModel is assigned; lifecycleOwner lets bound LiveData
        // refresh the layout.
        binding.model = viewModel
        binding.fViewModel = viewModel.sharedPref.globalConfiguration
        binding.lifecycleOwner = this

        viewModel.isLoading.observe(this.viewLifecycleOwner) {
            val dialog = (requireActivity() as MainActivity).loadingDialog
            if(it){
                dialog.show()
            }
            else{
                // A false value can arrive when the dialog was never shown, so it is dismissed
                // only while showing.
                if(dialog.isShowing){
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If this changes the switch state, the checked-change listener fires and saves the same
        // value again.
        binding.switchLiveAllCam.isChecked = viewModel.isLiveAllCamera
    }
}
