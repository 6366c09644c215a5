/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package com.velvovik.mediation;

public interface MediationTag {
}
