/*
 * Adds a RequestScheduler bound to the host activity, created on the first getScheduler call and
 * destroyed in onDestroy only if one was made.
 */
package comm.cchong.Common.BaseFragment;

import comm.cchong.BloodAssistant.net.RequestScheduler;

public class CCCheckNetworkFragment extends CCCheckFragment
{
	protected RequestScheduler scheduler;

	public RequestScheduler getScheduler()
	{
		if (scheduler == null)
		{
			scheduler = new RequestScheduler(getActivity());
		}
		return scheduler;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (scheduler != null)
		{
			scheduler.destroy();
		}		
	}
}
