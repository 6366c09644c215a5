/*
 * Dialog listener for one campaign: confirming hands the campaign to the controller's click
 * handler with the controller's unit id, and cancelling or closing does nothing.
 */
package com.mbridge.msdk.mbnative.controller;

import com.mbridge.msdk.foundation.entity.CampaignEx;

final class NativeControllerClosure8 implements com.mbridge.msdk.widget.dialog.DialogListener
{
    final NativeController controller;

    NativeControllerClosure8(NativeController nativecontroller, CampaignEx campaignex)
    {
        controller = nativecontroller;
        campaign = campaignex;
    }

    @Override
    public final void onConfirm()
    {
        // Runs before the controller call below, which is skipped if handleClick throws.
        controller.campaignClickHandler.handleClick(campaign, controller.unitId);
        NativeController.access$33800(controller, campaign);
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onClose()
    {
    }

    final CampaignEx campaign;
}
