package com.calreren.sdk.ui

import app.ui2.ReplicatorScene
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.JGOReplicatorBox
import com.calreren.sdk.box.params.JGONodeAttributeKey.*

internal val JGOViewBindingsGet3: (ViewBinder<JGOReplicatorBox, ReplicatorScene>) -> Unit = { binder ->
        binder.bindAttributes(arrayOf(REPLICATORBOX_REPLICATION_LAYOUT)) { receiver ->
            receiver.layout.setReplicationLayout(receiver.box.getLayout())
        }
        binder.bindAttributes(arrayOf(REPLICATORBOX_REPLICATION_DATA, REPLICATORBOX_REPLICATION_TEMPLATE)) { receiver ->
            receiver.layout.setReplicatedContent(
                templateBox = receiver.box.templateBox?.createLayout(),
                replicatedBoxes = receiver.box.replicatedBoxes.mapNotNull { it.createLayout() },
                nonReplicatedBoxes = receiver.box.nonTemplateBoxes.mapNotNull { it.createLayout() }
            )
        }
}
