package com.velvovik.mediation

/**
 * Nullable Boolean members use null for an undefined state, which is distinct from an explicit
 * false.
 */
interface MediationUserPrivacy {

    /**
     * GDPR consent for vendors, or `null` if undefined.
     */
    val gdprConsent: Boolean?

    /**
     * Consent for the given privacy consent type, or `null` if undefined.
     * @param forType privacy consent type
     */
    fun getConsent(forType: Int): Boolean?

    val consentString: String

    /**
     * Nullable, unlike consentString, so callers must handle a missing source.
     */
    val consentSource: String?

    /**
     * CCPA consent for vendors, or `null` if undefined.
     */
    val ccpaConsent: Boolean?

    /**
     * Check if app is labeled for child-directed.
     */
    val isAgeRestricted: Boolean
}
