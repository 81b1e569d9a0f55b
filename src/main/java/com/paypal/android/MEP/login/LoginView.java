/*
 * Builds and drives a login screen for a payment flow, switching between a credentials layout and
 * a progress layout according to a three-value state. Button clicks check the typed login and
 * password, save the login to private files, and start a login through LoginHandler with this view
 * as its delegate. While the user types, onKey turns the action buttons on only when both fields
 * of the current mode hold text. Replies arrive in onNetworkResult, which accepts them only in
 * STATE_LOGGING_IN: a type 0 reply sends request 3 or 9 depending on which button started the
 * login, a type 9 reply stores the token and shows screen 3, and a type 3 reply may first let the
 * delegate registered with PayPal adjust the amounts against the first address and resend before
 * CREATE_PAYMENT_SUCCESS is broadcast. State changes go through setState, which sets the field and
 * then asks ScreenManager to refresh the screen.
 */
package com.paypal.android.MEP.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.paypal.android.MEP.MEPAddress;
import com.paypal.android.MEP.MEPAmounts;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalActivity;
import com.paypal.android.MEP.PayPalPayment;
import com.paypal.android.MEP.forms.CredentialsForm;
import com.paypal.android.MEP.forms.RememberBox;
import com.paypal.android.auth.LoginHandler;
import com.paypal.android.util.ImageLoader;
import com.paypal.android.util.LayoutUtil;
import com.paypal.android.util.TextFactory;
import com.paypal.android.util.TextUtil;
import com.paypal.android.views.AlertView;
import com.paypal.android.views.BaseView;
import com.paypal.android.views.FormView;
import com.paypal.android.views.LabelView;
import com.paypal.android.views.ProgressView;
import com.paypal.android.widgets.StateButton;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Serves as the click and key listener for its own widgets and as the delegate for LoginHandler
 * and the form, so every callback below reports back into this one instance and shares its fields.
 */
