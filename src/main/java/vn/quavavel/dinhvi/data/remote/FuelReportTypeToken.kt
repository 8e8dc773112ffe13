/*
 * Gives Gson a runtime List<ReportGeneralResponse> type through a TypeToken subclass.
 */
package vn.quavavel.dinhvi.data.remote

import com.google.gson.reflect.TypeToken
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse

class FuelReportTypeToken : TypeToken<List<ReportGeneralResponse>>()
