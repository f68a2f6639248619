/*
 * Runs the configuration steps for a boot event on the held ConfigurationExtension. It first reads
 * the string stored under "config.last.rules.url" and, when StringUtils.a returns false for it and
 * platform services exist, builds a RulesRemoteDownloader and hands a value computed from the
 * downloader's fields to extension.r. It then calls extension.t and tries three sources in order,
 * stopping at the first that applies: the ConfigurationDownloader for extension.p's value,
 * extension.q with "ADBMobileConfig.json", and a non-empty extension.m.
 */
package com.adobe.marketing.mobile;

class ConfigurationListenerBootEvent extends ModuleEventListener<ConfigurationExtension> {
    public ConfigurationListenerBootEvent(final ConfigurationExtension extension, final EventType eventType, final EventSource eventSource) {
        super(extension, eventType, eventSource);
    }

    @Override
    public final void d(final Event event) {
        final ConfigurationExtension extension = a;
        final LocalStorageService.DataStore cacheDataStoreLocation = extension.n();
        String seenRulesURLInDataStore = null;

        // A null store is logged and leaves the URL null rather than throwing.
        if (cacheDataStoreLocation != null) {
            // The cast requires the returned DataStore to be an AndroidDataStore; any other
            // implementation throws ClassCastException here.
            seenRulesURLInDataStore = ((AndroidDataStore) cacheDataStoreLocation).a.getString("config.last.rules.url", null);
            Log.c("ConfigurationExtension", "Last known rules URL loaded from persistence - %s", seenRulesURLInDataStore);
        } else {
            Log.a("ConfigurationExtension", "%s (Storage Service), unable to load the last known rules URL from persistence", "Unexpected Null Value");
        }

        if (!StringUtils.a(seenRulesURLInDataStore)) {
            final PlatformServices platformServices = extension.g;

            // Without platform services no downloader is built, so this step is skipped and boot
            // continues.
            if (platformServices != null) {
                try {
                    final RemoteDownloader downloader =
                            new RulesRemoteDownloader(platformServices.a(), platformServices.d(), platformServices.f(), seenRulesURLInDataStore, "configRules");

                    final String path = downloader.d;
                    final String pathMD5 = downloader.a.e(downloader.c, path);

                    extension.r(pathMD5);
                } catch (final MissingPlatformServicesException e) {
                    Log.a("ConfigurationExtension", "Unable to read cached remote rules. Exception: (%s)", e);
                }
            }
        }

        Log.c("ConfigurationExtension", "Processing boot configuration event");
        // load cached configuration, if any
        extension.t();
        final String rulesUrl = extension.p();

        if (!StringUtils.a(rulesUrl)) {
            extension.h.b(rulesUrl);
            final ConfigurationDownloader configurationDownloader = extension.m(rulesUrl);

            // A null downloader falls through to the "ADBMobileConfig.json" step.
            if (configurationDownloader != null) {
                final String cachedConfig = configurationDownloader.g();

                if (!StringUtils.a(cachedConfig)) {
                    Log.a("ConfigurationExtension", "Cached configuration loaded. \n %s", cachedConfig);
                    // The third argument is false here, while the extension.m path passes true;
                    // returning keeps the later sources from overriding this configuration.
                    extension.k(cachedConfig, event, false);
                    return;
                } else {
                    Log.c("ConfigurationExtension", "Nothing is loaded from cached file");
                }
            }
        }

        // if no configuration is loaded until now load configuration from ADBMobileConfig
        if (extension.q(event, "ADBMobileConfig.json")) {
            return;
        }

        // if no configuration is loaded until now load configuration from launch
        if (!extension.m.a.isEmpty()) {
            extension.j(event, extension.m, true);
            return;
        }
    }
}
