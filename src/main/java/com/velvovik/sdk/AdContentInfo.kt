package com.velvovik.sdk

/**
 * Both members may return null when the creative or source network is unknown.
 */
public interface AdContentInfo {


    /**
     * The ad creative ID of this ad.
     *
     * This ID can be used as a debugging tool in cases where you need the ad creative ID
     * to use as a means to identify an ad.
     */
    public val creativeId: String?

    /**
     * Return the name of the network that filled the latest impression.
     */
    public fun getAdSourceName(): String?

}
