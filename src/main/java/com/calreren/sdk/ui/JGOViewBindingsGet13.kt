package com.calreren.sdk.ui

import app.data.convert.DimensionValue
import app.ui2.IndexedScene
import app.sdk.core.ui.ViewBinder
import com.calreren.sdk.box.JGOPagerBox
import com.calreren.sdk.box.params.JGONodeAttributeKey.*

internal val JGOViewBindingsGet13: (ViewBinder<JGOPagerBox, IndexedScene>) -> Unit = { binder ->
         binder.bindAttributes(arrayOf(PAGERBOX_CURRENT_PAGE_INDEX)) { receiver ->
             receiver.layout.setCurrentPage(when(val pp = receiver.box.currentPageIndex.value()) {
                 is String -> if(pp.isBlank()) null else pp.toIntOrNull()
                 is Number -> pp.toInt()
                 is DimensionValue -> pp.value.toInt()
                 else -> null
             } ?: -1)
         }
}
