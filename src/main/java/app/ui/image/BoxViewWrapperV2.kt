package app.ui.image

/** The box view base under the name the layout factory uses. */
typealias BoxViewWrapperV2<BoxT, ViewT> = BoxViewWrapper<BoxT, ViewT>
