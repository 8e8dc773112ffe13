/*
 * Lets the signed-in user change their password, sharing the activity-scoped MainViewModel so that
 * its loading flag drives the host activity's loading dialog. A submit is checked locally first.
 * The repository call then runs on the IO dispatcher in the view model's scope. Its result is
 * handled on the UI thread, where the fields are cleared and a toast is shown. onActivityCreated
 * must run before onChangePassword, because it assigns viewModel.
 */
package vn.quavavel.dinhvi.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.FragmentChangePasswordBinding
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.pojo.TBL_User
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.util.ToastUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class ChangePasswordFragment : BaseFragment() {
    private lateinit var binding: FragmentChangePasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)
        // The host activity must contain a DrawerLayout with id drawer_layout, or the cast throws;
        // the drawer opens from the right edge.
        binding.root.findViewById<ImageView>(R.id.btnSidebarMenu).setOnClickListener {
            (activity?.findViewById<View>(R.id.drawer_layout) as DrawerLayout).openDrawer(Gravity.RIGHT)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity gives this fragment the same MainViewModel instance as anything
        // else that requests it from that activity.
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)
        binding.model = viewModel
        binding.handler = this
        binding.lifecycleOwner = this
        // True shows the dialog; false dismisses it only if it is currently showing.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            val dialog = (requireActivity() as MainActivity).loadingDialog
            if (it)
                dialog.show()
            else {
                if (dialog.isShowing) dialog.dismiss()
            }
        })
    }


    /**
     * Returning false leaves the editor action unconsumed, so the default IME handling still runs
     * after the Done action.
     */
    fun onCompleteForm(view: View, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            onChangePassword()
        return false
    }

    fun onChangePassword() {
        // The old password must be non-empty, and both new fields need at least 6 characters, so
        // "abc12" (5 characters) is rejected here.
        if (binding.txtOldPassword.text.toString().isNullOrEmpty() || binding.txtPassword.text.toString().length < 6 || binding.txtConfirmPassword.text.toString().length < 6) {
            ToastUtil.show(resources.getString(R.string.change_password_input_error))
            return
        }
        if (binding.txtPassword.text.toString() != binding.txtConfirmPassword.text.toString()) {
            ToastUtil.show(resources.getString(R.string.change_password_password_not_match))
            return
        }

        // With no current user, the method returns without showing the loading dialog or giving
        // any feedback.
        val user = viewModel.currentUser ?: return
        viewModel.isLoading.postValue(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val result = viewModel.repository.changePassword(user, binding.txtOldPassword.text.toString(), binding.txtPassword.text.toString())
            // Loading is cleared before the stop check, so the dialog is dismissed even when the
            // result is then dropped.
            viewModel.isLoading.postValue(false)

            if (isStopAllBackgroundTask) return@launch

            requireActivity().runOnUiThread {
                binding.txtOldPassword.setText("")
                binding.txtPassword.setText("")
                binding.txtConfirmPassword.setText("")
                // The code in result.data decides the toast: 0 means a wrong old password, 1 means
                // success, and any other value means failure; if success is false or data is null,
                // only the cleared fields remain.
                if (result.success && result.data != null) {
                    if (result.data == 0) {
                        ToastUtil.show(resources.getString(R.string.change_password_invalid_old_password))
                    } else if (result.data == 1) {
                        ToastUtil.show(resources.getString(R.string.change_password_change_success))

                        // Log out shortly after a successful change
                        Handler(Looper.getMainLooper()).postDelayed({ viewModel.onSidebarMenuClick(DisplayScreen.LogOut) }, 3000)
                    } else {
                        ToastUtil.show(resources.getString(R.string.change_password_change_fail))
                    }
                }
            }

        }
    }
}
