/*
 * Member-less marker interface marked deprecated, so every reference raises a deprecation warning.
 */
package com.velvovik.mediation.api

@Deprecated("No longer supported")
interface MediationLoadAdBuilder
