/*
 * Builds a single TouchUserInteractionHandler from the injected scope, logger, tracker, generator
 * and configuration source, and creates it lazily on first use. handlers maps the TOUCH type to a
 * function that returns this shared instance, so repeated calls yield the same handler.
 */
package com.dynatrace.agent.userinteraction.handler

import com.dynatrace.agent.storage.preference.ServerConfigurationDataSourceImpl
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionGeneratorImpl
import com.dynatrace.agent.userinteraction.util.UserInteractionLogger
import com.dynatrace.agent.userinteraction.util.UserInteractionTracker

import kotlinx.coroutines.internal.ContextScope

internal class UserInteractionHandlerFactoryImpl(
    private val scope: ContextScope,
    private val logger: UserInteractionLogger,
    private val tracker: UserInteractionTracker,
    private val generator: TouchUserInteractionGeneratorImpl,
    private val serverConfigDataSource: ServerConfigurationDataSourceImpl,
) : UserInteractionHandlerFactory {

    private val handlerLazy by lazy {
        TouchUserInteractionHandler(scope, logger, tracker, generator, serverConfigDataSource)
    }

    internal val handlers = mapOf(
        UserInteractionHandler.Type.TOUCH to { handlerLazy },
    )
}
