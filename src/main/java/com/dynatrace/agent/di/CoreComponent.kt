/*
 * Assembles the agent's object graph in one constructor, covering local storage, server
 * communication, metrics, event dispatch, view and navigation tracking, app lifecycle and startup,
 * exit reasons and user interaction. Every long-running part gets the same IO coroutine scope.
 * They also share one session information provider, one event database data source and one server
 * configuration data source, so they all read and write the same state. Creation order follows
 * dependencies: the event dispatcher must exist before the view, visibility, startup, exit reason
 * and interaction parts that receive it. The companion holds a nullable instance slot, and close()
 * tears the graph down in a fixed order.
 */
package com.dynatrace.agent.di

import android.app.Application
import android.os.Build

import com.dynatrace.agent.OneAgentConfiguration
import com.dynatrace.agent.OneAgentEventDispatcher
import com.dynatrace.agent.OneAgentFacade
import com.dynatrace.agent.OneAgentStartupEventDispatcher
import com.dynatrace.agent.OneAgentStartupImpl
import com.dynatrace.agent.common.connectivity.NetworkConnectivityCheckerImpl
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.communication.CommunicationManagerBridgeImpl
import com.dynatrace.agent.communication.CommunicationManagerImpl
import com.dynatrace.agent.communication.ServerDataListenerImpl
import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.communication.di.CommunicationModule
import com.dynatrace.agent.compose.userinteraction.ComposeEventObserverHandler
import com.dynatrace.agent.events.EventFlowGovernor
import com.dynatrace.agent.events.EventThrottler
import com.dynatrace.agent.exitreason.ExitReasonProcessor
import com.dynatrace.agent.exitreason.convertor.ExitReasonConverter
import com.dynatrace.agent.exitreason.di.ExitReasonModule
import com.dynatrace.agent.lifecycle.AppStartupManager
import com.dynatrace.agent.lifecycle.AppStartupManagerImpl
import com.dynatrace.agent.lifecycle.AppStartupManagerImplLegacy
import com.dynatrace.agent.lifecycle.OneAgentLifecycleManager
import com.dynatrace.agent.lifecycle.OneAgentLifecycleManagerBridgeImpl
import com.dynatrace.agent.lifecycle.VisibilityManagerImpl
import com.dynatrace.agent.lifecycle.callback.CurrentViewTracker
import com.dynatrace.agent.lifecycle.util.AppStartupLogger
import com.dynatrace.agent.metrics.MetricsRepository
import com.dynatrace.agent.metrics.OneAgentMetricsProvider
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventDatabaseDataSourceImpl
import com.dynatrace.agent.storage.di.StorageModule
import com.dynatrace.agent.storage.memory.DynamicConfigDataSourceImpl
import com.dynatrace.agent.storage.preference.DataStoreExitReasonTimestampDataSource
import com.dynatrace.agent.storage.preference.EndPointInfoDataSourceImpl
import com.dynatrace.agent.storage.preference.MetricsDiskDataSource
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSourceImpl
import com.dynatrace.agent.userinteraction.OneAgentUserInteractionManagerBridgeImpl
import com.dynatrace.agent.userinteraction.OneAgentUserInteractionManagerImpl
import com.dynatrace.agent.userinteraction.handler.UserInteractionHandlerFactoryImpl
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionComposeGenerator
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionGeneratorImpl
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionNativeGenerator
import com.dynatrace.agent.userinteraction.util.RectHelperImpl
import com.dynatrace.agent.userinteraction.util.UserInteractionLogger
import com.dynatrace.agent.userinteraction.util.UserInteractionMaskingValidator
import com.dynatrace.agent.userinteraction.util.UserInteractionTracker
import com.dynatrace.agent.view.NavigationTracker
import com.dynatrace.agent.view.ViewContextManager
import com.dynatrace.agent.view.ViewSummarizer
import com.dynatrace.android.agent.communication.ServerConfigurationListener
import com.dynatrace.android.agent.conf.ConfigurationPublisher
import com.dynatrace.android.agent.metrics.AppVersionTracker
import com.dynatrace.android.agent.metrics.BatteryTracker
import com.dynatrace.android.agent.mixed.SecondGenMetricsProviderImpl
import com.dynatrace.android.agent.mixed.SecondGenServiceLocatorImpl
import com.dynatrace.android.agent.mixed.SessionInformationProviderImpl
import com.dynatrace.android.agent.mixed.FragmentStateObserver
import com.dynatrace.android.agent.util.SdkVersionProviderImpl
import com.dynatrace.android.internal.api.SelfMonitoring

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * The constructor arguments are plain parameters, not properties, so they are read only by the
 * property initializers and the init block. Note that metrics read the application through
 * serviceLocator.application, not through the application argument.
 */
