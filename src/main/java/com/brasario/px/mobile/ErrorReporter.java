/*
 * Reports SDK errors as JSON posts run on an executor through a Connector, over two routes:
 * reportMessage sends plain messages to serverLogUrl, and reportFlowError sends structured records
 * to adminConsoleUrl, falling back to reportMessage when no console URL is set. Both routes need
 * the enabled flags and a successful init, are sampled at a percentage, and send each ErrorType at
 * most once per instance through their own set. configure tunes these gates and URLs from
 * "serverLog" settings, while sendMessage posts directly with none of the checks.
 */
package com.brasario.px.mobile;

import android.text.TextUtils;
import android.util.Log;

import com.brasario.px.mobile.internal.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter {

    public ExecutorService executor;
    public String apiKey;
    public JSONObject mobileContext;
    public Connector connector;
    public Sampler sampler;
    public boolean initialized = false;
    /**
     * Sized to the number of error types; a type is added once postLog has been called for it, not
     * once delivery succeeds.
     */
    public final Set sentMessageTypes = new HashSet(ErrorType.values().length);
    public final Set sentFlowTypes = new HashSet(ErrorType.values().length);

    public enum ErrorType {
        ENGAGEMENT_MISSING_ELEMENT,
        FILE_SYSTEM_ERROR,
        INVALID_REQUIRED_PARAM,
        NETWORK_ERROR,
        GENERAL_ERROR
    }

    public enum EventType {
        SESSION_INITIALIZED, IDENTIFY, CUSTOM, SCREEN
    }

    public interface Sampler {
        boolean shouldSample(int probability);
    }

    public static class DefaultSampler implements Sampler {
        public final Random random = new Random();

        @Override
        public boolean shouldSample(int probability) {
            // nextInt(100) yields 0..99, so probability 50 passes 50 of the 100 values, 0 never
            // passes and 100 always does.
            return random.nextInt(100) < probability;
        }
    }

    public boolean enabled = true;
    public boolean serverLogEnabled = true;
    /**
     * Percentage chance, 0..100, that a report is sent.
     */
    public int probability = 50;
    public String serverLogUrl = null;
    public String adminConsoleUrl = null;

    private static final String LOG_URL = "/rte/v1/error/log";

    public void reportMessage(ErrorType errorType, String message) {
        if (!enabled || !serverLogEnabled || !initialized) return;
        try {
            if (TextUtils.isEmpty(message)) return;
            // Sampling runs before the duplicate check, so a failed roll leaves the type free to
            // be sent later.
            if (!sampler.shouldSample(probability)) return;
            JSONObject messageData = new JSONObject();
            messageData.put("message", message);
            messageData.put("apiKey", apiKey);
            messageData.put("mobileContext", mobileContext);
            if (!sentMessageTypes.contains(errorType)) {
                postLog(executor, connector, serverLogUrl, messageData);
                sentMessageTypes.add(errorType);
            }
        } catch (Throwable ignored) {
        }
    }

    public void reportTrackingError(ErrorType errorType, Throwable throwable,
                             ErrorReporter.EventType eventType, String paramName, String guid) {
        if (!initialized) return;
        if (TextUtils.isEmpty(paramName)) return;
        try {
            JSONObject innerData = new JSONObject();
            innerData.put("eventType", eventType);
            innerData.put("paramName", paramName);
            // The guid argument travels on as accountId and is sent under "aptrinsicId" when
            // non-empty.
            reportFlowError(errorType, throwable, "TRACKING", "analyticsErrorData", innerData, guid);
        } catch (JSONException ignored) {
        }
    }

    public final void reportFlowError(ErrorType errorType, Throwable throwable, String flowType,
                                 String innerDataKey, JSONObject innerData, String accountId) {
        if (!enabled || !serverLogEnabled) return;
        // Without a console URL, a report with an exception degrades to a plain message of its
        // getMessage text; one without an exception is dropped by the URL check below.
        if (TextUtils.isEmpty(adminConsoleUrl) && throwable != null) {
            reportMessage(errorType, throwable.getMessage());
            return;
        }
        try {
            if (!initialized) return;
            if (TextUtils.isEmpty(flowType)) return;
            if (TextUtils.isEmpty(innerDataKey)) return;
            if (innerData == null) return;
            if (adminConsoleUrl == null || adminConsoleUrl.trim().length() == 0) return;
            // A type already sent on this route, or a failed sampling roll, ends the call before
            // any JSON is built.
            if (sentFlowTypes.contains(errorType)) return;
            if (!sampler.shouldSample(probability)) return;
            JSONObject flowData = new JSONObject();
            if (!TextUtils.isEmpty(accountId)) {
                flowData.put("aptrinsicId", accountId);
            }
            flowData.put("flowType", flowType);
            flowData.put("mobileContext", mobileContext);
            flowData.put("errorType", errorType);
            flowData.put("exceptionDetails", throwable);
            flowData.put(innerDataKey, innerData);
            postLog(executor, connector, adminConsoleUrl, flowData);
            sentFlowTypes.add(errorType);
        } catch (Throwable ignored) {

        }
    }

    public void init(String apiKey, ExecutorService executor, MobileContext mobileContext, Connector connector,
                     Sampler sampler) {
        try {
            // Any failure here, a missing context included, leaves initialized false, so
            // reportMessage, reportTrackingError and reportFlowError send nothing.
            if (mobileContext == null) throw new RuntimeException("Need context");
            this.apiKey = apiKey;
            this.executor = executor;
            this.mobileContext = mobileContext.toJsonObject();
            this.connector = connector;
            // A URL already set by configure is kept; otherwise the default relative path is used.
            if (serverLogUrl == null) {
                serverLogUrl = LOG_URL;
            }
            if (sampler == null) {
                sampler = new DefaultSampler();
            }
            this.sampler = sampler;
            initialized = true;
        } catch (Throwable ignored) {
            initialized = false;
        }
    }

    public void sendMessage(ExecutorService executor, Connector connector, MobileContext mobileContext,
                     String apiKey, String message) {
        try {
            // Skips the enabled, initialized, sampling and once-per-type checks; a null
            // mobileContext ends in an exception that is swallowed.
            if (TextUtils.isEmpty(message)) return;
            JSONObject messageData = new JSONObject();
            messageData.put("message", message);
            messageData.put("apiKey", apiKey);
            messageData.put("mobileContext", mobileContext.toJsonObject());
            postLog(executor, connector, LOG_URL, messageData);
        } catch (Throwable ignored) {

        }
    }

    public final void postLog(ExecutorService executor, final Connector connector,
                         final String url, final JSONObject log) {
        // Blank URLs are ignored, which is how an unset route quietly sends nothing.
        if (url == null || url.trim().length() == 0) return;
        try {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    Connector.Connection request = null;
                    try {
                        request = connector.openConnection(url, Connector.Connection.Type.SERVER_LOG);
                        OutputStream outputStream = request.outputStream;
                        // The body is the JSON text encoded as UTF-8; write and close failures are
                        // ignored, and closeQuietly releases the connection on every path.
                        outputStream.write(log.toString().getBytes("UTF-8"));
                        outputStream.close();
                        request.close();
                    } catch (IOException ignored) {
                    } finally {
                        Utils.closeQuietly(request);
                    }
                }
            });
        } catch (Throwable throwable) {
            // submit can throw, e.g. RejectedExecutionException from a shut-down executor or a
            // NullPointerException for a null one; this is only logged.
            Log.d("temp", "error", throwable);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void configure(ConfigData settings) {
        if (settings == null) return;
        ValueMap serverLogSettings = ValueMap.getValueMap(settings,
                "serverLog", true);
        // A missing "enabled" key keeps the current value instead of resetting it.
        serverLogEnabled = serverLogSettings.getBoolean("enabled", serverLogEnabled);
        if (serverLogSettings.containsKey("probability")) {
            int probability = serverLogSettings.getInt("probability", this.probability);
            // Out-of-range values are ignored: 150 keeps the previous probability.
            if (probability >= 0 && probability <= 100) {
                this.probability = probability;
            }
        }
        // Each URL is replaced only when its key is present, so partial settings leave the other
        // URL as it was.
        if (serverLogSettings.containsKey("serverLogzURL")) {
            serverLogUrl = serverLogSettings.getString("serverLogzURL");
        }
        if (serverLogSettings.containsKey("adminConsoleURL")) {
            adminConsoleUrl = serverLogSettings.getString("adminConsoleURL");
        }
    }
}
