/*
 * Builds the object graph for a messaging feature: a top-level component holds shared settings,
 * scopes and value providers, and hands out factories for three screen components that inject
 * activities. MessagingComponentFactory null-checks its inputs and constructs
 * MessagingComponentImpl, whose initialize wires providers in dependency order. The
 * conversations-list component builds its own providers on top of the parent's, while the
 * conversation and image viewer components build their view model factory afresh on each call.
 * Screen components reach shared state only through their stored MessagingComponentImpl reference.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import zendesk.messaging.android.internal.conversationscreen.MessageContainerFactory;
import zendesk.messaging.android.internal.conversationscreen.MessageLogEntryMapper;
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingStorage;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity;

public abstract class ConversationComponent {
    /**
     * Each call returns a new factory holding no state; the graph itself is only built when create
     * is called on it.
     */
    public static MessagingComponent.Factory factory() {
        return new MessagingComponentFactory();
    }

    /**
     * Top-level component: stores the values given at creation in final fields and builds a chain
     * of value providers from them in initialize.
     */
    public static final class MessagingComponentImpl implements MessagingComponent {
        /**
         * Assigned in initialize, which the constructor calls, so these are set before any screen
         * factory can read them; screen components read several of them directly.
         */
        public ValueProvider environmentProvider;
        public ValueProvider contextProvider;
        public ValueProvider parserProvider;
        public ValueProvider parserAdapterProvider;
        public ValueProvider storageSerializerProvider;
        public ValueProvider storageProvider;
        public ValueProvider messagingStorageProvider;
        public ValueProvider settingsProvider;
        public ValueProvider secondScopeProvider;
        public ValueProvider firstScopeProvider;
        public ValueProvider conversationRepositoryProvider;
        public ValueProvider conversationsSourceProvider;
        /**
         * Self reference handed to each screen factory so child components can read this
         * component's providers and fields; field initializers run before the constructor body, so
         * it is already set when initialize runs.
         */
        public final MessagingComponentImpl messagingComponentImpl = this;
        public final MessagingSettings settings;
        public final RepositoryModule repositoryModule;
        public final Context context;
        public final MessagingScope secondScope;
        public final MessagingScope firstScope;
        public final ConversationsSource conversationsSource;
        public final EventDispatcher eventDispatcher;
        public final ConversationExtras conversationExtras;

        @Override
        public ImageViewerScreenComponent.Factory imageViewerScreenComponentFactory() {
            // Each call returns a new factory bound to this component.
            return new ImageViewerScreenComponentFactory(messagingComponentImpl);
        }

        @Override
        public ConversationScreenComponent.Factory conversationScreenComponentFactory() {
            return new ConversationScreenComponentFactory(messagingComponentImpl);
        }

        @Override
        public ConversationsListScreenComponent.Factory conversationsListScreenComponentFactory() {
            return new ConversationsListScreenComponentFactory(messagingComponentImpl);
        }

        @Override
        public MessagingEnvironment messagingEnvironment() {
            // The provider fields are declared as plain ValueProvider, so values are cast on the
            // way out.
            return (MessagingEnvironment) environmentProvider.get();
        }

        /**
         * Assignment order matters because a field not yet assigned is still null when passed on:
         * moving parserAdapterProvider above parserProvider, for example, would hand null to
         * ParserAdapterFactory.
         */
        public final void initialize(StorageModule storageModule, RepositoryModule repositoryModule,
                EnvironmentModule environmentModule, Context context, MessagingOptions options,
                MessagingSettings settings, ConversationsSource conversationsSource, FileStorage fileStorage,
                EventDispatcher eventDispatcher, MessagingScope firstScope, MessagingScope secondScope,
                ConversationExtras conversationExtras) {
            // Values built by factories are wrapped in CachedProvider.create, while fixed inputs
            // such as the context, settings and scopes are wrapped by FixedValueFactory.
            environmentProvider = CachedProvider.create(EnvironmentFactory.create(environmentModule));
            contextProvider = FixedValueFactory.create(context);
            parserProvider = CachedProvider.create(ParserFactory.create(storageModule));
            // Not wrapped in CachedProvider, unlike the providers around it.
            parserAdapterProvider = ParserAdapterFactory.create(parserProvider);
            storageSerializerProvider = CachedProvider.create(
                    StorageSerializerFactory.create(storageModule, parserAdapterProvider));
            storageProvider = CachedProvider.create(
                    StorageFactory.create(storageModule, contextProvider, storageSerializerProvider));
            messagingStorageProvider = CachedProvider.create(
                    MessagingStorageFactory.create(storageModule, DispatchersFactory.create(), storageProvider));
            settingsProvider = FixedValueFactory.create(settings);
            secondScopeProvider = FixedValueFactory.create(secondScope);
            firstScopeProvider = FixedValueFactory.create(firstScope);
            // Combines the repository module with the context, settings and both scopes; like the
            // parser adapter, it is not wrapped in CachedProvider.
            conversationRepositoryProvider = ConversationRepositoryFactory.create(repositoryModule, contextProvider,
                    settingsProvider, secondScopeProvider, firstScopeProvider);
            conversationsSourceProvider = FixedValueFactory.create(conversationsSource);
        }

        /**
         * Builds a repository directly from the stored fields on every call instead of going
         * through conversationRepositoryProvider; both screen view model factories obtain their
         * repository this way.
         */
        public final ConversationRepository conversationRepository() {
            return ConversationRepositoryFactory.provide(repositoryModule, context, settings, secondScope, firstScope);
        }

        public MessagingComponentImpl(StorageModule storageModule, RepositoryModule repositoryModule,
                EnvironmentModule environmentModule, Context context, MessagingOptions options,
                MessagingSettings settings, ConversationsSource conversationsSource, FileStorage fileStorage,
                EventDispatcher eventDispatcher, MessagingScope firstScope, MessagingScope secondScope,
                ConversationExtras conversationExtras) {
            this.settings = settings;
            this.repositoryModule = repositoryModule;
            this.context = context;
            this.secondScope = secondScope;
            this.firstScope = firstScope;
            this.conversationsSource = conversationsSource;
            this.eventDispatcher = eventDispatcher;
            this.conversationExtras = conversationExtras;
            // Runs after the final fields are assigned, though initialize takes its values from
            // its own parameters.
            initialize(storageModule, repositoryModule, environmentModule, context, options, settings,
                    conversationsSource, fileStorage, eventDispatcher, firstScope, secondScope, conversationExtras);
        }
    }

    /**
     * Conversations-list screen component: builds list-specific providers from its own modules and
     * the activity, reusing the parent's context, parser, settings, repository, source and
     * environment providers.
     */
    public static final class ConversationsListScreenComponentImpl implements ConversationsListScreenComponent {
        public ValueProvider activityProvider;
        public ValueProvider listDispatcherProvider;
        public ValueProvider listBackgroundDispatcherProvider;
        public ValueProvider localeProvider;
        public ValueProvider resourcesProvider;
        public ValueProvider dateFormatterProvider;
        public ValueProvider listSerializerProvider;
        public ValueProvider listStoreAdapterProvider;
        public ValueProvider listStoreProvider;
        public ValueProvider listRepositoryProvider;
        public ValueProvider listEntryMapperProvider;
        public ValueProvider uiStateProvider;
        public ValueProvider listInteractorProvider;
        public ValueProvider viewModelFactoryProvider;
        public final ConversationsListScreenComponentImpl conversationsListScreenComponentImpl = this;
        public final MessagingComponentImpl messagingComponentImpl;

        @Override
        public void inject(ConversationsListActivity activity) {
            injectConversationsListActivity(activity);
        }

        /**
         * Order matters as in the parent: resources need the activity provider, the date formatter
         * needs locale and resources, and the store chain runs serializer, store adapter, store,
         * then repository.
         */
        public final void initialize(ConversationsListModule listModule, ConversationsListStorageModule storageModule,
                AppCompatActivity activity) {
            activityProvider = FixedValueFactory.create(activity);
            listDispatcherProvider = CachedProvider.create(
                    ListDispatcherFactory.create(listModule, DispatchersFactory.create()));
            listBackgroundDispatcherProvider = CachedProvider.create(
                    ListBackgroundDispatcherFactory.create(listModule, DispatchersFactory.create()));
            localeProvider = CachedProvider.create(ListLocaleFactory.create(listModule));
            resourcesProvider = CachedProvider.create(ListResourcesFactory.create(listModule, activityProvider));
            // Parent providers are read from here on, so messagingComponentImpl has to be assigned
            // before initialize runs.
            dateFormatterProvider = CachedProvider.create(DateFormatterFactory.create(
                    messagingComponentImpl.contextProvider, localeProvider, resourcesProvider));
            listSerializerProvider = ListSerializerFactory.create(messagingComponentImpl.parserProvider);
            listStoreAdapterProvider = CachedProvider.create(
                    ListStoreAdapterFactory.create(storageModule, listSerializerProvider));
            listStoreProvider = CachedProvider.create(ListStoreFactory.create(storageModule,
                    messagingComponentImpl.contextProvider, listStoreAdapterProvider));
            listRepositoryProvider = CachedProvider.create(
                    ListRepositoryFactory.create(storageModule, DispatchersFactory.create(), listStoreProvider));
            // The entry mapper combines the date formatter, settings, the conversation repository
            // and the list repository.
            listEntryMapperProvider = CachedProvider.create(ListEntryMapperFactory.create(
                    messagingComponentImpl.contextProvider, dateFormatterProvider,
                    messagingComponentImpl.settingsProvider, messagingComponentImpl.conversationRepositoryProvider,
                    listRepositoryProvider));
            uiStateProvider = CachedProvider.create(ListUiStateFactory.create());
            // The interactor reads conversations from the parent's source and uses the two list
            // dispatchers, the entry mapper and the UI state.
            listInteractorProvider = CachedProvider.create(ListInteractorFactory.create(
                    messagingComponentImpl.conversationsSourceProvider, listDispatcherProvider,
                    listBackgroundDispatcherProvider, listEntryMapperProvider, uiStateProvider));
            // Built last because it depends on the interactor and, through it, on the chain above.
            viewModelFactoryProvider = CachedProvider.create(ListViewModelFactoryCreator.create(listModule,
                    messagingComponentImpl.settingsProvider, messagingComponentImpl.conversationRepositoryProvider,
                    messagingComponentImpl.conversationsSourceProvider, activityProvider, DispatchersFactory.create(),
                    listInteractorProvider, messagingComponentImpl.environmentProvider));
        }

        /**
         * Sets the environment, view model factory, settings and both scopes on the activity, and
         * returns the same activity.
         */
        public final ConversationsListActivity injectConversationsListActivity(ConversationsListActivity activity) {
            ConversationsListInjector.injectEnvironment(activity,
                    (MessagingEnvironment) messagingComponentImpl.environmentProvider.get());
            ConversationsListInjector.injectViewModelFactory(activity,
                    (ConversationsListViewModelFactory) viewModelFactoryProvider.get());
            ConversationsListInjector.injectSettings(activity, messagingComponentImpl.settings);
            ConversationsListInjector.injectSecondScope(activity, messagingComponentImpl.secondScope);
            ConversationsListInjector.injectFirstScope(activity, messagingComponentImpl.firstScope);
            return activity;
        }

        public ConversationsListScreenComponentImpl(MessagingComponentImpl messagingComponentImpl,
                ConversationsListModule listModule, ConversationsListStorageModule storageModule,
                AppCompatActivity activity) {
            // Must come before initialize, which dereferences this field; swapped, initialize
            // would throw a NullPointerException.
            this.messagingComponentImpl = messagingComponentImpl;
            initialize(listModule, storageModule, activity);
        }
    }

    /**
     * Image viewer component: keeps its modules, activity, state owner and bundle, and builds its
     * dependencies on demand rather than through providers.
     */
    public static final class ImageViewerScreenComponentImpl implements ImageViewerScreenComponent {
        public final ImageViewerScreenComponentImpl imageViewerScreenComponentImpl = this;
        public final MessagingComponentImpl messagingComponentImpl;
        public final ConversationScreenModule screenModule;
        public final MessageLogModule messageLogModule;
        public final AppCompatActivity activity;
        public final StateRegistryOwner stateOwner;
        public final Bundle bundle;

        @Override
        public void inject(ImageViewerActivity activity) {
            injectImageViewerActivity(activity);
        }

        /**
         * Builds a new view model factory on each call, with a new ScreenStateHelper, a freshly
         * provided repository and entry mapper, and the parent's settings, source, storage,
         * environment and event dispatcher.
         */
        public final ConversationViewModelFactory viewModelFactory() {
            return ConversationViewModelFactoryCreator.create(screenModule, messagingComponentImpl.settings,
                    messagingComponentImpl.conversationRepository(), messagingComponentImpl.conversationsSource,
                    messageLogEntryMapper(), (MessagingStorage) messagingComponentImpl.messagingStorageProvider.get(),
                    new ScreenStateHelper(), activity,
                    (MessagingEnvironment) messagingComponentImpl.environmentProvider.get(), stateOwner, bundle,
                    messagingComponentImpl.eventDispatcher);
        }

        /**
         * Injects the view model factory first, then the environment, settings and scopes; unlike
         * the conversation screen it injects no event dispatcher or conversation extras.
         */
        public final ImageViewerActivity injectImageViewerActivity(ImageViewerActivity activity) {
            ImageViewerActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            ImageViewerActivityInjector.injectEnvironment(activity,
                    (MessagingEnvironment) messagingComponentImpl.environmentProvider.get());
            ImageViewerActivityInjector.injectSettings(activity, messagingComponentImpl.settings);
            ImageViewerActivityInjector.injectSecondScope(activity, messagingComponentImpl.secondScope);
            ImageViewerActivityInjector.injectFirstScope(activity, messagingComponentImpl.firstScope);
            return activity;
        }

        public final MessageContainerFactory messageContainerFactory() {
            // The container factory is provided from the message log module with labels and a
            // timestamp formatter, both obtained from the module and the activity.
            return MessageContainerFactoryCreator.provide(messageLogModule, messageLogLabels(), timestampFormatter());
        }

        public final MessageLogEntryMapper messageLogEntryMapper() {
            // messageLogLabels and timestampFormatter are each called twice per mapper: once here
            // and once inside messageContainerFactory.
            return MessageLogEntryMapperCreator.provide(messageLogModule, messageContainerFactory(), messageLogLabels(),
                    timestampFormatter());
        }

        public final MessageLogLabels messageLogLabels() {
            return MessageLogLabelsCreator.provide(messageLogModule, activity);
        }

        public final TimestampFormatter timestampFormatter() {
            return TimestampFormatterCreator.provide(messageLogModule, activity);
        }

        public ImageViewerScreenComponentImpl(MessagingComponentImpl messagingComponentImpl,
                ConversationScreenModule screenModule, MessageLogModule messageLogModule, AppCompatActivity activity,
                StateRegistryOwner stateOwner, Bundle bundle) {
            this.messagingComponentImpl = messagingComponentImpl;
            this.screenModule = screenModule;
            this.messageLogModule = messageLogModule;
            this.activity = activity;
            this.stateOwner = stateOwner;
            this.bundle = bundle;
        }
    }

    /**
     * Conversation screen component: built the same way as the image viewer component, but injects
     * a ConversationActivity with more values.
     */
    public static final class ConversationScreenComponentImpl implements ConversationScreenComponent {
        public final ConversationScreenComponentImpl conversationScreenComponentImpl = this;
        public final MessagingComponentImpl messagingComponentImpl;
        public final ConversationScreenModule screenModule;
        public final MessageLogModule messageLogModule;
        public final AppCompatActivity activity;
        public final StateRegistryOwner stateOwner;
        public final Bundle bundle;

        @Override
        public void inject(ConversationActivity activity) {
            injectConversationActivity(activity);
        }

        /**
         * Same arguments as the image viewer's viewModelFactory; a new factory is built on each
         * call.
         */
        public final ConversationViewModelFactory viewModelFactory() {
            return ConversationViewModelFactoryCreator.create(screenModule, messagingComponentImpl.settings,
                    messagingComponentImpl.conversationRepository(), messagingComponentImpl.conversationsSource,
                    messageLogEntryMapper(), (MessagingStorage) messagingComponentImpl.messagingStorageProvider.get(),
                    new ScreenStateHelper(), activity,
                    (MessagingEnvironment) messagingComponentImpl.environmentProvider.get(), stateOwner, bundle,
                    messagingComponentImpl.eventDispatcher);
        }

        /**
         * Sets the view model factory, event dispatcher, environment, settings, both scopes and
         * the conversation extras, then returns the same activity.
         */
        public final ConversationActivity injectConversationActivity(ConversationActivity activity) {
            ConversationActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            ConversationActivityInjector.injectEventDispatcher(activity, messagingComponentImpl.eventDispatcher);
            ConversationActivityInjector.injectEnvironment(activity,
                    (MessagingEnvironment) messagingComponentImpl.environmentProvider.get());
            ConversationActivityInjector.injectSettings(activity, messagingComponentImpl.settings);
            ConversationActivityInjector.injectSecondScope(activity, messagingComponentImpl.secondScope);
            ConversationActivityInjector.injectFirstScope(activity, messagingComponentImpl.firstScope);
            ConversationActivityInjector.injectConversationExtras(activity, messagingComponentImpl.conversationExtras);
            return activity;
        }

        public final MessageContainerFactory messageContainerFactory() {
            return MessageContainerFactoryCreator.provide(messageLogModule, messageLogLabels(), timestampFormatter());
        }

        public final MessageLogEntryMapper messageLogEntryMapper() {
            return MessageLogEntryMapperCreator.provide(messageLogModule, messageContainerFactory(), messageLogLabels(),
                    timestampFormatter());
        }

        public final MessageLogLabels messageLogLabels() {
            return MessageLogLabelsCreator.provide(messageLogModule, activity);
        }

        public final TimestampFormatter timestampFormatter() {
            return TimestampFormatterCreator.provide(messageLogModule, activity);
        }

        public ConversationScreenComponentImpl(MessagingComponentImpl messagingComponentImpl,
                ConversationScreenModule screenModule, MessageLogModule messageLogModule, AppCompatActivity activity,
                StateRegistryOwner stateOwner, Bundle bundle) {
            this.messagingComponentImpl = messagingComponentImpl;
            this.screenModule = screenModule;
            this.messageLogModule = messageLogModule;
            this.activity = activity;
            this.stateOwner = stateOwner;
            this.bundle = bundle;
        }
    }

    /**
     * Each screen factory holds the parent component and builds a new screen component with fresh
     * modules on every create call.
     */
    public static final class ConversationsListScreenComponentFactory implements ConversationsListScreenComponent.Factory {
        public final MessagingComponentImpl messagingComponentImpl;

        @Override
        public ConversationsListScreenComponent create(AppCompatActivity activity) {
            // Only the activity is checked here, before any provider is built.
            NullChecks.checkNotNull(activity);
            return new ConversationsListScreenComponentImpl(messagingComponentImpl, new ConversationsListModule(),
                    new ConversationsListStorageModule(), activity);
        }

        public ConversationsListScreenComponentFactory(MessagingComponentImpl messagingComponentImpl) {
            this.messagingComponentImpl = messagingComponentImpl;
        }
    }

    public static final class ImageViewerScreenComponentFactory implements ImageViewerScreenComponent.Factory {
        public final MessagingComponentImpl messagingComponentImpl;

        @Override
        public ImageViewerScreenComponent create(AppCompatActivity activity, StateRegistryOwner stateOwner,
                Bundle bundle) {
            NullChecks.checkNotNull(activity);
            NullChecks.checkNotNull(stateOwner);
            // The bundle is passed through without a check, unlike the activity and state owner.
            return new ImageViewerScreenComponentImpl(messagingComponentImpl, new ConversationScreenModule(),
                    new MessageLogModule(), activity, stateOwner, bundle);
        }

        public ImageViewerScreenComponentFactory(MessagingComponentImpl messagingComponentImpl) {
            this.messagingComponentImpl = messagingComponentImpl;
        }
    }

    public static final class ConversationScreenComponentFactory implements ConversationScreenComponent.Factory {
        public final MessagingComponentImpl messagingComponentImpl;

        @Override
        public ConversationScreenComponent create(AppCompatActivity activity, StateRegistryOwner stateOwner,
                Bundle bundle) {
            NullChecks.checkNotNull(activity);
            NullChecks.checkNotNull(stateOwner);
            // Fresh modules per call, so two conversation screens share only the parent component.
            return new ConversationScreenComponentImpl(messagingComponentImpl, new ConversationScreenModule(),
                    new MessageLogModule(), activity, stateOwner, bundle);
        }

        public ConversationScreenComponentFactory(MessagingComponentImpl messagingComponentImpl) {
            this.messagingComponentImpl = messagingComponentImpl;
        }
    }

    public static final class MessagingComponentFactory implements MessagingComponent.Factory {
        @Override
        public MessagingComponent create(Context context, MessagingOptions options, MessagingSettings settings,
                ConversationsSource conversationsSource, FileStorage fileStorage, EventDispatcher eventDispatcher,
                MessagingScope firstScope, MessagingScope secondScope, ConversationExtras conversationExtras) {
            // All nine inputs are checked before any module or provider is built.
            NullChecks.checkNotNull(context);
            NullChecks.checkNotNull(options);
            NullChecks.checkNotNull(settings);
            NullChecks.checkNotNull(conversationsSource);
            NullChecks.checkNotNull(fileStorage);
            NullChecks.checkNotNull(eventDispatcher);
            NullChecks.checkNotNull(firstScope);
            NullChecks.checkNotNull(secondScope);
            NullChecks.checkNotNull(conversationExtras);
            // New modules are created for each component, so separate components share no module
            // instances.
            return new MessagingComponentImpl(new StorageModule(), new RepositoryModule(), new EnvironmentModule(),
                    context, options, settings, conversationsSource, fileStorage, eventDispatcher, firstScope,
                    secondScope, conversationExtras);
        }

        public MessagingComponentFactory() {}
    }
}
