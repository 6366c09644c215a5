/*
 * Declares CASAppOpen as a ScreenAdContent implementation with no body.
 */
package com.velvovik.sdk.screen

public class CASAppOpen : ScreenAdContent
