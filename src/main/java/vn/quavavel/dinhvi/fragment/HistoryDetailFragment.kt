/*
 * Shows GPS history points from the activity-scoped MainViewModel and lets the user switch between
 * the full history and the filtered points through a settings dialog. The isShowAllHistory flag
 * drives filteredData, and the dialog both reads and writes that flag. Selecting a point stores
 * its index in the view model and then navigates back. The dialog and its listeners are created in
 * onActivityCreated, before the settings button can be tapped.
 */
package vn.quavavel.dinhvi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.adapter.HistoryDetailAdapter
import vn.quavavel.dinhvi.databinding.FragmentHistoryDetailBinding
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class HistoryDetailFragment : BaseFragment(), HistoryDetailAdapter.HistoryDetailSelectedListener {
    private lateinit var binding: FragmentHistoryDetailBinding
    /**
     * Assigned in onActivityCreated, so reading it before then throws.
     */
    lateinit var filteredData: MediatorLiveData<MutableList<TBL_GPS_Data>>
    private var settingDialog: AlertDialog? = null
    private var dialogSetingView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_detail, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to the activity shares this view model and its selection state with other
        // fragments of the same activity.
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)

        filteredData = MediatorLiveData()
        // Show the full history or only the filtered GPS points, depending on the setting
        filteredData.addSource(viewModel.isShowAllHistory) {
            // Each flag change publishes a fresh mutable copy, and a null source becomes an empty
            // list.
            filteredData.value = if (it) viewModel.historyData?.toMutableList() ?: mutableListOf() else viewModel.viewGPSData?.toMutableList() ?: mutableListOf()

        }

        binding.model = viewModel
        binding.handler = this
        // Without a lifecycle owner the binding would not observe LiveData fields of the model.
        binding.lifecycleOwner = this

        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        settingDialog = buildSettingDialog()
        binding.btnSettings.setOnClickListener {
            dialogSetingView?.let {
                it.findViewById<CheckBox>(R.id.cbHistoryDetailSetting)?.apply {
                    // A ticked box means only the filtered points are shown, so it holds the
                    // negated flag. It is re-synced on every open because the same dialog view is
                    // reused.
                    isChecked = !viewModel.isShowAllHistory.value!!
                }
            }

            settingDialog?.show()

        }
    }

    private fun buildSettingDialog(): AlertDialog {
        val layoutInflater = LayoutInflater.from(context)
        var layoutParams: WindowManager.LayoutParams? = null
        // The view is kept in a field so the settings button can refresh its checkbox later.
        dialogSetingView = layoutInflater.inflate(R.layout.dialog_history_detail_setting, null)

        dialogSetingView?.let { dlg ->
            val btnOK = dlg.findViewById<Button>(R.id.btnOK)
            btnOK.setOnClickListener {

                // Unticked posts true, meaning show all. postValue delivers the change
                // asynchronously on the main thread.
                viewModel.isShowAllHistory.postValue(!(dlg.findViewById<CheckBox>(R.id.cbHistoryDetailSetting)!!.isChecked))
                settingDialog?.dismiss()
            }

            val btnCancel = dlg.findViewById<Button>(R.id.btnCancel)
            btnCancel.setOnClickListener { settingDialog?.dismiss() }
        }

        val builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        builder.setView(dialogSetingView)
        return builder.create().apply {
            window?.let {
                // Copies the current window attributes and then widens the dialog to fill the
                // screen.
                layoutParams = WindowManager.LayoutParams()
                layoutParams?.copyFrom(it.attributes)
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

                it.attributes = layoutParams
            }
        }
    }

    override fun onHistoryDetailSelected(item: TBL_GPS_Data) {
        // The index is stored before going back so the previous screen can read it.
        saveDataPositionIndex(item)
        requireActivity().onBackPressed()
    }

    private fun saveDataPositionIndex(point: TBL_GPS_Data) {
        viewModel.historyData?.let { gpsData ->
            gpsData.indices.forEach { index ->
                if (gpsData[index].time == point.time) {
                    viewModel.selectedPositionIndex = index

                    return
                }
            }
        }
    }

}
