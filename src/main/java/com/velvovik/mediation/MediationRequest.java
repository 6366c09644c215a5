package com.velvovik.mediation;

import ads.AdSize;

import org.json.JSONException;

public interface MediationRequest {

    /**
     * Generates a string key for the request.
     *
     * @param adUnitId         Loading Ad Unit ID
     * @param networkKey       current network key
     * @param params           request params
     * @param buildForCacheUse build the key for cache use
     * @param addCAPrefix      add a prefix at the begin of key
     */
    String buildKey(
            String adUnitId,
            int networkKey,
            AdSize params,

            boolean buildForCacheUse,
            boolean addCAPrefix
    );

    String getNetworkName();

    String getId();

    MediationData toMediationData() throws JSONException;

    int getPriority();

    void destroy();

    // Applies the default arguments of buildKey selected by the bit mask
    abstract class DefaultImpls {
        /**
         * The bit mask i picks which trailing arguments fall back to defaults: bit 4 sets params
         * to null, bit 8 sets buildForCacheUse to false, bit 16 sets addCAPrefix to false. For
         * example, i = 12 keeps addCAPrefix but passes null params and false for buildForCacheUse.
         */
        public static String buildKey(MediationRequest instance, String adUnitId, int networkKey, AdSize params, boolean buildForCacheUse, boolean addCAPrefix, int i, Object object) {
            // A non-null marker means a super call with defaults, which this helper rejects.
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: key");
            }
            return instance.buildKey(adUnitId, networkKey, (i & 4) != 0 ? null : params, (i & 8) != 0 ? false : buildForCacheUse, (i & 16) != 0 ? false : addCAPrefix);
        }
    }
}
