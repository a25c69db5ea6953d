/*
 * Declares the contract for feature-flag checks keyed by FeatureKey: a readiness check, plain and
 * override-aware enabled checks, and typed reads of a named payload element as OptimizelyJSON or a
 * boxed primitive. It also holds a SessionHandler through a getter and setter.
 */
package unnamed;

import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey;
import com.optimizely.ab.optimizelyjson.OptimizelyJSON;

import java.util.Map;

public interface AbFeatureProvider {

  void setFeatureConfig(SessionHandler value);
  SessionHandler getFeatureConfig();
  boolean isReady();
  boolean isEnabled(FeatureKey featureKey);
  boolean isEnabledWithOverrides(FeatureKey featureKey, Map<String, String> overrides);
  OptimizelyJSON getFeatureValue(FeatureKey featureKey, String payloadElementName);
  Boolean getBooleanValue(FeatureKey featureKey, String payloadElementName);
  Integer getIntValue(FeatureKey featureKey, String payloadElementName);
  Double getDoubleValue(FeatureKey featureKey, String payloadElementName);
  String getStringValue(FeatureKey featureKey, String payloadElementName);
}
