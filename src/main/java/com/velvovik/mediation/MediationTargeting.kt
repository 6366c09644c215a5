/*
 * Declares MediationTargeting, an interface with no members of its own.
 */
package com.velvovik.mediation

interface MediationTargeting
