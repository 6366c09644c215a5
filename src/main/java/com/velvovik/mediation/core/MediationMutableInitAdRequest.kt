/*
 * Declares an interface that adds no members to MediationInitAdRequest.
 */
package com.velvovik.mediation.core

interface MediationMutableInitAdRequest : MediationInitAdRequest
