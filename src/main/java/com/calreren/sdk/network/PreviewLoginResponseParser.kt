/*
 * Decodes a preview login reply into its model with the queue's JSON decoder; a null body gives
 * null, while a blank one reaches decode unchanged.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOPreviewLoginResponseModel

internal class PreviewLoginResponseParser(private val queue: JGONetworkQueue) :
    (String?) -> JGOPreviewLoginResponseModel? {
    override fun invoke(str: String?): JGOPreviewLoginResponseModel? {
        return str?.let { queue.json.decode(JGOPreviewLoginResponseModel.serializer(), it) }
    }
}
