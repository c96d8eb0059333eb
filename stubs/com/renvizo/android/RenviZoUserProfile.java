// Stand-in for the Renvizo ad SDK's user profile: what an ad request may tell about the player.
package com.renvizo.android;

public interface RenviZoUserProfile {

    int age();

    String state();

    String city();

    String dateOfBirth();

    String gender();

    int income();

    String interests();

    String keywords();

    String postalCode();
}
