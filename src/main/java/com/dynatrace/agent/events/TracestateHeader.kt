package com.dynatrace.agent.events

import com.dynatrace.android.agent.util.Utility

/**
 * Responsible for generating the tracestate header from the configured context.
*/
internal object TracestateHeader {
    /**
     * Together with `instanceId`, `userSessionId` and `applicationId`
     * forms the context of the generated header.
     */
    private var tenantId: String? = ""

    /**
     * Instance id written into the generated header.
     */
    private var instanceId: String = ""

    /**
     * User session id written into the generated header.
     */
    private var userSessionId: String = ""

    /**
     * Application id; the parts after its third `-` are written into the generated header.
     */
    private var applicationId: String = ""

    /**
     * Generate a tracestate header.
     * Values longer than 512 characters are shortened by first dropping entries longer
     * than 128 characters and then dropping trailing entries.
     *
     * @param existingState existing tracestate value appended after the generated entry
     * @param parentId id written into the generated entry
     * @return newly generated tracestate, or null if not enough context is set
     */
    fun generateHeader(existingState: String?, parentId: String): String? {
        // A null tenantId from configure counts as missing context.
        if (tenantId.isNullOrEmpty() || instanceId.isEmpty() || userSessionId.isEmpty() || applicationId.isEmpty() || parentId.isEmpty()) {
            Utility.log(
                "dtxWebRequestHeader",
                "Tracestate header cannot be generated, not enough context is set"
            )
            return null
        }

        // For an application id "a-b-c-d-e", drop(3) keeps "d" and "e" and joins them without
        // separator, giving "de".
        var newState =
            "$tenantId@dtr=1;$parentId;0;${applicationId.split("-").drop(3).joinToString("")};$instanceId;$userSessionId"

        // A null existing state leaves only the generated entry; an empty one still appends a
        // trailing comma.
        existingState?.let {
            newState += ",$it"
        }

        if (newState.length > 512) {
            val parts = newState.split(",").toMutableList()
            val keptParts = parts.toMutableList()

            var resultState = keptParts.joinToString(",")
            // Entries longer than 128 characters are dropped in order only until the total fits in
            // 512, so later long entries may survive.
            for (part in parts) {
                if (resultState.length <= 512) {
                    break
                }

                if (part.length > 128) {
                    // remove deletes the first equal entry, so with duplicate entries the earliest
                    // copy goes.
                    keptParts.remove(part)
                    resultState = keptParts.joinToString(",")
                }
            }

            // Trailing entries are dropped next; if even the generated entry alone exceeds 512,
            // every entry goes and the result is an empty string.
            while (resultState.length > 512 && keptParts.isNotEmpty()) {
                keptParts.removeAt(keptParts.size - 1)
                resultState = keptParts.joinToString(",")
            }

            newState = resultState
        }

        Utility.log("dtxWebRequestHeader", "Tracestate header is generated $newState")

        return newState
    }

    /**
     * Set static portion of tracestate header
     */
    fun configure(
        tenantId: String?, instanceId: String, userSessionId: String, applicationId: String
    ) {
        this.tenantId = tenantId
        this.instanceId = instanceId
        this.userSessionId = userSessionId
        this.applicationId = applicationId
    }
}
