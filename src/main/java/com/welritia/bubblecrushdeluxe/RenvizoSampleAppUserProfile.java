/*
 * Gives the ad library a fixed profile: age and income return 0, gender returns "M", and each
 * remaining field returns null. No user data is read.
 */
package com.welritia.bubblecrushdeluxe;

import com.renvizo.android.RenviZoUserProfile;

public class RenvizoSampleAppUserProfile implements RenviZoUserProfile {
	
	
	public RenvizoSampleAppUserProfile() {
	}
	@Override
	public int age() {
		return 0;
	}
	@Override
	public String state() {
		return null;
	}
	@Override
	public String city() {
		return null;
	}
	@Override
	public String dateOfBirth() {
		return null;
	}
	@Override
	public String gender() {
		return "M";
	}
	@Override
	public int income() {
		return 0;
	}
	@Override
	public String interests() {
		return null;
	}
	@Override
	public String keywords() {
		return null;
	}
	@Override
	public String postalCode() {
		return null;
	}

}
