/*
 * Empty marker interface declaring no members, so implementers need no methods.
 */
package com.velvovik.mediation.api

interface MediationInitAdBuilder
