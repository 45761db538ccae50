/*
 * Stand-in for China Unicom's payment SDK result screen: see UnicomSMSResultActivity.
 */
package com.unicom.woopensmspayment;

public class UnicomSMSTimeOutActivity extends UnicomSMSResultActivity {

	public UnicomSMSTimeOutActivity() {
		super("unicom_sms_timeout_prompt");
	}
}
