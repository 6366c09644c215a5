/*
 * Declares a sealed interface, so its direct implementations must be in this module and package.
 */
package com.velvovik.sdk.screen

public sealed interface ScreenAdContent
