/*
 * Maps a tapped tab container to its index by searching TabBar's id array, then selects that tab
 * and notifies the callback; unknown ids and a null callback are ignored.
 */
package comm.cchong.Common.View;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final TabBar tabBar;
	
	TabClickListener(TabBar tabBar){
		super();
		this.tabBar = tabBar;
	}
	public final void onClick(View view){
		if(this.tabBar.mCallback != null){
			int i;
			for(i = 0; TabBar.sRelativeLayoutIds.length > i; ++i){
				if(TabBar.sRelativeLayoutIds[i] == view.getId()) break;
			}
			
			if (i ==  TabBar.sRelativeLayoutIds.length){
				i = -1;
			}
			if(i != -1)
			{
				this.tabBar.setSelectedIndex(i);
				this.tabBar.mCallback.tabIndexClicked(i); 
			}
		}
	}
}
