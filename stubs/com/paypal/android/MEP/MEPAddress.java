package com.paypal.android.MEP;

/*
 * Stand-in for the PayPal payment library's address (com.paypal.android.MEP.MEPAddress), which cannot be had:
 * the buyer's address handed to the app when it works out new amounts.
 */
public final class MEPAddress {
	private String street1;
	private String street2;
	private String city;
	private String state;
	private String postalcode;
	private String country;
	private String countrycode;

	public void setStreet1(String street1) {
		this.street1 = street1;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCountrycode(String countrycode) {
		this.countrycode = countrycode;
	}
}
