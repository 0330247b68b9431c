package comm.cchong.PersonCenter.MyMsg;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Activities.G7Activity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.PersonCenter.link.UrlQueryOperation;

@ContentView(id = R.layout.activity_msg_proc)
public class MsgProcDlgActivity extends G7Activity
{
    public MsgProcDlgActivity()
    {
        super();
    }

	@IntentArgs(key = "z5")
	private String url = "";

	private void setWebCmd(){
		try
		{
			if(TextUtils.isEmpty(url))return;
			
			MsgProcCallback callback = new MsgProcCallback(this, this);
			UrlQueryOperation op = new UrlQueryOperation(url, callback);
			RequestScheduler scheduler = new RequestScheduler(this);
			scheduler.sendOperation(op);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		setWebCmd();
	}		
}
