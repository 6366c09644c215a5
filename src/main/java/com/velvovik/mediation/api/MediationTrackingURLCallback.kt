/*
 * Declares MediationTrackingURLCallback, an interface with an empty body.
 */
package com.velvovik.mediation.api

interface MediationTrackingURLCallback {

}
