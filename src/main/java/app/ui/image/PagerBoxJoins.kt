package app.ui.image

import com.calreren.sdk.box.JGOPagerBox

/** A page the pager view selected (by swipe or setIndex): the box shows it as its current page. */
fun JGOPagerBox.onPageSelected(index: Int) = showPage(index)
