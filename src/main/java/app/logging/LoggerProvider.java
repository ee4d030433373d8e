/*
 * Builds the app's logger on demand. It registers a LogsFeature, built around a new EventMapper,
 * with the SDK core, raises SDK verbosity, then looks the "logs" feature back up. If the feature
 * is found, logs go to a RemoteLogHandler wired to that feature's logger name and data writer. If
 * not, an error is reported through the core's internal logger and a NoOpLogHandler is used, so
 * invoke still returns an AppLogger. Three fixed attributes are added before the logger is
 * returned.
 */
package app.logging;

import functions.NoArgFunction;

import handlers.LogHandler;
import handlers.RemoteLogHandler;

import labels.InternalLogger;

import loggen.LogGenerator;

import loggers.AppLogger;
import loggers.LoggerMessages;

import logsfeature.LogsFeature;

import mapping.EventMapper;

import noop.NoOpLogHandler;

import sampling.RateSampler;

import sdk.FeatureScope;
import sdk.SdkCore;

import sdkentry.SdkEntryPoint;

public final class LoggerProvider implements NoArgFunction {
    @Override
    public final Object invoke() {
        EventMapper eventMapper = new EventMapper<>();
        SdkCore sdkCore = (SdkCore) SdkEntryPoint.getInstance(null);
        sdkCore.registerFeature(new LogsFeature(sdkCore, eventMapper));
        SdkEntryPoint.verbosity = 3;
        SdkCore loggingCore = (SdkCore) SdkEntryPoint.getInstance(null);
        FeatureScope scope = loggingCore.getFeature("logs");
        // A null scope leaves logsFeature null, which selects the error-and-no-op path below.
        LogsFeature logsFeature = scope != null ? (LogsFeature) scope.unwrap() : null;
        LogHandler handler;
        if (100.0F > 0.0F) {
            if (logsFeature != null) {
                handler = new RemoteLogHandler(logsFeature.loggerName, new LogGenerator(loggingCore.getName()), loggingCore, logsFeature.dataWriter, false, false, new RateSampler<>(100.0F), -1);
            } else {
                InternalLogger.Defaults.log(loggingCore.getInternalLogger(), InternalLogger.Level.ERROR, InternalLogger.Target.USER, LoggerMessages.missingFeature, null, false, 56);
                handler = new NoOpLogHandler();
            }
        } else {
            handler = new NoOpLogHandler();
        }
        AppLogger logger = new AppLogger(handler);
        logger.addAttribute("human-readable-id", "sampletaxi");
        logger.addAttribute("booking-channel-id", "YOUR_BOOKING_CHANNEL_ID");
        logger.addAttribute("product-version-name", "4.11.0");
        return logger;
    }
}
