/*
 * Answers vendor questions from HostConfig.Vendor. isNoSoftVendor looks it up in the
 * no_software_vendors string array, and each isVendor method compares it with one fixed name.
 */
package comm.cchong.Common.Utility;

import android.content.Context;

import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BreathRatePro.R;

public final class VendorChecker {
	public static boolean isNoSoftVendor(Context c){
		String[] noSofts = c.getResources().getStringArray(R.array.no_software_vendors);
		String vendor = HostConfig.Vendor;
		
		boolean isContain = false;
		for (String anotherVendor : noSofts) {
			// The list lookup ignores case, while the isVendor methods below use case-sensitive
			// equals.
			if (anotherVendor.equalsIgnoreCase(vendor)) {
				isContain = true;
				break;
			}
		}
		return isContain;
	}
	
	public static boolean isVendor360(Context c) {
		return HostConfig.Vendor.equals("360");
	}
	
	public static boolean isVendor91(Context c) {
		return HostConfig.Vendor.equals("91");
	}
	
	public static boolean isVendorBaidu(Context c) {
		return HostConfig.Vendor.equals("baidu");
	}

	public static boolean isVendorQQYYB(Context c) {
		return HostConfig.Vendor.equals("yingyongbao");
	}
}