internal class CoreComponent(
    configuration: OneAgentConfiguration,
    timeProvider: TimeProvider,
    serverConfigurationListener: ServerConfigurationListener,
    application: Application,
    serviceLocator: SecondGenServiceLocatorImpl,
    configurationPublisher: ConfigurationPublisher,
) {

    /**
     * This scope is passed to storage, communication, connectivity checking, throttling, metrics,
     * the dispatcher, startup and user interaction handlers. Kotlin runs property initializers and
     * the init block top to bottom, so the scope exists before storageModule and init use it.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * This must be initialized before the init block, which reads its database DAO and calls
     * createDataStore once for each of server configuration, endpoint info, metrics and exit
     * reason timestamps.
     */
    val storageModule: StorageModule = StorageModule(application, scope = scope)

    /**
     * This is assigned exactly once in init and handed to nearly every collaborator, so all of
     * them see the same session state.
     */
    val sessionInformationProvider: SessionInformationProvider

    val communicationManager: CommunicationManagerImpl

    val metricsRepository: MetricsRepository

    val eventDispatcher: OneAgentEventDispatcher

    val oneAgentFacade: OneAgentFacade

    val oneAgentStartup: OneAgentStartupImpl

    val communicationManagerBridge: CommunicationManagerBridgeImpl

    val lifecycleManagerBridge: OneAgentLifecycleManagerBridgeImpl

    val userInteractionManagerBridge: OneAgentUserInteractionManagerBridgeImpl

    init {
        // This checker belongs to the communication module; the metrics provider below builds a
        // second, separate NetworkConnectivityCheckerImpl on the same scope.
        val networkConnectivityChecker = NetworkConnectivityCheckerImpl(application, scope)
        // One event data source is shared by the communication manager, the event dispatcher and
        // startup, so events written by the dispatcher are the ones the other two read.
        val eventDatabaseDataSource = EventDatabaseDataSourceImpl(storageModule.database.eventDao())
        val serverConfigurationDataSource =
            ServerConfigurationDataSourceImpl(storageModule.createDataStore(application))
        val endPointInfoDataSource = EndPointInfoDataSourceImpl(storageModule.createDataStore(application))
        // The configured applicationId is used as the endpoint token, and the same EndPointInfo is
        // given to both communication and startup.
        val endPointInfo = EndPointInfo(baseUrl = configuration.baseUrl, token = configuration.applicationId)
        // Dynamic config starts out as AgentState.Enabled(false) before any server data arrives.
        // The same instance goes to the server data listener and the event dispatcher, so state
        // the listener sets is what the dispatcher reads.
        val dynamicConfigDataSource = DynamicConfigDataSourceImpl().apply { agentState = AgentState.Enabled(false) }

        // One session provider is shared by the dispatcher, startup, exit reason, lifecycle,
        // interaction parts and the metrics repository so they all read the same session state.
        sessionInformationProvider = SessionInformationProviderImpl()

        // The module is only a builder here; it is not kept, and only the manager it creates is
        // stored.
        communicationManager =
            CommunicationModule(
                timeProvider = timeProvider,
                eventDataSource = eventDatabaseDataSource,
                endPointInfo = endPointInfo,
                serverDataListener = ServerDataListenerImpl(
                    serverConfigurationListener,
                    serverConfigurationDataSource,
                    dynamicConfigDataSource,
                    configurationPublisher,
                    sessionInformationProvider,
                    configuration
                ),
                scope = scope,
                networkConnectivityChecker = networkConnectivityChecker,
            ).createCommunicationManager()

        // One governor instance is shared by the dispatcher, the view context manager and the
        // visibility manager.
        val eventFlowGovernor = EventFlowGovernor(scope)

        // The throttler caps events at configuration.maxEvents. It passes its summaries back
        // through the receiver, where only the short summary is reported through SelfMonitoring.
        val eventThrottler = EventThrottler(
            timeProvider = timeProvider,
            limit = configuration.maxEvents,
            scope = scope,
            summaryReceiver = object : EventThrottler.SummaryReceiver {
                override fun onDetailedSummary(summary: String) {
                    //  No implementation needed
                }

                override fun onSummary(summary: String) {
                    SelfMonitoring.reportEvent("EventThrottlingGrail",summary)
                }
            },
        )

        // Metrics are persisted through their own data store. They combine agent-side metrics
        // (connectivity and application) with second-gen metrics built from app version and
        // battery trackers.
        metricsRepository = MetricsRepository(
            dataSource = MetricsDiskDataSource(storageModule.createDataStore(application)),
            sessionInformationProvider = sessionInformationProvider,
            oneAgentMetricsProvider = OneAgentMetricsProvider(
                NetworkConnectivityCheckerImpl(application, scope),
                application
            ),
            secondGenMetricsProvider = SecondGenMetricsProviderImpl(
                AppVersionTracker(
                    serviceLocator.application,
                    SdkVersionProviderImpl()
                ),
                BatteryTracker.create(
                    serviceLocator.application
                )
            ),
            scope = scope,
        )

        // The dispatcher and the view context manager must share this one summarizer instance.
        val summarizer = ViewSummarizer()
        eventDispatcher = OneAgentEventDispatcher(
            configuration = configuration,
            dataSource = eventDatabaseDataSource,
            metricsRepository = metricsRepository,
            scope = scope,
            viewSummarizer = summarizer,
            serverConfigurationDataSource = serverConfigurationDataSource,
            timeProvider = timeProvider,
            dynamicConfigDataSource = dynamicConfigDataSource,
            eventThrottler = eventThrottler,
            eventFlowGovernor = eventFlowGovernor,
            sessionInformationProvider = sessionInformationProvider,
        )

        // One navigation tracker is shared by the view context manager, the visibility manager,
        // the lifecycle module and the app startup manager, where it is passed as
        // timeNavigationManager.
        val navigationTracker = NavigationTracker(
            timeProvider = timeProvider,
        )

        val viewContextManager = ViewContextManager(
            eventFlowGovernor = eventFlowGovernor,
            timeProvider = timeProvider,
            viewSummarizer = summarizer,
            eventDispatcher = eventDispatcher,
            navigationTracker = navigationTracker
        )

        val visibilityManager =
            VisibilityManagerImpl(
                timeProvider = timeProvider,
                eventDispatcher = eventDispatcher,
                sessionInformationProvider = sessionInformationProvider,
                eventFlowGovernor = eventFlowGovernor,
                navigationTracker = navigationTracker,
                viewContextManager = viewContextManager
            )

        // The facade only combines the session provider, view context manager and dispatcher
        // created above, so it has to be built after them.
        oneAgentFacade = OneAgentFacade(
            sessionInformationProvider = sessionInformationProvider,
            viewContextManager = viewContextManager,
            eventDispatcher = eventDispatcher
        )

        val currentViewTracker = CurrentViewTracker(sessionInformationProvider, viewContextManager, configuration)

        // This startup event dispatcher feeds the lifecycle module and whichever app startup
        // manager is chosen below.
        val startupEventDispatcher = OneAgentStartupEventDispatcher(
            config = configuration,
            scope = scope,
            eventDispatcher = eventDispatcher,
            fragmentStateObserver = FragmentStateObserver(0),
        )

        // The exit reason module and the exit reason processor given to startup both receive this
        // single timestamp data source.
        val exitReasonTimestampDataSource = DataStoreExitReasonTimestampDataSource(
            storageModule.createDataStore(
                application
            )
        )

        // This module gets the same dispatcher, session provider, metrics repository and native
        // crash and ANR flags as the processor built for startup.
        ExitReasonModule(
            application = application,
            timeProvider = timeProvider,
            eventDispatcher = eventDispatcher,
            exitReasonTimestampDataSource = exitReasonTimestampDataSource,
            sessionInformationProvider = sessionInformationProvider,
            metricsRepository = metricsRepository,
            nativeCrashReportingEnabled = configuration.isNativeCrashReportingEnabled,
            anrReportingEnabled = configuration.isAnrReportingEnabled
        )

        // Startup receives the communication manager, the stored server configuration and endpoint
        // info, and the current endpoint info. This lets it work with what was persisted and what
        // is configured now.
        oneAgentStartup = OneAgentStartupImpl(
            communicationManager = communicationManager,
            exitReasonProcessor = ExitReasonProcessor(
                exitReasonConverter = ExitReasonConverter(),
                exitReasonTimestampDataSource = exitReasonTimestampDataSource,
                timeProvider = timeProvider,
                applicationContext = application,
                eventDispatcher = eventDispatcher,
                sessionInformationProvider = sessionInformationProvider,
                metricsRepository = metricsRepository,
                nativeCrashReportingEnabled = configuration.isNativeCrashReportingEnabled,
                anrReportingEnabled = configuration.isAnrReportingEnabled
            ),
            eventDatabaseDataSource = eventDatabaseDataSource,
            serverConfigurationDataSource = serverConfigurationDataSource,
            endPointInfoDataSource = endPointInfoDataSource,
            endPointInfo = endPointInfo,
            scope = scope,
            configurationPublisher = configurationPublisher,
            metricsRepository = metricsRepository,
            sessionInformationProvider = sessionInformationProvider,
            config  = configuration
        )

        communicationManagerBridge = CommunicationManagerBridgeImpl(communicationManager)

        // The lifecycle module is read lazily: both startup manager variants get a lambda that
        // calls provideLifecycleFieldProvider only when invoked, not at construction time.
        val lifecycleModule = LifecycleModule(
            timeProvider = timeProvider,
            application = application,
            startupEventDispatcher = startupEventDispatcher,
            sessionInformationProvider = sessionInformationProvider,
            navigationTracker = navigationTracker,
            currentViewTracker = currentViewTracker,
            visibilityManager = visibilityManager
        )

        // The startup manager variant depends on the device API level. For example, SDK_INT 29 or
        // 30 selects AppStartupManagerImpl, while 28 selects AppStartupManagerImplLegacy. Both get
        // identical arguments.
        val appStartupManager: AppStartupManager = if (Build.VERSION.SDK_INT >= 29) {
            AppStartupManagerImpl(
                timeProvider = timeProvider,
                appStartupLogger = AppStartupLogger(),
                lifecycleFieldProvider = { lifecycleModule.provideLifecycleFieldProvider() },
                startupEventDispatcher = startupEventDispatcher,
                sessionInformationProvider = sessionInformationProvider,
                timeNavigationManager = navigationTracker
            )
        } else {
            AppStartupManagerImplLegacy(
                timeProvider = timeProvider,
                appStartupLogger = AppStartupLogger(),
                lifecycleFieldProvider = { lifecycleModule.provideLifecycleFieldProvider() },
                startupEventDispatcher = startupEventDispatcher,
                sessionInformationProvider = sessionInformationProvider,
                timeNavigationManager = navigationTracker
            )
        }

        // The lifecycle manager combines the chosen startup manager, the visibility manager and
        // the current view tracker with the application, and only the bridge wrapping it is
        // stored.
        lifecycleManagerBridge = OneAgentLifecycleManagerBridgeImpl(
            OneAgentLifecycleManager(
                appStartupManager = appStartupManager,
                onVisibilityCallback = visibilityManager,
                currentViewLifecycleCallback = currentViewTracker,
                application = application
            )
        )

        UserInteractionModule(scope, timeProvider, eventDispatcher, sessionInformationProvider, serverConfigurationDataSource)

        // Interaction handlers record through a tracker that sends events via the shared
        // dispatcher. The touch generator combines a native generator, which uses a masking
        // validator, with a Compose generator, which uses a rect helper. The handler factory also
        // reads the server configuration data source.
        val userInteractionManager = OneAgentUserInteractionManagerImpl(
            userInteractionHandlerFactory = UserInteractionHandlerFactoryImpl(
                scope = scope,
                logger = UserInteractionLogger(),
                userInteractionTracker = UserInteractionTracker(
                    eventDispatcher = eventDispatcher,
                    timeProvider = timeProvider,
                    sessionInformationProvider = sessionInformationProvider,
                ),
                touchUserInteractionGenerator = TouchUserInteractionGeneratorImpl(
                    touchUserInteractionNativeGenerator = TouchUserInteractionNativeGenerator(
                        userInteractionMaskingValidator = UserInteractionMaskingValidator(),
                    ),
                    touchUserInteractionComposeGenerator = TouchUserInteractionComposeGenerator(
                        rectHelper = RectHelperImpl(),
                    ),
                ),
                dataSource = serverConfigurationDataSource,
            ),
        )

        val onCompositionChangeCallback = ProvideUserInteractionManagerCallback()
        // The callback is added to a callbacks collection held on ComposeEventObserverHandler
        // rather than on this component, so each construction adds one more entry there.
        ComposeEventObserverHandler.callbacks.add(onCompositionChangeCallback)

        userInteractionManagerBridge = OneAgentUserInteractionManagerBridgeImpl(userInteractionManager)
    }

    /**
     * Starts as null; nothing in this class assigns it, and close() does not reset it.
     */
    companion object Holder {
        var instance: CoreComponent? = null
    }
}

/**
 * Order matters: the communication manager is shut down while the scope is still alive, and the
 * database is closed only after the scope is cancelled. Cancelling the scope also
 * stops the connectivity checkers and throttler started on it.
 */
internal inline fun CoreComponent.close() {
    this.communicationManager.shutdown()
    scope.cancel()
    storageModule.closeDatabase()
}
