/*
 * Toggles the team-message push setting stored in DeviceSettings. It then sets the settings
 * screen's switch by reading the stored value back, so the switch shows what was saved rather than
 * its own tap state.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BloodAssistant.data.DeviceSettings;

final class TeamMessagePushClickListener implements View.OnClickListener
{
    final SettingsActivity activity;

    TeamMessagePushClickListener(SettingsActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        DeviceSettings deviceSetting = DeviceSettings.getDeviceSetting(this.activity.getApplicationContext());
        deviceSetting.setIsTeamMessagePush1(!deviceSetting.getIsTeamMessagePush());
        this.activity.mTeanMsgPush.setChecked(deviceSetting.getIsTeamMessagePush());
    }
}