public final class LoginView extends BaseView implements OnClickListener,
	OnKeyListener, LoginHandler.Delegate, FormView.FormListener{

	//states
	private LoginState				state;
	
	//form elements
	private CredentialsForm			credentialsForm;
	/**
	 * Shown above the login layout; updateView locks it while logging in and makes it editable
	 * again in the normal and error states.
	 */
	private RememberBox				rememberBox;

	//buttons
	private StateButton				payButton;
	/**
	 * Labelled Review or log in depending on the layout chosen in buildUi; it starts inactive, and
	 * onKey turns it on once both credential fields hold text.
	 */
	private StateButton				actionButton;
	private StateButton				cancelButton;
	
	//text 
	private TextView				loadingText;
	/**
	 * Underlined text that works as a link; clicking it shows screen 1.
	 */
	private TextView				helpButton;
	/**
	 * Text that errorView shows in STATE_ERROR. It is set either by a failed local check in
	 * attemptLogin or by showError.
	 */
	private String 					errorMessage;
	
	//views
	private LinearLayout			loginLayout;
	/**
	 * Hidden until the first STATE_ERROR. updateView shows it, and nothing in this class hides it
	 * again when the state returns to normal.
	 */
	private AlertView				errorView;
	/**
	 * Shown in place of loginLayout while a login is running; it holds the spinner and the
	 * message.
	 */
	private RelativeLayout			loadingLayout;
	private ProgressView			progressView;
	
	//misc
	private boolean					payRequested;
	/**
	 * Set once the amounts have been adjusted and request 3 has been resent, so the second type 3
	 * reply is passed on instead of being adjusted again. buildUi resets it to false.
	 */
	private boolean					addressAdjusted;
	/**
	 * Holds the values given through putParam. Only "usernameOrPhone" and "passwordOrPin" are
	 * read, and only by sendLogin.
	 */
	private Hashtable<String, Object> requestParams = new Hashtable<String, Object>();
	
	/**
	 * Constructor
	 * @param context The current context that we are called from.
	 */
	public LoginView(Context context) {
		super(context);
	}
	
	/**
	 * Sets the state of the LoginView, then calls for UI update.
	 * @param state the new state
	 */
	private void setState(LoginState state){
		this.state = state;
		// The field is assigned first so that the screen refresh requested next reads the new
		// state.
		ScreenManager.updateScreen();
	}
	
	/**
	 * Method that attempts a login.
	 */
	private void attemptLogin() {
		//read email/phone and password
		String email = credentialsForm.getLogin();
		String password = credentialsForm.getPassword();
		
		//save user input
		if(email.contains("@")){
			// The login is saved before it is checked, so even input that fails the check below is
			// written. A login containing "@" goes to save_login_email and anything else to
			// save_login_phone; MODE_PRIVATE replaces whatever the file held before.
			try {
				
				FileOutputStream out = getContext().openFileOutput("save_login_email", android.content.Context.MODE_PRIVATE);
				out.write(email.getBytes());
	 			out.flush();
	 			out.close();
	 		}
	 		catch(FileNotFoundException e) {
	 			// A failure to open or write the file is only printed or ignored, and the login
	 			// attempt goes on either way.
	 			e.printStackTrace();
	 		}
	 		catch(IOException e) {}
		} else {
			try {
				FileOutputStream out = getContext().openFileOutput("save_login_phone", android.content.Context.MODE_PRIVATE);
				out.write(email.getBytes());
	 			out.flush();
	 			out.close();
	 			
	 		}
			catch(FileNotFoundException e) {
				e.printStackTrace();
			}
			catch(IOException e) {}
		}
		
		//validate input
		boolean emailValid = TextUtil.isValidEmail(email) || 
							 TextUtil.isValidPhone(email);
		// The login passes if it reads as either an email or a phone number. The password only has
		// to be non-null and non-empty, so even "a" passes.
		boolean passwordValid =  password !=null &&
								 password.length() >0;
		//attempt request
		if(emailValid && passwordValid) {
			// The state changes before the request starts because onNetworkResult and showError
			// ignore anything that arrives in another state.
			setState(LoginState.STATE_LOGGING_IN);
			// LoginHandler reports back to this view through the delegate methods below, such as
			// showError and sendLogin.
			LoginHandler.getInstance().login(this, email, password);
		} else {
			// On a local failure no request is sent; the red alert with this localized message
			// appears once updateView runs for STATE_ERROR.
			errorView.setAlertType(AlertView.AlertType.RED_ALERT);
			errorMessage = TextUtil.localize("BUG THIS 1");
			setState(LoginState.STATE_ERROR);
		}
	}
	
	/**
	 * Method that checks validity of credentials form.
	 * @return True if valid, false otherwise.
	 */
	private boolean hasValidInput(){
		// Runs the same checks as attemptLogin but saves nothing and leaves the state alone.
		// onClick uses it to choose between going ahead and letting attemptLogin report the error.
		String email = credentialsForm.getLogin();
		String password = credentialsForm.getPassword();
		
		//validate input
		boolean emailValid = TextUtil.isValidEmail(email) || 
							 TextUtil.isValidPhone(email);
		boolean passwordValid =  password !=null &&
								 password.length() >0;
		
		return emailValid && passwordValid;
	}
	
	
	/****************************************
	 * Begin overridden methods
	 ****************************************/
	@Override
	public void updateView() {
		
		// updates the progress display
		if (state == LoginState.STATE_LOGGING_IN) {
			// While logging in, editing is locked, the form is hidden and the spinner runs in the
			// loading layout.
			rememberBox.setEditable(false);
			loginLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			progressView.start();
		}
		else if(state == LoginState.STATE_NORMAL || state == LoginState.STATE_ERROR){
			
			// The normal and error states show the form again and stop the spinner.
			rememberBox.setEditable(true);
			progressView.stop();
			loadingLayout.setVisibility(View.GONE);
			loginLayout.setVisibility(View.VISIBLE);
			if(state == LoginState.STATE_ERROR){
				// Only STATE_ERROR reveals errorView, with the stored message and red styling.
				errorView.setVisibility(View.VISIBLE);
				errorView.setMessage(errorMessage);
				errorView.setAlertType(AlertView.AlertType.RED_ALERT);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onNetworkResult(int requestType, Object result) {
		
		// Replies that arrive in STATE_NORMAL or STATE_ERROR are dropped without any change.
		if(state != LoginState.STATE_LOGGING_IN){
			return;
		}
		
		// A type 3 reply is a Hashtable. The amount adjustment runs at most once per build,
		// guarded by addressAdjusted.
		if(requestType == 3){
			// Adjustment happens only when both dynamic amount calculation and shipping are
			// enabled and it has not happened yet.
			if((PayPal.getInstance().dynamicAmountCalculationEnabled() && 
				PayPal.getInstance().get_shippingEnabled()) && !addressAdjusted)
			{
				MEPAddress address = new MEPAddress();
				
				Hashtable<String, Object> data = (Hashtable<String, Object>)result;
				// Only the first entry of AddressArray is used; an empty vector makes elementAt(0)
				// throw ArrayIndexOutOfBoundsException.
				Vector<?> addressVector = (Vector<?>)data.get("AddressArray");
				Hashtable<String, Object> addressTable = (Hashtable<String, Object>)addressVector.elementAt(0);
				
				String street1     = (String)addressTable.get("Street1");
				String street2     = (String)addressTable.get("Street2");
				String city        = (String)addressTable.get("CityName");
				// This local string holds the province, and it hides the state field for the rest
				// of this block.
				String state       = (String)addressTable.get("StateOrProvince");
				String postalcode  = (String)addressTable.get("PostalCode");
				String countrycode = (String)addressTable.get("Country");
				String countryname = (String)addressTable.get("CountryName");
				
				address.setStreet1(street1);
				address.setStreet2(street2);
				address.setCity(city);
				address.setState(state);
				address.setPostalcode(postalcode);
				// The country name goes to setCountry and the country code to setCountrycode.
				address.setCountry(countryname);
				address.setCountrycode(countrycode);
				
				
				PayPal pp = PayPal.getInstance();
				PayPalPayment payment = pp.getPayment();
				// The delegate receives the address along with the current currency, amount, tax
				// and shipping. A null return leaves the payment unchanged.
				MEPAmounts newAmounts = pp.getDelegate().AdjustAmounts(address, payment.getCurrency(), 
						payment.getAmount(),
						payment.getTax(),
						payment.getShipping());
				if(newAmounts != null){
					// fixed symbols so the formatted value always parses back
					DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
					PayPalPayment p = PayPal.getInstance().getPayment();
					// Each value is rounded to at most two decimals by formatting and parsing
					// back. For example, 10.499 formats as "10.5" and parses as 10.5.
					float amount = Float.valueOf(df.format(newAmounts.getPaymentAmount()));
					p.setAmount(amount);
					float tax = Float.valueOf(df.format(newAmounts.getTax()));
					p.setTax(tax);
					float shipping =Float.valueOf(df.format( newAmounts.getShipping()));
					p.setShipping(shipping);
					p.setCurrency(newAmounts.getCurrency());
					
					//get new cum amount
					String cumAmount = Float.toString(Float.valueOf(df.format(amount + tax + shipping)));
					
					String type = "";
					String phone = "";
					// A recipient containing "@" is sent as Email with an empty country code. Any
					// other recipient is sent as Phone, with the code taken from the recipient by
					// TextUtil.getCountryCode.
					if (p.getRecipient().indexOf("@") != -1){
						type = "Email";
					}else{
						type = "Phone";
						phone = TextUtil.getCountryCode(p.getRecipient());

					}
					PayPalActivity._networkHandler.setParam("RecipientType", type);//Email or Phone
					PayPalActivity._networkHandler.setParam("PaymentCurrencyID", p.getCurrency());
					// PaymentAmount is the rounded total in Float.toString form. Amount 5 with no
					// tax or shipping formats as "5" and is sent as "5.0"; 10.5 + 0.84 + 2 is sent
					// as "13.34".
					PayPalActivity._networkHandler.setParam("PaymentAmount", cumAmount);
					PayPalActivity._networkHandler.setParam("Note", p.getItemDescription());
					PayPalActivity._networkHandler.setParam("RecipientAddress", p.getRecipient());
					PayPalActivity._networkHandler.setParam("RecipientCountryCode", phone);
					PayPalActivity._networkHandler.setParam("ShareHomeAddress", PayPal.getInstance().get_shippingEnabled() ? "1" : "0");
					PayPalActivity._networkHandler.setParam("delegate", this);
					
					
					
					// Request 3 goes out again with the adjusted total. Because addressAdjusted is
					// then true, its reply takes the else branch below and is broadcast.
					PayPalActivity._networkHandler.sendRequest(3);
					addressAdjusted = true;
					
				}else{
					// Without new amounts, the original reply becomes the payment details and
					// success is broadcast at once.
					PaymentDetails.details = (Hashtable<String, Object>)result;
					PayPalActivity.getInstance().sendBroadcast(new Intent(PayPalActivity.CREATE_PAYMENT_SUCCESS));
				}	
				
				
			}
			else
			{
				
				// When shipping or dynamic amounts are off, or the amounts were already adjusted,
				// the reply is stored and CREATE_PAYMENT_SUCCESS is broadcast.
				PaymentDetails.details = (Hashtable<String, Object>)result;
				PayPalActivity.getInstance().sendBroadcast(new Intent(PayPalActivity.CREATE_PAYMENT_SUCCESS));
				
			}
			
		}else {
			switch(requestType) {
			//SUCCESS we have a valid account
			case 0:
				// The accepted login is saved to save_login_successful. Any failure here is
				// ignored so the payment request still goes out.
				try {
					
					FileOutputStream out = getContext().openFileOutput("save_login_successful", android.content.Context.MODE_PRIVATE);
					out.write(credentialsForm.getLogin().getBytes());
		 			out.flush();
		 			out.close();
		 		}
		 		catch(Exception e){}
				
				PayPalPayment p = PayPal.getInstance().getPayment();
				// The total is built the same way as in the adjustment branch: the sum is rounded
				// to two decimals, then written with Float.toString.
				String cumAmount = Float.toString(Float.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(p.getAmount() + p.getTax() + p.getShipping())));
				String type = "";
				String phone = "";
				if (p.getRecipient().indexOf("@") != -1){
					type = "Email";
				}else{
					type = "Phone";
					phone = TextUtil.getCountryCode(p.getRecipient());

				}
				
				PayPalActivity._networkHandler.setParam("RecipientType", type);//Email or Phone
				PayPalActivity._networkHandler.setParam("PaymentCurrencyID", p.getCurrency());
				PayPalActivity._networkHandler.setParam("PaymentAmount", cumAmount);
				PayPalActivity._networkHandler.setParam("Note", p.getItemDescription());
				PayPalActivity._networkHandler.setParam("RecipientAddress", p.getRecipient());
				PayPalActivity._networkHandler.setParam("RecipientCountryCode", phone);
				PayPalActivity._networkHandler.setParam("ShareHomeAddress", PayPal.getInstance().get_shippingEnabled() ? "1" : "0");
				PayPalActivity._networkHandler.setParam("delegate", this);
				
				// payRequested is true only when payButton started the login. The Pay path then
				// goes straight to request 9 for the token, while the action button path asks for
				// request 3 and its payment details.
				if(payRequested){
					PayPalActivity._networkHandler.sendRequest(9);
				} else {
					PayPalActivity._networkHandler.sendRequest(3);
				}
				
				
				break;
				
			//TOKEN RETRIEVED, MOVE TO NEXT SCREEN
			case 9:
				// The result is cast to String, so a type 9 reply must carry the token text.
				// Screen 3 is shown after the token is stored.
				PaymentScreen.token = (String)result;
				ScreenManager.showScreen(3);
				break;
				
			// Replies of any other type are ignored.
			default:
				break;
			}
					
		}
		
	}

	

	/**
	 * Method that creates the entire login view on the fly.
	 * This method constructs a new LinearLayout, then adds the subviews.
	 */
	@Override
	protected void buildUi(Context context) {
		
		PayPal pp = PayPal.getInstance();
		
		// The base layout is built first. Then the state and the adjustment flag are reset, so a
		// rebuilt view starts in STATE_NORMAL and may adjust amounts again.
		super.buildUi(context);
		
		this.state = LoginState.STATE_NORMAL;
		this.addressAdjusted = false;
		
		//set up top layout
		LinearLayout topLayout = LayoutUtil.createLayout(context, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		topLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout.setPadding(5, 5, 5, 15);
		topLayout.addView(TextFactory.createHeader(TextFactory.Font.HELVETICA_16_BOLD, context));
		
		//add the remember box to the top layout
		rememberBox = new RememberBox(context, false);
		// This view is the form listener, and its onFormEvent does nothing.
		rememberBox.setFormListener(this);
		topLayout.addView(rememberBox);
		
		this.addView(topLayout);
		
		//set up our login layout
		loginLayout = new LinearLayout(context);
		loginLayout.setOrientation(LinearLayout.VERTICAL);
		loginLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		loginLayout.setBackgroundDrawable(LayoutUtil.createBackground());
		loginLayout.setPadding(10, 5, 10, 5);
		LabelView verbiage = new LabelView(TextUtil.localize("ANDROID_Login"), context);
		loginLayout.addView(verbiage);
		
		//set up our error view
		errorView = new AlertView(context);
		// Starts hidden with green styling and placeholder text; updateView replaces both before
		// it is shown.
		errorView.setAlertType(AlertView.AlertType.GREEN_ALERT);
		errorView.setMessage("Placeholder");
		errorView.setVisibility(View.GONE);
		errorView.setPadding(0, 5, 0, 5);
		loginLayout.addView(errorView);
				
		//create the credentials form for a light country or a standard login
		if(PayPal.getInstance().isLightCountry()){
			// Light countries get form variant 1 and all others get variant 2, each with its own
			// image.
			credentialsForm = new CredentialsForm(context, 1, ImageLoader.load(106168, 882));
		} else {
			credentialsForm = new CredentialsForm(context, 2, ImageLoader.load(112449, 1129));
		}
		
		// The key listener is attached to each field the chosen form actually has, so onKey
		// rechecks the buttons after every key in any of them.
		if(credentialsForm.getPhoneField() != null){
			credentialsForm.getPhoneField().setOnKeyListener(this);
		}
		if(credentialsForm.getEmailField() != null){
			credentialsForm.getEmailField().setOnKeyListener(this);
		}
		if(credentialsForm.getPasswordField() != null){
			credentialsForm.getPasswordField().setOnKeyListener(this);
		}
		if(credentialsForm.getPinField() != null){
			credentialsForm.getPinField().setOnKeyListener(this);
		}
		loginLayout.addView(credentialsForm);
		
		LinearLayout buttonsLayout = LayoutUtil.createLayout(context, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		buttonsLayout.setOrientation(LinearLayout.VERTICAL);
		buttonsLayout.setPadding(0, 15, 0, 0);
		buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// With shipping enabled or payment type 2, only a log-in button is built and payButton
		// stays null, which is why onKey checks payButton for null.
		if(pp.get_shippingEnabled() ||
		   pp.get_paymentType() == 2){
			actionButton = new StateButton(context);
			actionButton.setText(TextUtil.localize("ANDROID_log_in"));
			actionButton.setId(0xafe1982);
			actionButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
																	   LayoutParams.WRAP_CONTENT,
																	   .5f));
			actionButton.setGravity(Gravity.CENTER);
			actionButton.setDrawableForState(StateButton.STATE_DEFAULT, ImageLoader.load(19231, 827));
			actionButton.setDrawableForState(StateButton.STATE_PRESSED, ImageLoader.load(55385, 875));
			Drawable d = ImageLoader.load(55385, 875);
			// An alpha of 128 out of 255 draws the inactive image at about half opacity.
			d.setAlpha(128);
			actionButton.setDrawableForState(StateButton.STATE_INACTIVE, d);
			// Stays inactive until onKey sees both fields filled.
			actionButton.setActive(false);
			actionButton.setOnClickListener(this);
			actionButton.setTextColor(Color.BLACK);
			
			buttonsLayout.addView(actionButton);
		} else {
			LinearLayout buttons1 = LayoutUtil.createLayout(context, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			buttons1.setOrientation(LinearLayout.HORIZONTAL);
			buttons1.setGravity(Gravity.CENTER_VERTICAL);
			
			LinearLayout payButtonLayout = LayoutUtil.createWeightedLayout(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, .5f);
			payButtonLayout.setOrientation(LinearLayout.VERTICAL);
			payButtonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			payButtonLayout.setPadding(0, 0, 5, 0);
			
			payButton = new StateButton(context);
			// Payment type 3 labels the button Donate; every other type labels it Pay.
			if(pp.get_paymentType() == 3) {
				payButton.setText(TextUtil.localize("ANDROID_Donate"));
			} else {
				payButton.setText(TextUtil.localize("ANDROID_Pay"));
			}
			
			payButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					   LayoutParams.WRAP_CONTENT));
			payButton.setGravity(Gravity.CENTER);
			payButton.setDrawableForState(StateButton.STATE_DEFAULT, ImageLoader.load(19231, 827));
			payButton.setDrawableForState(StateButton.STATE_PRESSED, ImageLoader.load(55385, 875));
			payButton.setPadding(0, 0, 5, 0);
			payButton.setTextColor(Color.BLACK);
			payButton.setOnClickListener(this);
			
			payButtonLayout.addView(payButton);
			buttons1.addView(payButtonLayout);
			
			LinearLayout actionButtonLayout = LayoutUtil.createWeightedLayout(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, .5f);
			actionButtonLayout.setOrientation(LinearLayout.VERTICAL);
			actionButtonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			actionButtonLayout.setPadding(5, 0, 0, 0);
			
			actionButton = new StateButton(context);
			actionButton.setText(TextUtil.localize("ANDROID_Review"));
			// Both versions of the action button carry the same id.
			actionButton.setId(0xafe1982);
			actionButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					   LayoutParams.WRAP_CONTENT));
			actionButton.setGravity(Gravity.CENTER);
			actionButton.setDrawableForState(StateButton.STATE_DEFAULT, ImageLoader.load(91504, 789));
			actionButton.setDrawableForState(StateButton.STATE_PRESSED, ImageLoader.load(26167, 833));
			Drawable d = ImageLoader.load(55385, 875);
			d.setAlpha(128);
			actionButton.setDrawableForState(StateButton.STATE_INACTIVE, d);
			actionButton.setActive(false);
			actionButton.setPadding(5, 0, 0, 0);
			actionButton.setTextColor(Color.BLACK);
			actionButton.setOnClickListener(this);
			
			actionButtonLayout.addView(actionButton);
			buttons1.addView(actionButtonLayout);
			
			buttonsLayout.addView(buttons1);
		}
		
		// Cancel sits in its own row below the other buttons, whichever layout was chosen.
		LinearLayout buttons2 = LayoutUtil.createWeightedLayout(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, .5f);
		buttons2.setOrientation(LinearLayout.VERTICAL);
		buttons2.setPadding(0, 10, 0, 0);
		buttons2.setGravity(Gravity.CENTER_HORIZONTAL);
		
		cancelButton = new StateButton(context);
		cancelButton.setText(TextUtil.localize("ANDROID_Cancel"));
		cancelButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				   LayoutParams.WRAP_CONTENT));
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setDrawableForState(StateButton.STATE_DEFAULT, ImageLoader.load(91504, 789));
		cancelButton.setDrawableForState(StateButton.STATE_PRESSED, ImageLoader.load(26167, 833));
		cancelButton.setTextColor(Color.BLACK);
		cancelButton.setOnClickListener(this);
		
		
		buttons2.addView(cancelButton);
		buttonsLayout.addView(buttons2);
		
		loginLayout.addView(buttonsLayout);
		
		//set up helpButton
		helpButton = TextFactory.createTextView(TextFactory.Font.HELVETICA_12_NORMAL, context);
		helpButton.setPadding(10, 10, 10, 10);
		helpButton.setTextColor(Color.BLUE);
		helpButton.setGravity(Gravity.CENTER);
		helpButton.setOnClickListener(this);
		SpannableString ss = new SpannableString(TextUtil.localize("ANDROID_Help"));
		// The underline covers the whole localized text, from index 0 to its length.
		ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
		helpButton.setText(ss);
		
		loginLayout.addView(helpButton);
		
		//add to our base layout
		this.addView(loginLayout);
		
		// build the loading layout
		loadingLayout = new RelativeLayout(context);
		loadingLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		loadingLayout.setBackgroundDrawable(LayoutUtil.createBackground());
		
		LinearLayout loadingContent = LayoutUtil.createLayout(context, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams llparams = new RelativeLayout.LayoutParams(loadingContent.getLayoutParams());
		// The loading content is centered both ways in the loading layout.
		llparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		loadingContent.setLayoutParams(llparams);
		loadingContent.setOrientation(LinearLayout.VERTICAL);
		loadingContent.setGravity(Gravity.CENTER_HORIZONTAL);
		
		progressView = new ProgressView(context);
		
		loadingText = TextFactory.createTextView(TextFactory.Font.HELVETICA_16_NORMAL, context);
		loadingText.setGravity(Gravity.CENTER_HORIZONTAL);
		// The color is given as ARGB with full alpha.
		loadingText.setTextColor(0xFF336699);
		loadingText.setText(TextUtil.localize("ANDROID_logging_in_message"));
		
		loadingContent.addView(progressView);
		loadingContent.addView(loadingText);
		
		loadingLayout.addView(loadingContent);
		
		// hidden until a login is in progress
		loadingLayout.setVisibility(View.GONE);
		
		// add the loading layout
		addView(loadingLayout);

	}

	/**
	 * Events from the remember box are ignored.
	 */
	@Override
	public void onFormEvent(FormView form, int event) {
		
		
	}

	/**
	 * Errors are accepted only during a login, so a late error cannot replace a screen that has
	 * already left STATE_LOGGING_IN.
	 */
	@Override
	public void showError(String message) {
		if(state == LoginState.STATE_LOGGING_IN){
			errorMessage = message;
			setState(LoginState.STATE_ERROR);
		}
	}

	/**
	 * A repeated key overwrites the earlier value. Hashtable throws NullPointerException for a
	 * null key or value.
	 */
	@Override
	public void putParam(String key, Object value) {
		requestParams.put(key, value);
		
	}

	/**
	 * Redraws the current state directly, without changing it or going through ScreenManager.
	 */
	@Override
	public void reload() {
		updateView();
		
	}

	/**
	 * Reads the two values stored through putParam; a key that was never put yields null. It sends
	 * request 0, whose reply reaches case 0 of onNetworkResult.
	 */
	@Override
	public void sendLogin() {
		
		PayPalActivity._networkHandler.setParam("usernameOrPhone", requestParams.get("usernameOrPhone"));
		PayPalActivity._networkHandler.setParam("passwordOrPin", requestParams.get("passwordOrPin"));
		
		PayPalActivity._networkHandler.setParam("delegate", this);
		PayPalActivity._networkHandler.sendRequest(0);
		
	}

	@Override
	public void onClick(View v) {
		

		// Cancel ends the payment through the activity, whatever the current state.
		if(v == cancelButton){
			PayPalActivity.getInstance().paymentCanceled();
		} else if(v==null){
			// Used for debugging exceptions
			Intent i = new Intent(PayPalActivity.FATAL_ERROR).putExtra("FATAL_ERROR_MESSAGE", "THIS IS A DEBUG CODE SEGMENT.");
			// The intent is copied before it is broadcast. It carries FATAL_ERROR with a fixed
			// message under FATAL_ERROR_MESSAGE.
			PayPalActivity.getInstance().sendBroadcast(new Intent(i));
		}
		else if(v == actionButton){	
			// Valid input first clears any error state. Invalid input is passed to attemptLogin,
			// which saves it and shows the error.
			if(hasValidInput()){
				setState(LoginState.STATE_NORMAL);
				credentialsForm.finishEditing();
				// Server value 2 skips the network: PaymentDetails.details is filled with fixed
				// funding, conversion, pricing and address tables, and LOGIN_SUCCESS is broadcast
				// directly.
				if(PayPal.getInstance().get_server() == 2){
					PaymentDetails.details = new Hashtable<String, Object>();
					Vector<Object> fundsUsedVector = new Vector<Object>();
					Hashtable<String, String> fundsObject = new Hashtable<String, String>();
					
					//balance
					fundsObject.put("InternalID", "B:0");
					fundsObject.put("Method", "balance");
					fundsObject.put("Type", "balance");
					fundsObject.put("Subtype", "none");
					fundsObject.put("CurrencyCode", "USD");
					fundsObject.put("Last4", "");
					fundsObject.put("BackupRequired", "0");
					fundsObject.put("Amount", "5.00");
					fundsObject.put("currencyID", "USD");
					
					
					//bank
					fundsObject.put("InternalID","C:17890");
					fundsObject.put("Method", "bank");
					fundsObject.put("Type", "bank");
					fundsObject.put("Subtype", "none");
					fundsObject.put("CurrencyCode", "USD");
					fundsObject.put("Last4", "7892");
					fundsObject.put("BackupRequired", "0");
					fundsObject.put("Amount", "15.79");
					fundsObject.put("currencyID", "USD");
					
					
					
					

					
					fundsUsedVector.add(fundsObject);
					PaymentDetails.details.put("FundsUsedVector", fundsUsedVector);
					Vector<Object> currencyConversionVector = new Vector<Object>();
					Hashtable<String, String> currencyConversionObject = new Hashtable<String, String>();
					
					currencyConversionObject.put("CrossCurrency", "1");
					currencyConversionObject.put("CurrencyFrom", "USD");
					currencyConversionObject.put("CurrencyTo", "EUR");
					currencyConversionObject.put("ExchangeRate", "624825");

					currencyConversionVector.add(currencyConversionObject);
					PaymentDetails.details.put("CurrencyConversionVector", currencyConversionVector);
					
					
					Vector<Object> pricingDetailsVector = new Vector<Object>();
					Hashtable<String, String> pricingDetailsObject = new Hashtable<String, String>();
					pricingDetailsObject.put("SelectableFee", "0");
					pricingDetailsObject.put("FeeBearer", "ApplyFeeToReceiver");
					pricingDetailsObject.put("Fee", "0.00");
					pricingDetailsObject.put("FeecurrencyID", "EUR");
					pricingDetailsObject.put("SenderPayScenarioPaidcurrencyID", "EUR");
					pricingDetailsObject.put("SenderPayScenarioPaid", "40.00");
					pricingDetailsObject.put("SenderPayScenarioReceivedcurrencyID", "EUR");
					pricingDetailsObject.put("SenderPayScenarioReceived", "40.00");
					pricingDetailsObject.put("ReceiverPayScenarioPaidcurrencyID", "EUR");
					pricingDetailsObject.put("ReceiverPayScenarioPaid", "40.00");
					pricingDetailsObject.put("ReceiverPayScenarioReceivedcurrencyID", "EUR");
					pricingDetailsObject.put("ReceiverPayScenarioReceived", "40.00");
					pricingDetailsObject.put("FeeWasWaived", "0");
					pricingDetailsVector.add(pricingDetailsObject);
					PaymentDetails.details.put("PricingDetails", pricingDetailsVector);
					
					
					
					Vector<Object> addressVector = new Vector<Object>();
					Hashtable<String, String> addressObject = new Hashtable<String, String>();
					
					addressObject.put("Name", "Jack White");
					addressObject.put("Street1", "123 Home St");
					addressObject.put("Street2", "Apt B");
					addressObject.put("CityName", "Trenton");
					addressObject.put("StateOrProvince", "NJ");
					addressObject.put("PostalCode", "08601");
					addressObject.put("CountryName", "USA");
					addressObject.put("AddressID", "0");
					addressObject.put("AddressStatus", "Unconfirmed");
					addressVector.add(addressObject);
					// The address table uses keys that onNetworkResult reads from AddressArray,
					// such as Street1, CityName and PostalCode.
					PaymentDetails.details.put("AddressArray", addressVector);
					
					PayPalActivity.getInstance().sendBroadcast(new Intent(PayPalActivity.LOGIN_SUCCESS));
				}
				else{
					// With payRequested false, a successful login sends request 3 rather than 9.
					payRequested = false;
					attemptLogin();
				}
			} else {
				attemptLogin();
			}
			
			
		} else if(v == payButton){
			if(hasValidInput()){
				setState(LoginState.STATE_NORMAL);
				if(PayPal.getInstance().get_server() == 2){
					// On server value 2, a fixed token is set and screen 3 is shown without any
					// login.
					PaymentScreen.token = "27892";
					ScreenManager.showScreen(3);
				}
				else{
					// With payRequested true, the login reply sends request 9 and leads to the
					// token.
					payRequested = true;
					attemptLogin();
				}
			} else {
				attemptLogin();
			}
		} else if (v == helpButton){
			// Help opens screen 1 without changing the login state.
			ScreenManager.showScreen(1);
		}

	}

	/**
	 * Mode 0 needs text in both the email and password fields, and mode 1 in both the phone and
	 * PIN fields. In any other mode the buttons keep whatever state they had.
	 */
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// enable the action buttons only when both fields of the current mode have text
		
		if(credentialsForm.getMode() == 0){
			if(credentialsForm.getEmailField() != null && 
					credentialsForm.getEmailField().getText().length() >0 &&
					credentialsForm.getPasswordField() != null &&
					credentialsForm.getPasswordField().getText().length()>0){
				// Either button may be missing, depending on the layout buildUi chose.
				if(actionButton != null){
					actionButton.setActive(true);
				}
				if(payButton != null){
					payButton.setActive(true);
				}
			}else{
				if(actionButton != null){
					actionButton.setActive(false);
				}
				if(payButton !=null){
					payButton.setActive(false);
				}
				
			}
		}else if(credentialsForm.getMode() == 1){
			if(credentialsForm.getPhoneField() != null &&
					credentialsForm.getPhoneField().getText().length() > 0 &&
					credentialsForm.getPinField() != null&&
					credentialsForm.getPinField().getText().length()>0){
				if(actionButton != null){
					actionButton.setActive(true);
				}
				if(payButton != null){
					payButton.setActive(true);
				}
			} else {
				if(actionButton != null){
					actionButton.setActive(false);
				}
				if(payButton != null){
					payButton.setActive(false);
				}
				
			}
		}
		// Returning false leaves the key event unconsumed, so the field still receives the typed
		// character.
		return false;
	}
	
	/**
	 * Enum indicating this views state.
	 */
	public enum LoginState {
		/**
		 * The form is shown and editable; this is also the state right after a valid button press.
		 */
		STATE_NORMAL,
		/**
		 * A request is in flight and the loading layout is shown. This is the only state in which
		 * replies and errors are accepted.
		 */
		STATE_LOGGING_IN,
		/**
		 * The form is shown with errorView visible and red.
		 */
		STATE_ERROR
		
	}
	
	
}
