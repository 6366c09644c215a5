package com.velvovik.sdk.screen

import com.velvovik.sdk.AdContentInfo

public interface OnRewardEarnedListener {

    /**
     * Called when the user has earned a reward.
     */
    public fun onUserEarnedReward(info: AdContentInfo)

}
