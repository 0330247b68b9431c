/*
 * Opens UserPageDetailActivity for the author of a timeline row when the avatar is tapped. The
 * row's username is passed under the key "username".
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class UserAvatarClickListener implements View.OnClickListener
{
    final UserTimelineItemHolder holder;
    
    final Context           context;
    final UserTopicInfo     user;
    
    UserAvatarClickListener(UserTimelineItemHolder userTimelineItemHolder, Context context, UserTopicInfo user)
    {
        this.holder = userTimelineItemHolder;
        this.context = context;
        this.user = user;
    }

    @Override
    public final void onClick(View arg0)
    {
        NV.o(context, UserPageDetailActivity.class, "username", user.username);
    }
}
