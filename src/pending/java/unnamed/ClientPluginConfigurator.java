/*
 * Configures one of two client plugins from a shared ToolbarBinding, chosen by mode. Mode 0
 * registers a JSON converter on a content-negotiation config, and any other mode copies a log
 * level and a logger into logging settings. Each call returns the Unit value, so the object can
 * serve as a Kotlin configuration lambda.
 */
package unnamed;

import io.ktor.client.plugins.logging.LogLevel;

import kotlin.jvm.functions.Function1;

public final class ClientPluginConfigurator
        implements Function1 {
    public final int mode;
    public final ToolbarBinding config;

    public ClientPluginConfigurator(ToolbarBinding config, int mode) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final Object invoke(final Object argument) {
        switch (mode) {
            case 0:
                {
                    NegotiationConfig negotiation = (NegotiationConfig) argument;
                    negotiation.getClass();
                    JsonFormat json = (JsonFormat) this.config.json;
                    HttpContentType contentType = ContentTypes.JSON;
                    io.ktor.serialization.kotlinx.a converter = new io.ktor.serialization.kotlinx.a(json);
                    ContentMatcher matcher;
                    // The content type is compared with itself; when that matches, the shared JSON
                    // matcher is used instead of a TypedWrapper around the content type.
                    if (contentType.matches(contentType)) {
                        matcher = JsonMediaTypeMatcher.INSTANCE;
                    } else {
                        matcher = new TypedWrapper(contentType, 22);
                    }
                    ConverterRegistration registration = new ConverterRegistration(converter, contentType, matcher);
                    negotiation.registrations.add(registration);
                    break;
                }
            default:
                {
                    // Any mode other than 0 lands here, so the argument must be a LoggingSettings,
                    // or the cast fails.
                    LoggingSettings settings = (LoggingSettings) argument;
                    settings.getClass();
                    // A null level fails before anything is set, but a null logger fails only
                    // after the level has already been assigned.
                    LogLevel level = (LogLevel) this.config.logLevel;
                    level.getClass();
                    settings.level = level;
                    HttpLogger logger = (HttpLogger) this.config.logger;
                    logger.getClass();
                    settings.logger = logger;
                }
        }
        return UnitValue.INSTANCE;
    }
}
