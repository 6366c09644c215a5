/*
 * Declares CASBuilderInfo, a public interface with no members of its own.
 */
package com.velvovik.sdk.base

public interface CASBuilderInfo
