/*
 * Maps a scene reply body to its model through the queue's parseSceneResponse, as makeSceneRequest
 * uses it.
 */
package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOSceneResponseModel

internal class SceneResponseParser(private val queue: JGONetworkQueue) : (String?) -> JGOSceneResponseModel? {
    override fun invoke(str: String?) = queue.json.parseSceneResponse(str)
}
