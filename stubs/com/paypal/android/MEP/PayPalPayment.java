package com.paypal.android.MEP;

import java.io.Serializable;

/*
 * Stand-in for the PayPal payment library's payment (com.paypal.android.MEP.PayPalPayment), which cannot be
 * had: what is paid, to whom and for what. It travels to the payment screen in an Intent extra.
 */
public final class PayPalPayment implements Serializable {
	private static final long serialVersionUID = 1L;

	private float amount;
	private float tax;
	private float shipping;
	private String currency;
	private String recipient;
	private String merchantName;
	private String itemDescription;

	public void setAmount(String amount) {
		this.amount = Float.parseFloat(amount);
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public float getAmount() {
		return amount;
	}

	public void setTax(float tax) {
		this.tax = tax;
	}

	public float getTax() {
		return tax;
	}

	public void setShipping(float shipping) {
		this.shipping = shipping;
	}

	public float getShipping() {
		return shipping;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public String getItemDescription() {
		return itemDescription;
	}
}
