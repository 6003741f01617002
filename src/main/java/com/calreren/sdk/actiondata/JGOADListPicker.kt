package com.calreren.sdk.actiondata

import app.action.BoxAction
import app.action.ScanProcessor
import app.action.SdkContext
import support.convert.asBox
import support.convert.asString
import support.convert.asList
import app.scene.lookup.TreeObjectLookup
import app.ui2.DialogRequest
import com.calreren.sdk.box.JGOBox
import kotlinx.coroutines.withContext

/**
 * Runs a list picker, allowing the user to select an option from a list of strings
 *
 * @param args:
 *  1. Options list: this should either be a list of strings, or a list of lists like [[“text”, “value”]]
 *  2. Box to read the current value from: defaults to the action's box
 *  3. Property to source value: defaults to _text_
 *  4. Box which will be set to selected value: defaults to the action's box
 *  5. Property to set selected value on: defaults to _text_
 *  6. Box which will be set to display label of selected item: defaults to nil
 *  7. Property to set display label on: defaults to nil
 *  8. Key passed to the list picker request
 */
internal class JGOADListPicker(val params: BoxAction) : ScanProcessor {

    class PickerOptions(
        val mLabels: List<String>,
        val mValues: List<String>,
    )

    inner class PickerConfig {
        val options: PickerOptions
        val sourceBox: JGOBox
        val sourceProperty: String
        val valueBox: JGOBox
        val valueProperty: String
        val labelBox: JGOBox?
        val labelProperty: String?
        val selectionKey: String?

        init {
            val optionsList = params.argumentAt(0).asList()
            val labels = mutableListOf<String>()
            val values = mutableListOf<String>()

            if (optionsList != null) {
                // Labels and values are always appended in pairs, so both lists keep the same
                // length and one index reads either. Null entries, lists longer than two items and
                // non-list, non-string entries are skipped.
                for (optionEntry in optionsList) {
                    if (optionEntry == null) {
                        continue
                    }

                    val extracted = params.box.params.scene.context.typeConverter.toList(optionEntry)
                    if (extracted != null) {
                        when (extracted.size) {
                            // An empty inner list still takes a slot, with an empty label and
                            // value, so positions in the picker stay aligned with the source list.
                            0 -> {
                                labels.add("")
                                values.add("")
                            }
                            1 -> {
                                val value = extracted.getOrNull(0)?.toString() ?: ""
                                labels.add(value)
                                values.add(value)
                            }
                            // A pair is read as label then value, for example ["Large", "L"] shows
                            // "Large" and stores "L".
                            2 -> {
                                val label = extracted.getOrNull(0)?.toString() ?: ""
                                val value = extracted.getOrNull(1)?.toString() ?: ""
                                labels.add(label)
                                values.add(value)
                            }
                        }
                    } else if (optionEntry is String) {
                        labels.add(optionEntry)
                        values.add(optionEntry)
                    }
                }
            }

            options = PickerOptions(labels, values)

            sourceBox = params.argumentAt(1).asBox() ?: params.box
            // Blank or missing property names fall back to "text", which applies to both the
            // source and the value property.
            sourceProperty = params.argumentAt(2).asString()?.takeUnless { it.isBlank() } ?: "text"

            valueBox = params.argumentAt(3).asBox() ?: params.box
            valueProperty = params.argumentAt(4).asString()?.takeUnless { it.isBlank() } ?: "text"

            labelBox = params.argumentAt(5).asBox()
            labelProperty = params.argumentAt(6).asString()
            selectionKey = params.argumentAt(7).asString()
        }
    }

    override suspend fun process(context: SdkContext) {
        val config = PickerConfig()
        val options = config.options

        // With no options there is nothing to pick, so no dialog is shown and no property is
        // changed.
        if (options.mLabels.isEmpty()) {
            return
        }

        val selectedLabel = TreeObjectLookup.getBoxValue(config.sourceBox, config.sourceProperty)?.toString()
        // A current value that matches no label, or a missing one, gives -1, so nothing is
        // preselected. Matching is against labels, not values.
        val selectedIndex = selectedLabel?.let { options.mLabels.indexOf(it) } ?: -1

        withContext(context.executor.foregroundDispatcher) {
            val listPickerRequest = DialogRequest.ListPicker(options.mLabels, selectedIndex, config.selectionKey)
            context.dialogs.enqueueRequest(listPickerRequest)
            // This shadows the preselected index; from here on it is the index the user picked and
            // is used to read both lists.
            val selectedIndex = listPickerRequest.result.await()

            if (config.labelBox != null && config.labelProperty != null) {
                context.actionQueue.enqueueAction(
                    JGOADSetLayerProperty(
                        params.box,
                        config.labelBox,
                        config.labelProperty,
                        options.mLabels[selectedIndex]
                    )
                )
            }

            context.actionQueue.enqueueAction(
                JGOADSetLayerProperty(
                    params.box,
                    config.valueBox,
                    config.valueProperty,
                    options.mValues[selectedIndex]
                )
            )
        }
    }

    override fun toString() = "LIST_PICKER"
}
