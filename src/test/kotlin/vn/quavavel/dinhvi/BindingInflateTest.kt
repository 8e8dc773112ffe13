package vn.quavavel.dinhvi

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.quavavel.dinhvi.databinding.ActivityLoginBinding
import vn.quavavel.dinhvi.databinding.FragmentGeneralReportBinding

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun boundLayoutsInflateIntoTheirBindingClasses() {
        val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val login = DataBindingUtil.inflate<ActivityLoginBinding>(inflater, R.layout.activity_login, null, false)
        assertNotNull(login.edtAccountName)
        val report = DataBindingUtil.inflate<FragmentGeneralReportBinding>(inflater, R.layout.fragment_general_report, null, false)
        assertTrue(report.appHeader.root.findViewById<android.view.View>(R.id.btnUser) != null)
    }
}
