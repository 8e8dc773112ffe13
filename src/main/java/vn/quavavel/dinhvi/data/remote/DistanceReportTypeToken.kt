/*
 * Subclassing TypeToken keeps List<ReportGeneralResponse> available at runtime for Gson.
 */
package vn.quavavel.dinhvi.data.remote

import com.google.gson.reflect.TypeToken
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse

class DistanceReportTypeToken : TypeToken<List<ReportGeneralResponse>>()
