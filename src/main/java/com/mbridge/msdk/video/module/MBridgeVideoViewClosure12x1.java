/*
 * Handles taps on the video view once the no-double-click base class lets them through: it records
 * on the campaign which kind of view was tapped, then either runs one routine of the owning video
 * view when the reward template type is 902, or passes "video_play_click" to another.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.NoDoubleClickListener;

final class MBridgeVideoViewClosure12x1 extends NoDoubleClickListener {
    final MBridgeVideoView$12 parent;

    MBridgeVideoViewClosure12x1(MBridgeVideoView$12 parent) {
        super();
        this.parent = parent;
    }

    @Override
    protected final void onNoDoubleClick(final View view) {
        // Click source: 1 when a text view was tapped, 2 otherwise
        if (view instanceof TextView) {
            parent.mbridgeVideoView.campaign.setTriggerClickSource(1);
        }
        else {
            parent.mbridgeVideoView.campaign.setTriggerClickSource(2);
        }
        // Campaigns with no reward template mode fail the null check and take the
        // "video_play_click" branch.
        if (parent.mbridgeVideoView.campaign.getRewardTemplateMode() != null && parent.mbridgeVideoView.campaign.getRewardTemplateMode().getTemplateType() == 902) {
            MBridgeVideoView.access$38000(parent.mbridgeVideoView);
        }
        else {
            MBridgeVideoView.access$37900(parent.mbridgeVideoView, "video_play_click");
        }
    }
}
