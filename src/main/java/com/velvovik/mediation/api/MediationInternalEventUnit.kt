/*
 * Declares MediationInternalEventUnit, an interface with no members of its own.
 */
package com.velvovik.mediation.api

interface MediationInternalEventUnit
