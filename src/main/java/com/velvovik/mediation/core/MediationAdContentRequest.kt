/*
 * Declares an interface that adds no members to MediationAdUnitRequest.
 */
package com.velvovik.mediation.core

interface MediationAdContentRequest : MediationAdUnitRequest
