/*
 * Maps a scene reply body to its model by delegating to the queue's parseSceneResponse.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOSceneResponseModel

internal class PreviewSceneResponseParser(private val queue: JGONetworkQueue) : (String?) -> JGOSceneResponseModel? {
    override fun invoke(str: String?) = queue.json.parseSceneResponse(str)
}
