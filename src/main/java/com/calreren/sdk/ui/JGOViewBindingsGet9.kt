/*
 * Turns a webview box's include URL into a Destination for the label target. Relative URLs are
 * prefixed with the app's base URL. A "location" query parameter may be filled in with the
 * device's last location. The box's current URL and view start time are updated. A pending place
 * finder reset is appended once as a query parameter.
 */
package com.calreren.sdk.ui

import app.box.form.WebviewBox
import app.ui2.LabelTarget
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.params.JGONodeAttributeKey.*
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLDecodeException
import io.ktor.http.URLParserException

internal val JGOViewBindingsGet9: (ViewBinder<WebviewBox, LabelTarget>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(WEBVIEWBOX_INCLUDE_URL)) { receiver ->
             receiver.layout.setDestination(receiver.box.includeUrl.value()?.trim()?.takeIf{it.isNotBlank()}?.let { url ->
                 var urlString = url
                 val isExternalUrl = url.startsWith("http://") || url.startsWith("https://")
                 if (!isExternalUrl) { // relative url, prefixed with the base url
                     urlString = receiver.box.params.instance.app.baseUrl.value() + (if(url.startsWith("/")) "" else "/") + url
                 }

                 try {
                     val parts = URLBuilder(urlString).build()
                     val paramsForReport = ParametersBuilder()
                     var locationProvidedInUrl = false
                     // Keys are compared in lowercase, so "Location" is also matched. A null
                     // stringVal means the entry's original values are kept.
                     parts.parameters.entries().forEach { (key, value) ->
                         val stringVal = when(key.lowercase()) {
                             "location" -> {
                                 val location = receiver.box.params.instance.app.locationService.lastLocation()?.format()
                                 // The location replaces the URL's value only when the location
                                 // service returns a non-empty formatted string.
                                 if(!location.isNullOrEmpty()) {
                                     locationProvidedInUrl = true
                                     listOf(location)
                                 } else null
                             }
                             "property" -> {
                                 // A "property" key sets the box property, but its value is
                                 // copied through unchanged.
                                 receiver.box.property = value.firstOrNull()
                                 null
                             }
                             else -> null
                         }

                         paramsForReport.appendAll(key, stringVal ?: value)
                     }

                     val newUrlQueryParams = paramsForReport.build()

                     // The URL is rebuilt from the parsed parts only when a location was filled
                     // in. Otherwise the string keeps its original form.
                     urlString = if (!locationProvidedInUrl) {
                         urlString
                     } else parts.copy(parameters = newUrlQueryParams).toString()
                 } catch (e: URLParserException) {
                     // If parsing or decoding fails, urlString stays as it was built before the
                     // try, and the binding goes on.
                     receiver.box.params.instance.app.logger.logException(e)
                 } catch (e: URLDecodeException) {
                     receiver.box.params.instance.app.logger.logException(e)
                 }

                 //log previous and update current
                 val previousUrl = receiver.box.url
                 // View time is reported for the previous page only when a non-empty URL was
                 // already set and the new one differs. Rebinding the same URL does not report.
                 if (!previousUrl.isNullOrEmpty() && previousUrl != urlString) {
                     receiver.box.reportViewTime()
                 }
                 receiver.box.url = urlString
                 // The start time is reset on every binding, even when the URL has not changed.
                 receiver.box.viewStartTime = receiver.box.params.instance.app.clock.now()

                 // a pending place finder reset is passed on once as a query parameter
                 val models = receiver.box.params.instance.app.models
                 // The pending flag is cleared before the parameter is appended, so only the first
                 // "/placefinder" URL bound afterwards gets "reset=true".
                 if (urlString.contains("/placefinder") && models.settings.isPlaceFinderResetPending()) {
                     models.settings.setPlaceFinderResetPending(false)

                     val urlParts = URLBuilder(urlString)
                     urlParts.parameters.append("reset", "true")
                     urlString = urlParts.buildString()
                 }

                 // This string becomes the Destination together with the request method and post
                 // data. A null or blank include URL gives setDestination null.
                 urlString
             }?.takeIf { it.isNotBlank() }?.let { WebviewBox.Destination(
                 it,
                 receiver.box.requestMethod.value(),
                 receiver.box.postData.value()
             )}
             )
         }
}
