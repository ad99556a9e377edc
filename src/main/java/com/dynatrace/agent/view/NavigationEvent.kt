/*
 * Holds one navigation's source names, start time and attached view context, and builds a JSON
 * object from them only after it is marked complete.
 */
package com.dynatrace.agent.view

import com.dynatrace.android.agent.util.Utility
import org.json.JSONObject

internal class NavigationEvent(
    val sourceName: String?,
    val sourceDetectedName: String?,
    val startTime: Long,
    val hasNavigation: Boolean
) {
    /**
     * Set after construction, and while null the view.instance_id, view.detected_name and
     * view.name keys are left out.
     */
    var viewContext: ViewContext? = null
    var complete = false

    fun toJSON(): JSONObject? {
        // Read once into a local so the null checks below all see the same value even if the field
        // changes meanwhile.
        val viewContext = this.viewContext

        return if (complete) {
            val json = JSONObject()
            json.put("start_time", startTime)
            json.put("duration", 0)
            json.put("characteristics.has_navigation", true)

            // Optional values are added only when non-null, so a missing value leaves out the key
            // instead of writing a JSON null.
            sourceName?.let {
                json.put("view.source.name", sourceName)
            }
            sourceDetectedName?.let {
                json.put("view.source.detected_name", sourceDetectedName)
            }
            viewContext?.let {
                json.put("view.instance_id", viewContext.instanceId)
            }
            viewContext?.detectedName?.let {
                json.put("view.detected_name", it)
            }
            viewContext?.name?.let {
                json.put("view.name", it)
            }
            json
        } else {
            Utility.log(
                "dtxNavigation",
                "Cannot convert incomplete NavigationEvent to JSON"
            )
            null
        }
    }
}
