/*
 * A TypeToken subclass that preserves List<ReportGeneralResponse> for Gson deserialization.
 */
package vn.quavavel.dinhvi.data.remote

import com.google.gson.reflect.TypeToken
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse

class GeneralReportTypeToken : TypeToken<List<ReportGeneralResponse>>()
